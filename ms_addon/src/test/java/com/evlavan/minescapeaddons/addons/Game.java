/*
 * Test harness around the launcher's Main. The static initializer boots the client and keeps its
 * boot output in BOOT, and run passes each command to Main.run in order. Both go through capture,
 * which points System.out at a buffer while its action runs. playerDir and mod read from the
 * running client, so they depend on that boot having happened.
 */
package com.evlavan.minescapeaddons.addons;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

/**
 * Drives the launcher as a session does: it starts once per test class (each runs in its own JVM)
 * in a working directory cleared of earlier saves, and each call returns what the commands printed.
 */
public final class Game {
    public static final String BOOT;

    static {
        // Both folders are deleted before Main.start, so whatever the client reads at startup
        // comes only from files a test writes afterwards.
        delete(new File("minescape"));
        delete(new File("config"));
        BOOT = capture(() -> {
            try {
                Main.start(null);
            } catch (Exception ex) {
                // Wrapping in an unchecked exception lets it leave the Runnable, so a failed start
                // fails Game's class initialization.
                throw new IllegalStateException(ex);
            }
        });
    }

    private Game() {
    }

    public static String run(String... commands) {
        return capture(() -> {
            for (String command : commands) {
                Main.run(command);
            }
        });
    }

    /** The player's folder, minescape/<uuid>. */
    public static File playerDir() {
        return new File("minescape/" + Minecraft.func_71410_x().field_71439_g.func_110124_au());
    }

    public static MinescapeAddon mod() {
        return MinescapeAddon.getInstance();
    }

    private static String capture(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            action.run();
        } finally {
            // Restoring in finally stops a throwing command from leaving System.out pointed at the
            // buffer for later calls.
            System.setOut(out);
        }
        String printed = buffer.toString(StandardCharsets.UTF_8);
        // The captured text is echoed to the real stream afterwards, so the console still shows
        // it.
        out.print(printed);
        return printed;
    }

    static void delete(File dir) {
        if (!dir.exists()) {
            return;
        }
        try (Stream<Path> paths = Files.walk(dir.toPath())) {
            // Reverse order lists each path after its contents, for example minescape/x/farming
            // before minescape/x, so each directory is already empty when it is deleted.
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }
}

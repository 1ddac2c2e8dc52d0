package com.evlavan.minescapeaddons.addons;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** The farm-timers key (75) and the mouse screen's farming button. */
class FarmingTimersKeyTest {
    @Test
    void keyOpensThenClosesMarkingAlertsCheckedAndButtonOpens() throws IOException {
        Game.run();
        new File("config").mkdirs();
        Files.writeString(new File("config/ms_addon-farming-patches.txt").toPath(), "CATHERBY NORTH_CATHERBY_HERB 10 64 10 12 64 12\n");
        File timers = new File(Game.playerDir(), "farming/timers.properties");
        timers.getParentFile().mkdirs();
        // Potato grows a stage every 10 minutes: 11 minutes ago is one unseen stage, not finished.
        Files.writeString(timers.toPath(), "NORTH_CATHERBY_HERB.seed=POTATO\nNORTH_CATHERBY_HERB.plantTime="
                + (System.currentTimeMillis() - 11 * 60_000L) + "\n");
        Game.run("login");
        assertFalse(Game.run("key 75 press").contains("screen>"));
        assertTrue(Game.run("key 75 release").contains("screen> FarmingTimersScreen"));
        assertTrue(Game.run("key 75 release").contains("screen> closed"));
        assertTrue(Files.readString(timers.toPath()).contains("NORTH_CATHERBY_HERB.checkedStage=1"));
        // Another screen open: the key does not open the timers.
        Game.run("open anvil");
        assertFalse(Game.run("key 75 release").contains("FarmingTimersScreen"));
        Game.run("key 256 press", "open inventory", "frame");
        assertTrue(Game.run("mouse 420 144 0 press").contains("screen> FarmingTimersScreen"));
    }
}

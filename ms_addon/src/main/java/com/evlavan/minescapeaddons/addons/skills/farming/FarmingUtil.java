package com.evlavan.minescapeaddons.addons.skills.farming;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The farming patches and their timers. Patch boxes come from a text file because they are map
 * data: the game directory's copy overrides the bundled one. Timers are saved per player uuid.
 */
public class FarmingUtil {

    private static final String PATCH_FILE = "config/ms_addon-farming-patches.txt";
    private static final String PATCH_RESOURCE = "farming/patches.txt";

    /** Null until first needed, then every location in file order. */
    private static Map<String, FarmingLocations> locations;

    // The last right click with a seed, until its seed is seen leaving the slot. Planting is only
    // confirmed by the server taking the seed, so the click waits here for that slot change.
    private static ClickOnFarmingPatch pendingClick;
    private static int pendingSlot;
    private static int pendingCount;

    private static Map<String, FarmingLocations> getLocations() {
        if (locations == null) {
            locations = loadPatches();
        }
        return locations;
    }

    private static Map<String, FarmingLocations> loadPatches() {
        Map<String, FarmingLocations> loaded = new LinkedHashMap<>();
        File file = new File(PATCH_FILE);
        try (InputStream input = file.exists()
                ? new FileInputStream(file)
                : FarmingUtil.class.getClassLoader().getResourceAsStream(PATCH_RESOURCE)) {
            if (input == null) {
                System.out.println("Farming patches: no " + PATCH_FILE + " and no resource " + PATCH_RESOURCE);
                return loaded;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
            // A patch constant may appear once only, since timers are saved under its name.
            Map<FarmingPatchLocations, String> seen = new LinkedHashMap<>();
            int lineNumber = 0;
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                lineNumber++;
                String text = line.contains("#") ? line.substring(0, line.indexOf('#')) : line;
                text = text.trim();
                if (text.isEmpty()) {
                    continue;
                }
                String[] words = text.split("\\s+");
                if (words.length != 8) {
                    badLine(lineNumber, line, "expected LOCATION PATCH x1 y1 z1 x2 y2 z2");
                    continue;
                }
                FarmingPatchLocations patchLocation;
                try {
                    patchLocation = FarmingPatchLocations.valueOf(words[1]);
                } catch (IllegalArgumentException ex) {
                    badLine(lineNumber, line, "unknown patch " + words[1]);
                    continue;
                }
                if (seen.containsKey(patchLocation)) {
                    badLine(lineNumber, line, words[1] + " already given in " + seen.get(patchLocation));
                    continue;
                }
                int[] corners = new int[6];
                try {
                    for (int i = 0; i < 6; i++) {
                        corners[i] = Integer.parseInt(words[i + 2]);
                    }
                } catch (NumberFormatException ex) {
                    badLine(lineNumber, line, "coordinates must be whole numbers");
                    continue;
                }
                seen.put(patchLocation, words[0]);
                loaded.computeIfAbsent(words[0], FarmingLocations::new).patches.put(patchLocation,
                        new FarmingPatch(patchLocation, corners[0], corners[1], corners[2], corners[3], corners[4], corners[5]));
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return loaded;
    }

    private static void badLine(int lineNumber, String line, String reason) {
        System.out.println("Farming patches: skipped line " + lineNumber + " (" + reason + "): " + line);
    }

    /** Every patch that has a seed in it, location by location in file order. */
    public static List<FarmingPatch> getPlantedPatches() {
        List<FarmingPatch> planted = new ArrayList<>();
        for (FarmingLocations location : getLocations().values()) {
            for (FarmingPatch patch : location.patches.values()) {
                if (patch.isPlanted()) {
                    planted.add(patch);
                }
            }
        }
        return planted;
    }

    /** The seed named by the stack, compared without formatting codes or case; null if none. */
    public static SeedType getSeed(ItemStack itemStack) {
        if (itemStack == null || itemStack.func_190926_b()) {
            return null;
        }
        String name = TextFormatting.func_110646_a(itemStack.func_200301_q().func_150254_d());
        for (SeedType seed : SeedType.values()) {
            if (seed.displayName.equalsIgnoreCase(name)) {
                return seed;
            }
        }
        return null;
    }

    public static FarmingLocations getFarmingLocation(BlockPos pos) {
        for (FarmingLocations location : getLocations().values()) {
            if (getFarmingPatchLocation(location, pos) != null) {
                return location;
            }
        }
        return null;
    }

    public static FarmingPatchLocations getFarmingPatchLocation(FarmingLocations location, BlockPos pos) {
        for (FarmingPatch patch : location.patches.values()) {
            if (patch.contains(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())) {
                return patch.getLocation();
            }
        }
        return null;
    }

    /** Null while no player exists, as before login, since the file is kept per player uuid. */
    private static File getTimersFile() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) {
            return null;
        }
        return new File("minescape/" + mc.field_71439_g.func_110124_au().toString() + "/farming/timers.properties");
    }

    /**
     * Rewrites the whole file from the planted patches, each under its patch constant's name, so an
     * emptied patch simply drops out.
     */
    public static void writeTimersToFile() {
        File file = getTimersFile();
        if (file == null) {
            return;
        }
        file.getParentFile().mkdirs();
        Properties timers = new Properties();
        for (FarmingPatch patch : getPlantedPatches()) {
            String key = patch.getLocation().name();
            timers.setProperty(key + ".seed", patch.getSeed().name());
            timers.setProperty(key + ".plantTime", patch.getPlantTime() + "");
            timers.setProperty(key + ".checkedStage", patch.getCheckedStage() + "");
            timers.setProperty(key + ".finishChecked", patch.isFinishChecked() + "");
        }
        try (OutputStream output = new FileOutputStream(file)) {
            timers.store(output, null);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces every patch's timer with the one saved for this player. Patches without a saved
     * timer are emptied, so another account's timers from this game session do not linger.
     */
    public static void loadTimers() {
        File file = getTimersFile();
        if (file == null) {
            return;
        }
        Properties timers = new Properties();
        if (file.exists()) {
            try (InputStream input = new FileInputStream(file)) {
                timers.load(input);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        for (FarmingLocations location : getLocations().values()) {
            for (FarmingPatch patch : location.patches.values()) {
                String key = patch.getLocation().name();
                String seedName = timers.getProperty(key + ".seed");
                if (seedName == null) {
                    patch.restore(null, 0L, 0, false);
                    continue;
                }
                try {
                    patch.restore(SeedType.valueOf(seedName),
                            Long.parseLong(timers.getProperty(key + ".plantTime")),
                            Integer.parseInt(timers.getProperty(key + ".checkedStage", "0")),
                            Boolean.parseBoolean(timers.getProperty(key + ".finishChecked")));
                } catch (IllegalArgumentException ex) {
                    // Also catches NumberFormatException; parseLong of a missing value throws it too.
                    System.out.println("Farming timers: skipped " + key + " in " + file.getPath() + ": " + ex.getMessage());
                    patch.restore(null, 0L, 0, false);
                }
            }
        }
    }

    /** Everything now shown counts as seen; saved so that a later login does not alert again. */
    public static void setAlertsAsChecked() {
        for (FarmingPatch patch : getPlantedPatches()) {
            patch.setChecked();
        }
        writeTimersToFile();
    }

    public static boolean hasFinishedWhileAway() {
        for (FarmingPatch patch : getPlantedPatches()) {
            if (patch.isFinished() && !patch.isFinishChecked()) {
                return true;
            }
        }
        return false;
    }

    public static boolean reduceArmorStandsInFarmingPatch(ArmorStandEntity armorStand) {
        int x = MathHelper.func_76128_c(armorStand.func_226277_ct_());
        int y = MathHelper.func_76128_c(armorStand.func_226278_cu_());
        int z = MathHelper.func_76128_c(armorStand.func_226281_cx_());
        for (FarmingLocations location : getLocations().values()) {
            for (FarmingPatch patch : location.patches.values()) {
                if (patch.contains(x, y, z)) {
                    return true;
                }
            }
        }
        return false;
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock e) {
        // Only the main hand's stack sits in the hotbar slot watched below; the off hand event
        // would otherwise replace the main hand's click with the wrong stack's count.
        if (e.getHand() != Hand.MAIN_HAND) {
            return;
        }
        ItemStack stack = e.getItemStack();
        if (getSeed(stack) == null) {
            return;
        }
        pendingClick = new ClickOnFarmingPatch(e.getPos(), stack);
        // Hotbar index 0 is slot 36 of the player's container.
        pendingSlot = 36 + e.getPlayer().field_71071_by.field_70461_c;
        pendingCount = stack.func_190916_E();
    }

    public static void onSlotChanged(int slotIndex, ItemStack stack) {
        if (pendingClick == null || slotIndex != pendingSlot) {
            return;
        }
        // Fewer seeds than at the click means one went into the ground. Any other change keeps the
        // click waiting; its setSeed ignores it once its 5 second window has passed.
        if (stack.func_190926_b() || stack.func_190916_E() < pendingCount) {
            pendingClick.setSeed();
            pendingClick = null;
        }
    }
}

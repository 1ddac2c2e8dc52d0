/*
 * Drives the mod through Game.run scripts and checks farming patch timers end to end. patches
 * writes the patch list once and fixes the path of the player's timers file; loginWithPotato
 * rewrites that file before each login, so each test starts from known timers. The tests then
 * check what the run reports: saved timer lines, drawn text, opened screens and the farming
 * button's colour.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavan.minescapeaddons.addons.Game;
import com.evlavan.minescapeaddons.addons.config.Config;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Farming: planting, the timers screen, the button's colour, login alerts, options, armor stands. */
class FarmingTest {
    /**
     * Set once in patches and shared by every test; it is the player's farming/timers.properties,
     * which loginWithPotato overwrites and the first test reads back.
     */
    private static File timers;

    @BeforeAll
    static void patches() throws IOException {
        Game.run();
        new File("config").mkdirs();
        // The six numbers after each patch name act as two corner blocks. For example, the
        // Catherby herb patch spans x and z 10 to 12 at y 64, so useblock 11 64 11 lands in it,
        // while an armor stand at 13 64 11 lands outside.
        Files.writeString(new File("config/ms_addon-farming-patches.txt").toPath(),
                "CATHERBY NORTH_CATHERBY_HERB 10 64 10 12 64 12\nCATHERBY NORTH_CATHERBY_FLOWER 20 64 20 20 64 21\n"
                        + "FALADOR SOUTH_FALADOR_HERB 100 60 100 101 60 101\n");
        timers = new File(Game.playerDir(), "farming/timers.properties");
        timers.getParentFile().mkdirs();
    }

    /** Saves a Potato in the Catherby herb patch planted that many minutes ago, then logs in. */
    private static String loginWithPotato(long minutesAgo) throws IOException {
        // A negative age writes an empty file, so the login has no timers. Otherwise the plant
        // time is now minus the age in milliseconds; for example, 11 minutes is 660000 ms earlier.
        Files.writeString(timers.toPath(), minutesAgo < 0 ? "" : "NORTH_CATHERBY_HERB.seed=POTATO\nNORTH_CATHERBY_HERB.plantTime="
                + (System.currentTimeMillis() - minutesAgo * 60_000L) + "\n");
        return Game.run("login");
    }

    @Test
    void seedUsedOnPatchesStartsTimersSavedAndShown() throws IOException {
        loginWithPotato(-1);
        // Each use is followed by the used stack shrinking, Potato seed 5 to 4 and the single Guam
        // seed emptied. The next test shows that a use whose stack shrinks 6.1 seconds later
        // records nothing.
        Game.run("hold 0", "slot 36 5 Potato seed", "frame", "useblock 11 64 11", "slot 36 4 Potato seed", "frame",
                "hold 1", "slot 37 1 Guam seed", "frame", "useblock 100 60 101", "slot 37", "frame");
        String saved = Files.readString(timers.toPath());
        assertTrue(saved.contains("NORTH_CATHERBY_HERB.seed=POTATO") && saved.contains("SOUTH_FALADOR_HERB.seed=GUAM"), saved);
        String screen = Game.run("key 75 release", "frame");
        // A Potato is timed at 40 minutes and Guam at 80. The patterns allow a few seconds to pass
        // between planting and drawing, for example 0:39:58.
        assertTrue(screen.matches("(?s).*\"North Catherby Herb: Potato seed - 0:(40:00|39:5\\d)\".*"), screen);
        assertTrue(screen.matches("(?s).*\"South Falador Herb: Guam seed - 1:(20:00|19:5\\d)\".*"), screen);
        Game.run("key 75 release");
    }

    @Test
    void clickOutsidePatchesWithoutSeedOrUsedLateRecordsNothing() throws IOException {
        loginWithPotato(-1);
        // There are three misses. The first is a seed used at 30 64 30, outside every patch. The
        // second is a Bucket, not a seed, used on the flower patch. The third is a seed used on
        // the flower patch whose stack only shrinks after sleep 6100.
        Game.run("hold 0", "slot 36 5 Potato seed", "frame", "useblock 30 64 30", "slot 36 4 Potato seed", "frame",
                "slot 36 5 Bucket", "frame", "useblock 20 64 20", "slot 36 4 Bucket", "frame",
                "slot 36 5 Potato seed", "frame", "useblock 20 64 21", "sleep 6100", "slot 36 4 Potato seed", "frame");
        // Only the Options line at 20, 32 in that colour is checked. The options test clicks at
        // 25, 34 on the same screen with no timers saved.
        assertTrue(Game.run("key 75 release", "frame").contains("text> 20 32 00ffff55 \"Options\""));
        Game.run("key 75 release");
    }

    @Test
    void stageAndFinishColourTheButtonAndFinishedWhileAwayShowsAtLogin() throws IOException {
        // 11 of the Potato's 40 minutes have passed, so nothing has finished. The button takes the
        // yellow checked next.
        assertFalse(loginWithPotato(11).contains("FarmingTimerCompletedOnLogin"));
        Game.run("frame");
        FarmingButtonWidget button = Game.mod().getRsHud().getFarmingBttn();
        assertEquals(new Color(255, 229, 0, 169).getRGB(), button.backgroundColor);
        // 120 minutes is past the Potato's 40, so the timer finished while away. Login opens the
        // alert screen, which names the patch, and the button turns green.
        assertTrue(loginWithPotato(120).contains("screen> FarmingTimerCompletedOnLogin"));
        assertTrue(Game.run("frame").contains("\"North Catherby Herb: Potato seed\""));
        assertEquals(new Color(9, 234, 33, 169).getRGB(), button.backgroundColor);
        Game.run("key 256 press", "frame");
        // After Escape the button is the same red that HudWidgetsTest checks. The plain login
        // after it, which leaves the timers file as the mod saved it, reports no finished timer.
        assertEquals(new Color(243, 6, 6, 169).getRGB(), button.backgroundColor);
        assertFalse(Game.run("login").contains("FarmingTimerCompletedOnLogin"));
    }

    @Test
    void optionsToggleHidesArmorStandsInPatchesOnly() throws IOException {
        // The option is reset to OFF first, so the click below must switch it ON whatever earlier
        // tests left.
        Config.UNRENDER_FARMING_ARMORSTANDS.set(false);
        loginWithPotato(-1);
        assertTrue(Game.run("armorstand Stand 11.5 64 11.5").contains("armorstand> Stand rendered"));
        Game.run("key 75 release", "mouse 25 34 0 press");
        assertTrue(Game.run("frame").contains("\"Hide armor stands in patches: OFF\""));
        Game.run("mouse 25 22 0 press");
        assertTrue(Game.run("frame").contains("\"Hide armor stands in patches: ON\""));
        // Stands at 11.5 64 11.5 (herb patch) and 20 64 21 (flower corner) are both cancelled once
        // the option is ON.
        assertTrue(Game.run("armorstand Stand 11.5 64 11.5", "armorstand Stand 20 64 21").matches("(?s)(armorstand> Stand cancelled\\s*){2}"));
        assertTrue(Game.run("armorstand Stand 13 64 11").contains("armorstand> Stand rendered"));
        // Escape from the options goes back to the timers screen, not to the game.
        assertTrue(Game.run("key 256 press").contains("screen> FarmingTimersScreen"));
        Game.run("key 75 release");
    }
}

/*
 * Checks which vanilla overlay elements each frame cancels, read from the "cancelled>" line: none
 * by default, health and the experience bar by their toggles, the hotbar by its toggle, and the
 * hotbar and chat while the timers screen that key 75 opens is up.
 */
package com.evlavan.minescapeaddons.addons;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavan.minescapeaddons.addons.config.Config;

import org.junit.jupiter.api.Test;

/** Vanilla HUD elements. */
class HudVanillaElementsTest {
    @Test
    void elementsAreCancelledByTheirTogglesAndTheHotbarUnderTheTimersScreen() {
        Game.run("login");
        // Nothing after the marker means no element is cancelled.
        assertTrue(Game.run("frame").contains("cancelled> \n"));
        Config.RENDER_HEALTH.set(false);
        Config.RENDER_EXPERIENCE_BAR.set(false);
        assertTrue(Game.run("frame").contains("cancelled> HEALTH EXPERIENCE\n"));
        Config.RENDER_HEALTH.set(true);
        Config.RENDER_EXPERIENCE_BAR.set(true);
        Config.RENDER_HOTBAR.set(false);
        assertTrue(Game.run("frame").contains("cancelled> HOTBAR\n"));
        Config.RENDER_HOTBAR.set(true);
        String timers = Game.run("key 75 release", "frame");
        assertTrue(timers.contains("cancelled> HOTBAR CHAT\n"), timers);
        // A second key 75 release closes the timers screen, and nothing is cancelled again.
        assertTrue(Game.run("key 75 release", "frame").contains("cancelled> \n"));
    }
}

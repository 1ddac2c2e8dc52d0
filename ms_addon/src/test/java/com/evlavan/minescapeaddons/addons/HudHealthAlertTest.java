/*
 * Checks that the health alert tint appears only in a server, with health under sixty-five percent
 * of the hitpoints level and the HEALTHALERT toggle on, by searching each frame's output for
 * "health alert".
 */
package com.evlavan.minescapeaddons.addons;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavan.minescapeaddons.addons.config.Config;

import org.junit.jupiter.api.Test;

/** Health alert: hitpoints level 10 from the bundled skills. */
class HudHealthAlertTest {
    @Test
    void tintsOnlyInAServerUnderSixtyFivePercentWithTheToggleOn() {
        Game.run("login");
        // Health 6 of 10 is under the line, yet no tint follows a plain login because the player
        // is not in a server.
        Game.mod().player.setHealth(6);
        assertFalse(Game.run("frame").contains("health alert"));
        Game.run("respawn");
        assertTrue(Game.run("frame").contains("health alert"));
        // 7 of 10 is seventy percent, above sixty-five, so the tint goes.
        Game.mod().player.setHealth(7);
        assertFalse(Game.run("frame").contains("health alert"));
        Game.mod().player.setHealth(6);
        Config.HEALTHALERT.set(false);
        assertFalse(Game.run("frame").contains("health alert"));
    }
}

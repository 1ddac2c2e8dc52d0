/*
 * Each test respawns, then moves, uses a block or sleeps through Game.run, and looks for the
 * notice in the drawn frames.
 */
package com.evlavan.minescapeaddons.addons.idle;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavan.minescapeaddons.addons.Game;

import org.junit.jupiter.api.Test;

/** Idle: the notice is drawn in a server once both timers pass IDLE_SECONDS. */
class IdleTest {
    private static final String NOTICE = "\"You are idle!\"";

    @Test
    void movementAndUseRestartTheTimers() {
        Game.run("respawn", "frame", "move 31 41", "frame");
        assertFalse(Game.run("frame").contains(NOTICE));
        // A 5.1-second sleep is enough here for both timers to pass.
        assertTrue(Game.run("sleep 5100", "frame").contains(NOTICE));
        Game.run("useblock 5 64 5", "frame");
        assertFalse(Game.run("frame").contains(NOTICE));
    }

    @Test
    void noMovementStaysIdleAndNoNoticeOutsideAServer() {
        Game.run("respawn", "move 59 26", "frame", "sleep 5100", "move 59 26", "frame");
        assertTrue(Game.run("frame").contains(NOTICE));
        // The player is still idle, but with inServer false the notice is not drawn.
        Game.mod().inServer = false;
        assertFalse(Game.run("frame").contains(NOTICE));
    }
}

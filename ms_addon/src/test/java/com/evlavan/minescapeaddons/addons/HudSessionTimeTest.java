/*
 * Checks that the inventory tab's session timer stays at zero outside a server, counts once
 * respawn enters one, and is zeroed and stopped by a fresh login.
 */
package com.evlavan.minescapeaddons.addons;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Session time in the inventory tab. */
class HudSessionTimeTest {
    @Test
    void runsInAServerAndIsResetOutside() {
        Game.run("login", "key 320 release");
        // After 1100 ms in the hub the shown time must still not reach 0:00:01.
        String hub = Game.run("frame", "sleep 1100", "frame");
        assertTrue(hub.contains("\"Session Time\"") && !hub.matches("(?s).*\"0:00:0[1-9]\".*"), hub);
        Game.run("respawn", "frame", "sleep 1100");
        String server = Game.run("frame");
        assertTrue(server.matches("(?s).*\"0:00:0[1-9]\".*"), server);
        // Logging in again leaves the server, so the timer reads 0:00:00 and reports it has not
        // started.
        Game.run("login");
        assertTrue(Game.run("frame").contains("\"0:00:00\""));
        assertFalse(Game.mod().getRsHud().getInventoryWidget().getTimer().hasStarted());
    }
}

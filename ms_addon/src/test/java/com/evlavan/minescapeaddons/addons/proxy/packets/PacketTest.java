/*
 * Sends raw payloads and a respawn through Game.run and compares the exact printed output. It then
 * checks that joining sets the mod's inServer flag.
 */
package com.evlavan.minescapeaddons.addons.proxy.packets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavan.minescapeaddons.addons.Game;

import org.junit.jupiter.api.Test;

/** Server packets on ms_addon:mod_api and server join. */
class PacketTest {
    @Test
    void packetsPrintTheirMessages() {
        // The two payloads give one line each, in the order sent. The output must match exactly,
        // with nothing else printed.
        assertEquals("Packet Handled: 1.5\nPacket test Handled: world\n",
                Game.run("packet 003FF8000000000000", "packet 010362796505776F726C64"));
    }

    @Test
    void respawnJoinsAWorldServer() {
        // The flag is cleared first, so it is the respawn that must set it again.
        Game.mod().inServer = false;
        assertEquals("Logged in\n", Game.run("respawn"));
        assertTrue(Game.mod().inServer);
    }
}

/*
 * Checks start-up and joining the hub. The first test reads the boot output and the registries the
 * mod filled: one key binding per Hotkey plus four more, and two message types on the mod_api
 * channel. The second writes saved experience to the player's skills file before logging in, then
 * checks the levels, the eight widget property files written on join, and that a second login
 * keeps the same RSHud.
 */
package com.evlavan.minescapeaddons.addons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavan.minescapeaddons.addons.gui.hud.RSHud;
import com.evlavan.minescapeaddons.addons.hotkeys.Hotkey;
import com.evlavan.minescapeaddons.addons.proxy.packets.MinescapePacket;
import com.evlavan.minescapeaddons.addons.proxy.packets.TestPacket;
import com.evlavan.minescapeaddons.addons.skills.SkillType;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.network.NetworkRegistry;

import org.junit.jupiter.api.Test;

/** Start and hub join. */
class StartTest {
    @Test
    void startRegistersBindingsHandlersAndPackets() {
        assertTrue(Game.BOOT.contains("loaded> com.evlavan.minescapeaddons.addons.MinescapeAddon"));
        // Four bindings beyond the Hotkey entries are registered; the loop checks each Hotkey's
        // own binding is among them.
        assertEquals(Hotkey.values().length + 4, ClientRegistry.KEY_BINDINGS.size());
        for (Hotkey hotkey : Hotkey.values()) {
            assertTrue(ClientRegistry.KEY_BINDINGS.contains(hotkey.getKeybind()));
        }
        // Discriminator 0 maps to MinescapePacket and 1 to TestPacket.
        assertEquals(Map.of(0, MinescapePacket.class, 1, TestPacket.class),
                NetworkRegistry.CHANNELS.get(new ResourceLocation("ms_addon", "mod_api")).messageTypes());
        // A handler of each kind answers: server join, screens, keys.
        assertTrue(Game.run("respawn").contains("Logged in"));
        assertTrue(Game.run("open anvil").contains("screen> ModAnvilScreen"));
        // Key 256 closes the anvil so the key 66 release reaches the barrier toggle; the later
        // release turns it back off.
        Game.run("key 256 press", "key 66 release");
        assertTrue(Game.mod().renderBarriers);
        Game.run("key 66 release");
    }

    @Test
    void hubJoinBuildsTheHudFromSavedExperienceAndKeepsIt() throws IOException {
        File skills = new File(Game.playerDir(), "properties/skills/skills.properties");
        skills.getParentFile().mkdirs();
        try (FileWriter saved = new FileWriter(skills)) {
            for (SkillType type : SkillType.values()) {
                // 13034431 and 83 xp read back as levels 99 and 2; every other skill gets 0 and
                // stays at level 1, as fishing shows.
                saved.write(type.name() + "=" + (type == SkillType.ATTACK ? "13034431" : type == SkillType.MINING ? "83" : "0") + "\n");
            }
        }
        String login = Game.run("login");
        RSHud hud = Game.mod().getRsHud();
        assertNotNull(hud);
        assertEquals(99, Player.getSkills().get(SkillType.ATTACK).getLevel());
        assertEquals(2, Player.getSkills().get(SkillType.MINING).getLevel());
        assertEquals(1, Player.getSkills().get(SkillType.FISHING).getLevel());

        File widgets = new File(Game.playerDir(), "properties/widgets");
        // Joining writes eight widget property files with no "missing" report, and the health one
        // holds alert=65, the threshold percentage.
        assertEquals(8, widgets.list().length, login);
        assertFalse(login.contains("missing"), login);
        assertTrue(Files.readAllLines(new File(widgets, "health.properties").toPath()).stream().collect(Collectors.joining("\n")).contains("alert=65"));

        // A second login reuses the RSHud built by the first, and the next frame draws without
        // errors.
        Game.run("login");
        assertSame(hud, Game.mod().getRsHud());
        String frame = Game.run("frame");
        assertFalse(frame.contains("error>") || frame.contains("missing"), frame);
    }
}

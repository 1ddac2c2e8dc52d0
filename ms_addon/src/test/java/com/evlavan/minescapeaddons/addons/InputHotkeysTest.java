/*
 * Checks hotkeys by pressing keys and collecting what they print: inventory clicks, chat commands
 * and opened screens. Out of a server the hotbar hotkeys click window 0 slots; in a server some
 * send chat commands instead, the world-hop hotkey picks the next world from previousWorld, and
 * the tab hotkeys switch or clear the tab holder. Each case runs with no screen and with
 * MouseControlScreen open, while another screen blocks them; the barrier toggle works only with no
 * screen and makes frames ask for barrier particles.
 */
package com.evlavan.minescapeaddons.addons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavan.minescapeaddons.addons.hotbar.HotbarTabType;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

/** Hotkeys and barriers. */
class InputHotkeysTest {
    /**
     * Keeps only lines starting click>, chat> or screen>, so frames, packets and other output do
     * not disturb the list comparisons; the other input tests reuse it.
     */
    static List<String> effects(String printed) {
        return printed.lines().filter(l -> l.matches("(click|chat|screen)> .*")).collect(Collectors.toList());
    }

    @Test
    void hotkeysWithNoScreenOrMouseControlScreen() {
        // One pass closes any screen with key 256, the other opens the inventory, which shows
        // MouseControlScreen.
        for (String screen : new String[] {"key 256 press", "open inventory"}) {
            Game.run("login", screen);
            Game.mod().inServer = false;
            // Of thirteen key events, releases of 321, 326, 322, 323, 328, 332 and 324 give the
            // seven clicks in that order; 327, 333 and 329 do nothing out of a server, and the
            // press and the unbound 999 and -1 are ignored.
            assertEquals(List.of("click> window 0 slot 27 button 0 PICKUP", "click> window 0 slot 1 button 0 PICKUP",
                    "click> window 0 slot 4 button 0 PICKUP", "click> window 0 slot 3 button 0 PICKUP", "click> window 0 slot 2 button 0 PICKUP",
                    "click> window 0 slot 0 button 0 PICKUP", "click> window 0 slot 2 button 1 PICKUP"),
                    effects(Game.run("key 321 release", "key 326 release", "key 322 release", "key 323 release", "key 328 release",
                            "key 332 release", "key 324 release", "key 327 release", "key 333 release", "key 329 release", "key 321 press",
                            "key 999 release", "key -1 release")));
            Game.mod().inServer = true;
            // Colour codes around the world number do not stop the hop from going to the next
            // world, 3 to 4.
            Game.mod().previousWorld = "§aWorld 3";
            assertEquals(List.of("chat> /clan", "chat> /server hub", "chat> /music", "chat> /hop world4"),
                    effects(Game.run("key 327 release", "key 333 release", "key 329 release", "key 334 release")));
            // From world 4 the hop wraps round to world 1.
            Game.mod().previousWorld = "World 4";
            assertEquals(List.of("chat> /hop world1"), effects(Game.run("key 334 release")));
            // The bind command puts the four direct-hop hotkeys on 290 to 293, each then sending
            // its own /hop.
            Game.run("bind Hop to world 1 290", "bind Hop to world 2 291", "bind Hop to world 3 292", "bind Hop to world 4 293");
            assertEquals(List.of("chat> /hop world1", "chat> /hop world2", "chat> /hop world3", "chat> /hop world4"),
                    effects(Game.run("key 290 release", "key 291 release", "key 292 release", "key 293 release")));

            // With no tab selected, each tab hotkey selects its tab; the equipment key on the
            // equipment tab clears the selection.
            Game.mod().getRsHud().getTabHolderWidget().setCurrentTabType(null);
            Game.run("key 325 release");
            assertEquals(HotbarTabType.SKILLS, Game.mod().getRsHud().getTabHolderWidget().getCurrentTabType());
            Game.run("key 320 release");
            assertEquals(HotbarTabType.INVENTORY, Game.mod().getRsHud().getTabHolderWidget().getCurrentTabType());
            Game.run("key 330 release");
            assertEquals(HotbarTabType.EQUIPMENT, Game.mod().getRsHud().getTabHolderWidget().getCurrentTabType());
            Game.run("key 330 release");
            assertNull(Game.mod().getRsHud().getTabHolderWidget().getCurrentTabType());
            // Key 331 opens MainSettings, which key 256 closes before the next pass.
            assertEquals(List.of("screen> MainSettings"), effects(Game.run("key 331 release")));
            Game.run("key 256 press");
        }
        // Another screen open: no hotkey fires.
        assertEquals(List.of("screen> ModAnvilScreen"), effects(Game.run("open anvil", "key 321 release", "key 327 release")));
        Game.run("key 256 press");
    }

    /**
     * Key 66 toggles renderBarriers only with no screen open; while it is on, each frame prints a
     * particle request for barriers.
     */
    @Test
    void barrierKeyFlipsOnlyWithNoScreenAndFramesAskForParticles() {
        Game.run("login", "key 256 press");
        // Starts from off, so the first frame requests no particles.
        Game.mod().renderBarriers = false;
        assertFalse(Game.run("frame").contains("particles>"));
        Game.run("key 66 press", "key 66 release");
        assertTrue(Game.mod().renderBarriers);
        assertTrue(Game.run("frame").contains("particles> 1334 barrier ticks around 0 0 0"));
        // With the inventory screen open the key is ignored and the flag stays on.
        Game.run("open inventory", "key 66 press", "key 66 release");
        assertTrue(Game.mod().renderBarriers);
        // Closing the screen first lets the release turn the flag off, and the assertNull confirms
        // no screen was open then.
        Game.run("key 256 press", "key 66 release");
        assertNull(Minecraft.func_71410_x().field_71462_r);
        assertFalse(Game.run("frame").contains("particles>"));
    }
}

package com.evlavan.minescapeaddons.addons.gui.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavan.minescapeaddons.addons.Game;
import com.evlavan.minescapeaddons.addons.ModConfiguration;
import com.evlavan.minescapeaddons.addons.config.Config;
import com.evlavan.minescapeaddons.addons.gui.widgets.screens.HudEditScreen;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

/** HUD editor: drag, resize, the right-click options, all saved in the widgets' files. */
class EditorHudTest {
    @Test
    void dragResizeAndOptionsAreSavedAndReadBack() {
        Game.run("login"); // the game first: it clears the saves
        ModConfiguration.CLIENT.hudTutorialCompleted.set(true);
        assertTrue(Game.run("key 79 release", "mouse 30 116 0 press").contains("screen> HudEditScreen"));
        HudEditScreen screen = (HudEditScreen) Minecraft.func_71410_x().field_71462_r;
        HotbarWidget hotbar = Game.mod().getRsHud().getHotbar();
        // + with nothing selected resizes nothing; the hotbar (13 high at y 0.94) is dragged up.
        Game.run("key 61 press", "tick", "key 61 release", "frame", "mouse 213 225 0 press", "move 213 150", "mouse 213 150 0 release", "frame");
        assertEquals(150, hotbar.getAnchorY(), 1);
        assertEquals(13, hotbar.getWidgetHeight());
        // A click selects; + every other tick, with shift 3 each tick, with control one step.
        Game.run("mouse 213 150 0 press", "mouse 213 150 0 release");
        assertSame(hotbar, screen.getSelected());
        Game.run("key 61 press", "tick", "tick", "tick", "key 61 release");
        assertEquals(15, hotbar.getWidgetHeight());
        Game.run("key 340 press", "key 61 press", "tick", "tick", "key 61 release", "key 340 release");
        assertEquals(21, hotbar.getWidgetHeight());
        Game.run("key 341 press", "key 45 press", "key 45 release", "key 341 release");
        assertEquals(20, hotbar.getWidgetHeight());

        // Right-click menu: Single/Double Bar, Attach/Detach Panel, Switch to Minecraft Inventory.
        for (int option = 0; option < 3; option++) {
            Game.run("mouse 150 150 1 press", "mouse 150 150 1 release", "frame", "mouse 155 " + (155 + 9 * option) + " 0 press", "mouse 155 " + (155 + 9 * option) + " 0 release");
        }
        assertFalse(Config.TOGGLE_OSRS_AND_MC_INV.isToggled());
        // The Minecraft inventory (centred) now shows; its option switches back.
        Game.run("frame", "mouse 150 100 1 press", "mouse 150 100 1 release", "frame", "mouse 155 105 0 press");
        assertTrue(Config.TOGGLE_OSRS_AND_MC_INV.isToggled());

        // The next login's widgets read their files.
        HotbarWidget read = new HotbarWidget();
        assertEquals(HotbarWidget.HotbarType.DOUBLE_ROW, read.getHotbarType());
        assertEquals(20 * 2.3847, read.getWidgetHeight(), 0.001);
        assertEquals(150 / 240.0, read.relativeAnchorY, 0.005);
        assertTrue(new HotbarTabHolderWidget(read).isDocked());
    }
}

package com.evlavan.minescapeaddons.addons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavan.minescapeaddons.addons.gui.widgets.screens.ModScreen;

import java.io.IOException;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

/** Tutorial: stages 0 to 5 as its text says; Skip or Escape at 5 completes it, Escape earlier not. */
class EditorTutorialTest {
    static String open() {
        return Game.run("key 79 release", "mouse 30 116 0 press", "mouse 30 116 0 release");
    }

    /** Right click at x y, then the option-th line of the menu. */
    static String pick(int x, int y, int option) {
        return Game.run("mouse " + x + " " + y + " 1 press", "mouse " + x + " " + y + " 1 release", "frame",
                "mouse " + (x + 5) + " " + (y + 5 + 9 * option) + " 0 press", "mouse " + (x + 5) + " " + (y + 5 + 9 * option) + " 0 release", "frame");
    }

    static ModScreen screen() {
        return (ModScreen) Minecraft.func_71410_x().field_71462_r;
    }

    @Test
    void stagesAdvanceAndOnlyTheEndCompletes() throws IOException {
        Game.run("login", "slot 9 1 Potato");
        assertTrue(open().contains("screen> EditHudTutorial"));
        assertTrue(Game.run("key 256 press").contains("screen> closed"));
        assertFalse(ModConfiguration.CLIENT.hudTutorialCompleted.get());

        open();
        assertTrue(pick(50, 200, 0).contains("Try right clicking the Inventory"));
        // Beside the inventory (centred, 180 high) no menu opens.
        Game.run("mouse 20 20 1 press", "mouse 20 20 1 release");
        assertNull(screen().dropDownMenu);
        assertTrue(pick(200, 100, 2).contains("drag the Inventory around"));
        // Its menu waits for a drag.
        Game.run("mouse 200 100 1 press", "mouse 200 100 1 release");
        assertNull(screen().dropDownMenu);
        Game.run("mouse 200 100 0 press", "move 220 110", "mouse 220 110 0 release");
        assertTrue(pick(220, 110, 2).contains("Left click the inventory to highlight it"));
        assertTrue(Game.run("mouse 220 110 0 press", "mouse 220 110 0 release", "frame").contains("the Inventory selected you can resize it"));
        // Its menu waits for a resize.
        Game.run("mouse 220 110 1 press", "mouse 220 110 1 release");
        assertNull(screen().dropDownMenu);
        Game.run("key 61 press", "tick", "key 61 release");
        // A click anywhere unselects it until it is clicked again.
        assertTrue(Game.run("mouse 20 20 0 press", "mouse 20 20 0 release", "frame").contains("you have unselected the Inventory"));
        // A release while unselected stops the resize too: later ticks leave the slots in place.
        String released = Game.run("key 61 press", "key 61 release", "frame");
        assertEquals(released, Game.run("tick", "tick", "tick", "tick", "frame"));
        Game.run("mouse 220 110 0 press", "mouse 220 110 0 release");
        assertTrue(pick(220, 110, 2).contains("Press Escape to return"));
        assertTrue(Game.run("key 256 press").contains("screen> HudEditScreen"));
        assertEquals("true", EditorSettingsTest.saved().getProperty("hudTutorialCompleted"));

        // Skip at stage 0 completes it too.
        ModConfiguration.CLIENT.hudTutorialCompleted.set(false);
        Game.run("key 256 press");
        open();
        assertTrue(pick(50, 200, 1).contains("screen> HudEditScreen"));
        assertTrue(ModConfiguration.CLIENT.hudTutorialCompleted.get());
    }
}

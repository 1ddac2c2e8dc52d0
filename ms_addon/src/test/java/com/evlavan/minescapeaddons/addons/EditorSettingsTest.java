package com.evlavan.minescapeaddons.addons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/** Settings: the key opens and closes MainSettings, toggles are saved, the editor entry. */
class EditorSettingsTest {
    static Properties saved() throws IOException {
        Properties saved = new Properties();
        try (InputStream input = new FileInputStream("config/ms_addon-client.properties")) {
            saved.load(input);
        }
        return saved;
    }

    @Test
    void settingsKeyTogglesAndEditorEntry() throws IOException {
        assertTrue(Game.run("key 79 press", "key 79 release").contains("screen> MainSettings"));
        assertTrue(Game.run("key 79 release").contains("screen> closed"));
        assertTrue(Game.run("key 331 release").contains("screen> MainSettings"));

        // Line 0 is Render Health, line 5 Hide Armor Stands; a click beside the lines flips nothing.
        String frame = Game.run("mouse 30 20 0 press", "mouse 30 80 0 press", "mouse 5 5 0 press", "frame");
        assertTrue(frame.contains("Render Health: §r§cOFF") && frame.contains("Patches: §r§aON")
                && frame.contains("Render Hotbar: §r§aON") && frame.contains("cancelled> HEALTH\n"), frame);
        Properties saved = saved();
        assertEquals("false", saved.getProperty("RENDER_HEALTH"));
        assertEquals("true", saved.getProperty("UNRENDER_FARMING_ARMORSTANDS"));
        assertEquals(2, saved.size());

        // Edit Hud (line 8): nothing before the hub builds the HUD, then the tutorial until it is
        // completed, then the editor.
        assertFalse(Game.run("mouse 30 116 0 press").contains("screen>"));
        assertTrue(Game.run("login", "mouse 30 116 0 press").contains("screen> EditHudTutorial"));
        ModConfiguration.CLIENT.hudTutorialCompleted.set(true);
        // The hotbar's settings button (position 9) opens MainSettings from the inventory screen.
        assertTrue(Game.run("key 256 press", "login", "open inventory", "frame", "mouse 246 225 0 press").contains("screen> MainSettings"));
        assertTrue(Game.run("mouse 30 116 0 press").contains("screen> HudEditScreen"));
    }
}

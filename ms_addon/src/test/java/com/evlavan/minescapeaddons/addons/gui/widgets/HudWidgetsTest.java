/*
 * Logs in with items in given slots and checks what the HUD's widgets draw. This covers the
 * inventory, equipment and skills tabs, docking the tab panel under the hotbar, switching single
 * and double bar, the orbs, the farming button and the switch to Minecraft's own inventory. levels
 * counts the drawn skill levels from a frame's text lines.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavan.minescapeaddons.addons.Game;
import com.evlavan.minescapeaddons.addons.config.Config;
import com.evlavan.minescapeaddons.addons.gui.hud.RSHud;
import com.evlavan.minescapeaddons.addons.skills.SkillType;

import java.awt.Color;

import org.junit.jupiter.api.Test;

/** The HUD's widgets after login. */
class HudWidgetsTest {
    /**
     * Counts text lines in colour 00dbdb00 whose text is only digits, which is how skill levels
     * are drawn here.
     */
    private static long levels(String frame) {
        return frame.lines().filter(line -> line.matches("text> .* 00dbdb00 \"\\d+\"")).count();
    }

    @Test
    void theSelectedTabShowsInTheUndockedOrDockedPanelBySingleOrDoubleBar() {
        Game.run("login", "slot 38 Shrimps | x99999", "slot 39 Coins | x9999999", "slot 40 Runes | x10000000", "slot 5 Helm");
        RSHud hud = Game.mod().getRsHud();
        HotbarWidget hotbar = hud.getHotbar();
        HotbarTabHolderWidget panel = hud.getTabHolderWidget();
        String inventory = Game.run("key 320 release", "frame");
        // Large counts are shortened. 99999 shows as is, 9999999 becomes 9999K, and 10000000
        // becomes 10M.
        assertTrue(inventory.contains("\"Shrimps\"") && inventory.contains("\"99999\"") && inventory.contains("\"9999K\"")
                && inventory.contains("\"10M\""), inventory);
        assertTrue(Game.run("key 330 release", "frame").contains("\"Helm\""));
        // The undocked skills tab draws 47 such numbers, two per skill for 23 skills plus one
        // more.
        assertEquals(23 * 2 + 1, levels(Game.run("key 325 release", "frame")));

        // Docked under 180 high: the compact skills show one level each.
        panel.setDocked(true);
        assertEquals(24, levels(Game.run("frame")));
        // The panel's bottom must meet the hotbar's top to within half a pixel.
        assertEquals(hotbar.getTop(), panel.getBottom(), 0.5);
        // With a single bar, button 7 sits on the same row as the bar.
        assertEquals(hotbar.getAnchorY(), hotbar.getHotbarButtons().get(7).getAnchorY());
        hotbar.toggleType();
        Game.run("frame");
        assertEquals(hotbar.getAnchorX(), panel.getAnchorX());
        // After toggling to a double bar, button 7 drops below button 0, and the docked panel
        // lines up with the hotbar's left anchor.
        assertTrue(hotbar.getHotbarButtons().get(7).getAnchorY() > hotbar.getHotbarButtons().get(0).getAnchorY());
        String docked = Game.run("key 320 release", "frame");
        // The docked inventory still names Shrimps but no longer draws the 99999 count.
        assertTrue(docked.contains("\"Shrimps\"") && !docked.contains("\"99999\""), docked);
    }

    @Test
    void orbsVanillaInventoryFarmingButtonAndPinnedOrbs() {
        Game.run("login", "slot 9 Dirt");
        RSHud hud = Game.mod().getRsHud();
        Game.mod().player.setHealth(7);
        Game.mod().player.setPrayer(1);
        hud.getXpTrackerWidget().addOrb(SkillType.MINING);
        String frame = Game.run("frame");
        // Health 7 and prayer 1 are drawn at x 381, y 17 and y 41. The Mining orb added above
        // shows 0 xp/h.
        assertTrue(frame.matches("(?s).*text> 381 17 \\w+ \"7\".*text> 381 41 \\w+ \"1\".*") && frame.contains("\"0 xp/h\""), frame);
        assertEquals(new Color(243, 6, 6, 169).getRGB(), hud.getFarmingBttn().backgroundColor);

        // While the mod's inventory is on, opening the inventory draws no Dirt from slot 9.
        // Turning it off draws Dirt and hides the hotbar.
        assertFalse(Game.run("open inventory", "frame").contains("\"Dirt\""));
        Config.TOGGLE_OSRS_AND_MC_INV.set(false);
        assertTrue(Game.run("frame").contains("\"Dirt\""));
        assertFalse(hud.getHotbar().isVisible());
        // The toggle and the open screen are put back so later tests start from the mod's
        // inventory.
        Config.TOGGLE_OSRS_AND_MC_INV.set(true);
        Game.run("key 256 press", "key 256 release");
    }
}

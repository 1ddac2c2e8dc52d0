/*
 * Hovers parts of MouseControlScreen and reads the printed tooltip lines: an inventory item, the
 * xp orb raised by a skill drop, the health orb with the best food, and a skill in the skills tab.
 */
package com.evlavan.minescapeaddons.addons;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Tooltips in MouseControlScreen. */
class HudTooltipsTest {
    @Test
    void hoverShowsItemSkillXpOrbAndHealthTooltips() {
        // Key 320 selects the inventory tab, so slot 39's Shark sits under 335 41.
        Game.run("login", "slot 38 Shrimps | Heals: 3", "slot 39 Shark | Heals: 20", "key 320 release", "open inventory",
                "bossbar \uE009 +40xp", "frame");
        String item = Game.run("move 335 41", "frame");
        assertTrue(item.contains("\"Shark§r\"") && item.contains("\"Heals: 20§r\""), item);
        String orb = Game.run("move 213 48", "frame");
        assertTrue(orb.contains("\"§eFishing\"") && orb.contains("\"§fXP: 40\""), orb);
        // 4 + 20 is capped at the hitpoints level, 10.
        Game.mod().player.setHealth(4);
        // The last expected line predicts health after eating: 4 becomes 10, not 24.
        String health = Game.run("move 392 19", "frame");
        assertTrue(health.contains("\"§fHealth: §r§44§r§f/§r§410§r\"") && health.contains("\"§fBest Food: §r§bShark§r\"")
                && health.contains("\"§fHeals: §r§420§r\"") && health.contains("\"§c4§r§f -> §r§410§r\""), health);
        // Key 325 selects the skills tab; attack shows level 1 since it was given no xp.
        String skill = Game.run("key 325 release", "move 308 36", "frame");
        assertTrue(skill.contains("\"§eAttack\"") && skill.contains("\"§fLevel: 1\""), skill);
    }
}

/*
 * Drives the skills menu: a chest titled Skills whose slot 13 shows the player's name, and one
 * slot per skill carrying an Experience line. A frame then turns each skill's xp into a level,
 * sums the levels into the total, and sets a level-up flag that stays pending until that skill is
 * hovered in the skills tab.
 */
package com.evlavan.minescapeaddons.addons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlavan.minescapeaddons.addons.skills.Skill;
import com.evlavan.minescapeaddons.addons.skills.SkillType;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** Stats from the skills menu, a chest whose slot 13 holds the player's icon. */
class HudStatsTest {
    @Test
    void skillsMenuSetsLevelsAndTotalAndFlagsARiseUntilHovered() {
        // The colour-coded name in slot 13 marks the chest as this player's skills menu.
        Game.run("login", "open chest Skills 6", "slot 13 §a§lSteve");
        Map<SkillType, Skill> skills = Player.getSkills();
        for (Skill skill : skills.values()) {
            // 13034431 xp reads as level 99 and 83 xp as level 2; every other skill gets 0 xp and
            // stays at level 1, hitpoints included.
            long xp = skill.getType() == SkillType.ATTACK ? 13034431 : skill.getType() == SkillType.MINING ? 83 : 0;
            Game.run("slot " + skill.getSlot() + " " + skill.getName() + " | Experience: " + xp);
        }
        Game.run("frame");
        assertEquals(99, skills.get(SkillType.ATTACK).getLevel());
        assertEquals(2, skills.get(SkillType.MINING).getLevel());
        assertEquals(1, skills.get(SkillType.HITPOINTS).getLevel());
        // The total is the sum of levels: attack 99, mining 2, and 21 further skills at level 1.
        assertEquals(99 + 2 + 21, skills.get(SkillType.TOTAL).getLevel());
        // Attack rose, so its level-up is not yet checked; fishing did not change, so it is.
        assertFalse(skills.get(SkillType.ATTACK).hasCheckedLevelUp());
        assertTrue(skills.get(SkillType.FISHING).hasCheckedLevelUp());

        // Another chest (another icon, or a short name) changes nothing.
        String other = Game.run("slot 18 Attack | Experience: 0", "slot 13 §a§lAlex", "frame", "slot 13 X", "frame");
        // With another player's name, or a name too short to match, the Attack entry with 0 xp is
        // ignored and the 99 survives.
        assertFalse(other.contains("error>"), other);
        assertEquals(99, skills.get(SkillType.ATTACK).getLevel());

        // Key 256 closes the chest, key 325 selects the skills tab, and 308 36 is the attack icon,
        // whose hover marks its level-up as seen.
        Game.run("key 256 press", "key 256 release", "key 325 release", "open inventory", "frame", "move 308 36", "frame");
        assertTrue(skills.get(SkillType.ATTACK).hasCheckedLevelUp());
    }
}

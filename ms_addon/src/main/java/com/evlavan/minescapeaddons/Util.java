/*
 * Reads each skill's level from the display name of the item in that skill's inventory slot and
 * stores it on the shared Skill objects held by Main's instance. Skills are visited in skillsList
 * order, and a running total of the levels set so far is kept.
 */
package com.evlavan.minescapeaddons;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class Util {
    public static void populateSkillTab(List<ItemStack> inv) {
        int totalLvl = 0;
        Map<String, Skill> skills = Main.getInstance().skills;
        String[] skillsList = Main.getInstance().skillsList;
        // Slots whose level is not read from the item name; slot 43 receives the running total
        List<Integer> skip = new ArrayList<>();
        skip.add(25);
        skip.add(28);
        skip.add(29);
        skip.add(34);
        skip.add(42);
        skip.add(43);
        for (String skillName : skillsList) {
            Skill skill = skills.get(skillName);
            int slot = skill.getSlot();
            if (skip.contains(slot)) {
                if (slot == 43) {
                    skill.setLevel(totalLvl);
                } else {
                    skill.setLevel(1);
                }
                totalLvl = skill.getLevel() + totalLvl;
                continue;
            }
            ItemStack slotItem = inv.get(slot);
            String displayName = slotItem.func_200301_q().func_150254_d();
            // An "air" name ends the whole method, so the skills after it in skillsList keep their
            // previous levels.
            if (displayName.equalsIgnoreCase("air")) {return;}
            // The level number starts at index 8 and ends at the next space
            int level = 1;
            // The checks run in order and each later match overrides the earlier ones. For
            // example, with "99" at indexes 8–9 and a space at 10, the substring is (8,10) and the
            // level is 99. If none of indexes 9–11 is a space, the level stays 1.
            if (displayName.charAt(9) == ' ') {
                level = Integer.parseInt(displayName.substring(8, 9));
            }
            if (displayName.charAt(10) == ' ') {
                level = Integer.parseInt(displayName.substring(8, 10));
            }
            if (displayName.charAt(11) == ' ') {
                level = Integer.parseInt(displayName.substring(8, 11));
            }
            skill.setLevel(level);
            totalLvl = skill.getLevel() + totalLvl;
        }
    }
}

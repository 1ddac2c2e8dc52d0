/*
 * Tracks the local player's skill levels, health, prayer and inventory for the addon. A Player
 * constructor builds one static skill map, shared by every instance, that maps each skill type to
 * a fixed slot in a container menu. updateStats then reads each skill's level from the item in
 * that slot. Health and prayer setters keep the prior value so callers can compare old and new
 * readings.
 */
package com.evlavan.minescapeaddons.addons;

import com.evlavan.minescapeaddons.addons.containers.RunescapeInventory;
import com.evlavan.minescapeaddons.addons.gui.hud.RSHud;
import com.evlavan.minescapeaddons.addons.skills.Skill;
import com.evlavan.minescapeaddons.addons.skills.SkillType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

import org.apache.commons.lang3.StringUtils;

public class Player {
    /**
     * Static and reassigned by each constructor, so creating a new Player replaces the map that
     * getSkills returns for everyone.
     */
    private static Map<SkillType, Skill> skills;
    private int health;
    private int previousHealth;
    private int prayer;
    private int previousPrayer;
    private RunescapeInventory inventory;
    private boolean isAfk;
    private boolean inServer;
    private boolean inHub;
    private boolean hasGrabbedStats;
    private HashMap<Integer, RSHud> huds;
    /**
     * Order matters: it fixes each skill's index and slot, and Total must stay last so it can be
     * the sum of the levels before it.
     */
    public static String[] skillsList = {"Attack", "Hitpoints", "Mining", "Strength", "Agility", "Smithing", "Defence", "Herblore",
            "Fishing", "Ranged", "Thieving", "Cooking", "Prayer", "Crafting", "Firemaking", "Magic", "Fletching", "Woodcutting",
            "Runecraft", "Slayer", "Farming", "Construction", "Hunter", "Total"};

    public Player() {
        setupSkills();

        this.inventory = new RunescapeInventory();
    }

    /**
     * Places skills three per column in a 9-wide grid. Index 0 gives 18, index 1 gives 27, index 2
     * gives 36, and index 3 (row 1) gives 45-26=19. The 24 entries fill slots 18 to 44.
     */
    private void setupSkills() {
        skills = new HashMap<>();
        int index = 0;
        int row = -1;
        for (String skillName : skillsList) {
            SkillType type = SkillType.valueOf(skillName.toUpperCase());
            int slot = 9;
            slot *= (index + 2);
            if (index % 3 == 0) {
                row++;
            }
            slot -= (row * 26);
            Skill skill = new Skill(skillName, index, type, slot);
            skills.put(type, skill);
            index++;
        }
    }

    public static Map<SkillType, Skill> getSkills() {
        return skills;
    }

    /**
     * Does nothing unless the check on slot 13 passes, and sets hasGrabbedStats only after a full
     * pass.
     */
    public void updateStats(List<ItemStack> inv) {
        int totalLvl = 0;
        // Makes sure the icon item is actually your icon before it can throw off the item search.
        if (inv.get(13).func_200301_q().func_150254_d().equalsIgnoreCase("air") || StringUtils.substring(inv.get(13).func_200301_q().func_150254_d(), 4).equalsIgnoreCase(Minecraft.func_71410_x().field_71439_g.func_200200_C_().func_150254_d())) {
            for (String skillName : skillsList) {
                Skill skill = skills.get(SkillType.valueOf(skillName.toUpperCase()));
                int slot = skill.getSlot();
                ItemStack slotItem = inv.get(slot);
                String displayName = slotItem.func_200301_q().func_150254_d();
                // An empty slot counts as level 1.
                if (displayName.equalsIgnoreCase("air")) {
                    skill.setLevel(1);
                } else {
                    List<ITextComponent> tooltip = slotItem.func_82840_a(Minecraft.func_71410_x().field_71439_g, ITooltipFlag.TooltipFlags.NORMAL);
                    skill.setupLevel(Integer.parseInt(tooltip.get(1).func_150254_d().substring(tooltip.get(1).func_150254_d().indexOf(":") + 2, tooltip.get(1).func_150254_d().lastIndexOf("r") - 1)));
                }
                skill.shouldLvlUp();
                // Total comes last in skillsList, so totalLvl already holds the sum of the 23
                // earlier levels here. That sum replaces the parsed value.
                if (skill.getType() == SkillType.TOTAL) {
                    skill.setLevel(totalLvl);
                }
                totalLvl += skill.getLevel();
            }
            hasGrabbedStats = true;
        }
    }

    public int getHealth() {
        return health;
    }

    public int getPreviousHealth() {
        return previousHealth;
    }

    /**
     * Keeps the prior value so getPreviousHealth can report the change. setPrayer does the same
     * for prayer.
     */
    public void setHealth(int health) {
        this.previousHealth = this.health;
        this.health = health;
    }

    public int getPreviousPrayer() {
        return previousPrayer;
    }

    public int getPrayer() {
        return prayer;
    }

    public void setPrayer(int prayer) {
        this.previousPrayer = this.prayer;
        this.prayer = prayer;
    }

    /**
     * Returns the digit offset of charIn from baseChar, for example '7' against '0' gives 7. Any
     * offset outside 0 to 9 gives -1.
     */
    public static int charToInt(char charIn, char baseChar) {
        int number = charIn - baseChar;
        if (number >= 0 && number <= 9) {
            return number;
        }
        return -1;
    }

    /**
     * Joins two digits as decimal text, so 4 and 2 give 42 and 0 and 5 give 5. If only one
     * argument is a digit, that one is returned. If neither is, the result is -1.
     */
    public static int combineInts(int number1, int number2) {
        int combinedNumber = -1;
        if ((number1 < 0 || number1 > 9) && (number2 > -1 && number2 < 10)) {
            return number2;
        }
        if (number2 < 0 || number2 > 9) {
            if (number1 > -1 && number1 < 10) {
                return number1;
            } else {
                return -1;
            }
        } else {
            combinedNumber = Integer.parseInt(number1 + "" + number2);
        }
        return combinedNumber;
    }

    public RunescapeInventory getInventory() {
        return inventory;
    }
}

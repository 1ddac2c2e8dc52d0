package com.evlavan.minescapeaddons.addons.skills;

import com.evlavan.minescapeaddons.addons.Player;
import com.evlavan.minescapeaddons.addons.skills.tracker.SkillTracker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.TextFormatting;

/**
 * One skill: its level, experience, the slot of the skills menu it is read from, and its tracker.
 */
public class Skill {
    public static final int MAX_LEVEL = 99;
    private final String name;
    private final SkillType type;
    private final int slot;
    private final SkillTracker tracker = new SkillTracker();
    private int level = 1;
    private int previousLevel = 1;
    private double experience;
    private boolean hasCheckedLevelUp = true;

    /** The index is the skill's place in Player.skillsList, which its slot already follows. */
    public Skill(String name, int index, SkillType type, int slot) {
        this.name = name;
        this.type = type;
        this.slot = slot;
    }

    /**
     * The experience that reaches a level, by the game's published table: the sum over each lower
     * level L of floor(L + 300 * 2^(L / 7)), divided by 4. Level 2 needs 83, level 99 13,034,431.
     */
    public static int experienceForLevel(int level) {
        int points = 0;
        for (int lower = 1; lower < level; lower++) {
            points += (int) Math.floor(lower + 300 * Math.pow(2, lower / 7.0));
        }
        return points / 4;
    }

    /** Sets the experience and the level it reaches, 1 to 99. */
    public void setupLevel(double experience) {
        this.experience = experience;
        int reached = 1;
        while (reached < MAX_LEVEL && experienceForLevel(reached + 1) <= experience) {
            reached++;
        }
        setLevel(reached);
    }

    public void addExperience(double gained) {
        setupLevel(experience + gained);
    }

    /** A level above the one before the last change leaves the level-up unseen until hovered. */
    public void shouldLvlUp() {
        if (level > previousLevel) {
            hasCheckedLevelUp = false;
        }
    }

    /** The total level: the sum of every other skill's level. */
    public static int getTotalLevel() {
        int total = 0;
        for (Skill skill : Player.getSkills().values()) {
            if (skill.type != SkillType.TOTAL) {
                total += skill.level;
            }
        }
        return total;
    }

    public List<String> getToolTip() {
        List<String> toolTip = new ArrayList<>();
        toolTip.add(TextFormatting.YELLOW + name);
        if (type == SkillType.TOTAL) {
            toolTip.add(TextFormatting.WHITE + "Total Level: " + getTotalLevel());
            return toolTip;
        }
        toolTip.add(TextFormatting.WHITE + "Level: " + level);
        toolTip.add(TextFormatting.WHITE + "XP: " + String.format("%,d", (long) experience));
        if (level < MAX_LEVEL) {
            toolTip.add(TextFormatting.WHITE + "Next level at: " + String.format("%,d", experienceForLevel(level + 1)));
            toolTip.add(TextFormatting.WHITE + "Remaining XP: " + String.format("%,d", experienceForLevel(level + 1) - (long) experience));
        }
        return toolTip;
    }

    public String getName() {
        return name;
    }

    public SkillType getType() {
        return type;
    }

    public int getSlot() {
        return slot;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.previousLevel = this.level;
        this.level = level;
    }

    public double getExperience() {
        return experience;
    }

    public boolean hasCheckedLevelUp() {
        return hasCheckedLevelUp;
    }

    public void setHasCheckedLevelUp(boolean hasCheckedLevelUp) {
        this.hasCheckedLevelUp = hasCheckedLevelUp;
    }

    public SkillTracker getTracker() {
        return tracker;
    }
}

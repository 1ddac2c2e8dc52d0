package com.evlavan.minescapeaddons.addons.skills.tracker;

import com.google.common.base.CharMatcher;
import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.Player;
import com.evlavan.minescapeaddons.addons.gui.builders.BuilderUtils;
import com.evlavan.minescapeaddons.addons.gui.widgets.Widget;
import com.evlavan.minescapeaddons.addons.gui.widgets.WidgetType;
import com.evlavan.minescapeaddons.addons.skills.Skill;
import com.evlavan.minescapeaddons.addons.skills.SkillType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;

import org.apache.commons.lang3.StringUtils;

/**
 * A skill's icon with an optional line of text beside it: an xp drop, or a pinned tracker orb.
 */
public class XpOrb extends Widget {
    private final Skill skill;
    private final ResourceLocation skillIcon;
    private String text;

    public XpOrb(Skill skill, String text) {
        super("XpOrb", WidgetType.BASIC, false);
        this.skill = skill;
        this.text = text;
        this.skillIcon = new ResourceLocation("ms_addon", "textures/gui/resource_vanilla/skill/" + skill.getType().name().toLowerCase() + ".png");
    }

    /** The skill whose symbol the text carries (the last one when several do), or null. */
    public static Skill skillOf(String text) {
        Skill found = null;
        for (SkillType skillType : SkillType.values()) {
            if (text.contains(skillType.symbol)) {
                found = Player.getSkills().get(skillType);
            }
        }
        return found;
    }

    /**
     * An xp drop as the boss bar shows it: the skill's symbol and the amount before the last "x",
     * e.g. "+1,250xp" gives 1250. The skill and its tracker gain it and skills.properties keeps it.
     */
    public static void handleXpGained(String text) {
        String plain = TextFormatting.func_110646_a(text);
        Skill skill = skillOf(plain);
        String digits = CharMatcher.inRange('0', '9').retainFrom(StringUtils.substringBeforeLast(plain, "x"));
        if (skill == null || digits.isEmpty()) {
            return;
        }
        long xp = Long.parseLong(digits);
        skill.addExperience(xp);
        skill.getTracker().addXp(xp);
        MinescapeAddon.getInstance().getSkillConfig().setXp(skill.getType(), skill.getExperience());
    }

    @Override
    public void render() {
        BuilderUtils.rectangle(getLeftSide(), getTop(), widgetHeight, widgetHeight, skillIcon, 0);
        if (text != null) {
            Minecraft.func_71410_x().field_71466_p.func_175063_a(text, (float) (getLeftSide() + widgetHeight + 2),
                    (float) (anchorY - 4), 0xFFFFFF);
        }
    }

    /** The tracker's figures for this skill. */
    public List<String> getToolTip() {
        SkillTracker tracker = skill.getTracker();
        List<String> toolTip = new ArrayList<>();
        toolTip.add(TextFormatting.YELLOW + skill.getName() + " Tracker");
        toolTip.add(TextFormatting.WHITE + "XP Gained: " + String.format("%,d", tracker.getXpGained()));
        toolTip.add(TextFormatting.WHITE + "XP/Hr: " + String.format("%,d", tracker.getXpPerHour()));
        toolTip.add(TextFormatting.WHITE + "Time: " + tracker.getTimer());
        return toolTip;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSize(double size) {
        widgetHeight = size;
        widgetWidth = size;
    }

    public Skill getSkill() {
        return skill;
    }
}

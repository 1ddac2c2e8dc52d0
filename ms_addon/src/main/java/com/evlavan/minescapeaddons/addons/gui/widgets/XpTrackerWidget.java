/*
 * Keeps one orb per pinned skill in insertion order, so the column follows pin order and a skill
 * can't be pinned twice. render resets each orb's size, position and text every frame from the
 * skill's tracker, so orbs need no other update.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import com.evlavan.minescapeaddons.addons.Player;
import com.evlavan.minescapeaddons.addons.skills.SkillType;
import com.evlavan.minescapeaddons.addons.skills.tracker.XpOrb;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The pinned skills' orbs in a column, each with its xp per hour.
 */
public class XpTrackerWidget extends Widget {
    private final Map<SkillType, XpOrb> orbs = new LinkedHashMap<>();

    public XpTrackerWidget() {
        super("Xp Tracker", WidgetType.XPTRACKERWIDGET, true, 1.0, 0.03, 0.3, 16);
    }

    /** Pins the skill's orb; one already pinned stays where it is. */
    public void addOrb(SkillType skillType) {
        // The orb wraps the Skill from Player.getSkills(); its text stays empty until the next
        // render.
        orbs.computeIfAbsent(skillType, type -> new XpOrb(Player.getSkills().get(type), ""));
    }

    public void removeOrb(SkillType skillType) {
        orbs.remove(skillType);
    }

    @Override
    public void render() {
        super.render();
        int row = 0;
        for (XpOrb orb : orbs.values()) {
            orb.setSize(widgetHeight);
            orb.setAnchorX(anchorX);
            orb.setAnchorY(anchorY + row++ * (widgetHeight + 2));
            // The comma flag groups thousands in the default locale, so 12345 can print as "12,345
            // xp/h".
            orb.setText(String.format("%,d xp/h", orb.getSkill().getTracker().getXpPerHour()));
            orb.render();
        }
    }

    /**
     * A new list each call, so changing it leaves the pins as they are.
     */
    public List<XpOrb> getOrbs() {
        return new ArrayList<>(orbs.values());
    }
}

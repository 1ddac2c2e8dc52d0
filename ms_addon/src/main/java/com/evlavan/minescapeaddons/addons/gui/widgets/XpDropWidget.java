/*
 * Turns xp drop strings into orbs and shows them in a column until each expires. setXpDropString
 * puts the orb and its arrival time at index 0 of two parallel lists, and render removes expired
 * pairs before laying out the rest; both lists must stay the same length and order.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import com.evlavan.minescapeaddons.addons.skills.Skill;
import com.evlavan.minescapeaddons.addons.skills.SkillType;
import com.evlavan.minescapeaddons.addons.skills.tracker.XpOrb;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.TextFormatting;

/**
 * Shows each xp drop, newest on top, for DROP_MILLIS after it arrives: the skill's orb and the
 * drop's text without the symbol.
 */
public class XpDropWidget extends Widget {
    public static final long DROP_MILLIS = 3000;
    private final List<XpOrb> xpOrbs = new ArrayList<>();
    private final List<Long> arrivals = new ArrayList<>();

    public XpDropWidget() {
        super("Xp Drops", WidgetType.XPDROPWIDGET, true, 1.0, 0.5, 0.2, 14);
    }

    /**
     * Formatting codes are stripped first so XpOrb.skillOf sees plain text; a drop whose skill it
     * can't find is ignored.
     */
    public void setXpDropString(String xpDrop) {
        String text = TextFormatting.func_110646_a(xpDrop);
        Skill skill = XpOrb.skillOf(text);
        if (skill == null) {
            return;
        }
        for (SkillType skillType : SkillType.values()) {
            text = text.replace(skillType.symbol, "");
        }
        xpOrbs.add(0, new XpOrb(skill, text.trim()));
        arrivals.add(0, System.currentTimeMillis());
    }

    @Override
    public void render() {
        super.render();
        long now = System.currentTimeMillis();
        // Walks backwards so removing index i shifts only entries already checked.
        for (int i = xpOrbs.size() - 1; i >= 0; i--) {
            if (now - arrivals.get(i) > DROP_MILLIS) {
                xpOrbs.remove(i);
                arrivals.remove(i);
            }
        }
        // Row i sits i * (widgetHeight + 2) below the anchor; at height 14 the third drop (i = 2)
        // is 32 pixels down.
        for (int i = 0; i < xpOrbs.size(); i++) {
            XpOrb orb = xpOrbs.get(i);
            orb.setSize(widgetHeight);
            orb.setAnchorX(anchorX);
            orb.setAnchorY(anchorY + i * (widgetHeight + 2));
            orb.render();
        }
    }

    /** The drops on show. */
    public List<XpOrb> getXpOrbs() {
        return xpOrbs;
    }
}

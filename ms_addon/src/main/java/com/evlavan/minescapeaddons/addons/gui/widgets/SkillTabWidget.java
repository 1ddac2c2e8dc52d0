/*
 * Lays out one SkillWidget per skill in a three-column grid inside its parent, in the order of the
 * player's skillsList. The constructor creates a widget for every SkillType from the player's
 * skills. render sizes the grid from the parent, looks up each listed name among those widgets and
 * places them row by row. getWidgets hands the same widgets out as IWidget.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.Player;
import com.evlavan.minescapeaddons.addons.hotbar.HotbarTabType;
import com.evlavan.minescapeaddons.addons.hotbar.IHotbarTab;
import com.evlavan.minescapeaddons.addons.skills.Skill;
import com.evlavan.minescapeaddons.addons.skills.SkillType;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class SkillTabWidget extends Widget implements IHotbarTab {

    private Minecraft mc = Minecraft.func_71410_x();
    private List<SkillWidget> skillWidgets;
    private HotbarTabType tabType = HotbarTabType.SKILLS;

    public SkillTabWidget(IWidget parent) {
        super("SkillTabWidget", WidgetType.BASIC, false);
        this.parent = parent;
        this.anchorPointToParent = AnchorType.CENTER;
        this.widgetWidth = parent.getWidgetWidth();
        this.widgetHeight = parent.getWidgetHeight();
        this.anchorToParent(anchorPointToParent);

        this.skillWidgets = new ArrayList<>();
        for (SkillType skillType : SkillType.values()) {
            Skill skill = MinescapeAddon.getInstance().player.getSkills().get(skillType);
            // Widgets start at the tab's top-left with zero size; render sets their real size and
            // anchor on each frame.
            this.skillWidgets.add(new SkillWidget(skill, this.getLeftSide(), this.getTop(), 0, 0));
        }
    }

    @Override
    public void render() {
        super.render();
        this.backgroundColor = new Color(184, 28, 28, 255).getRGB();
        // The grid is inset 8 from the parent's size and split into 3 columns and 8 rows; a 200 by
        // 250 parent gives slots of 64 by 30.25, truncated to 64 by 30 when assigned.
        this.widgetWidth = parent.getWidgetWidth() - 8;
        this.widgetHeight = parent.getWidgetHeight() - 8;

        double slotWidth = this.widgetWidth / 3.0;
        double slotHeight = this.widgetHeight / 8;

        int columns = 3;
        double row = -1;
        double column = 1;
        double placed = 0;
        double previousRightSide = this.getLeftSide();
        double previousBottom = this.getTop();
        double startPointX = this.getLeftSide();
        double top = this.getTop();
        // Names are matched case-insensitively against SkillType names; if several widgets match,
        // the last one wins.
        for (String skillName : MinescapeAddon.getInstance().player.skillsList) {
            SkillWidget skillWidget = null;
            for (SkillWidget widget : this.skillWidgets) {
                if (widget.getSkill().getType().name().equalsIgnoreCase(skillName))
                    skillWidget = widget;
            }
            // The first name with no matching widget ends the layout, so no names after it are
            // drawn.
            if (skillWidget == null)
                break;

            // Start a new row below the previous one
            if (placed % columns == 0) {
                // A row starts when placed is 0, 3, 6 and so on; its top is the bottom of the last
                // widget drawn, which for the first row is the tab's own top.
                row = row + 1;
                column = 0;
                previousRightSide = this.getLeftSide();
                top = previousBottom;
            }
            skillWidget.widgetWidth = (int) slotWidth;
            skillWidget.widgetHeight = (int) slotHeight;
            // Anchors are centres, so each widget sits half a slot to the right of the previous
            // widget's right side; the fourth skill goes back to the left side, one row down.
            skillWidget.setAnchorX((int) (previousRightSide + (slotWidth / 2.0)));
            skillWidget.setAnchorY((int) (top + (slotHeight / 2.0)));
            skillWidget.render();
            previousBottom = skillWidget.getBottom();
            previousRightSide = skillWidget.getRightSide();
            column++;
            placed++;
        }
    }

    @Override
    public HotbarTabType getTabType() {
        return this.tabType;
    }

    @Override
    public List<IWidget> getWidgets() {
        List<IWidget> widgetList = new ArrayList<>();

        for (SkillWidget skillWidget : this.skillWidgets) {
            widgetList.add(skillWidget);
        }

        return widgetList;
    }

    /**
     * Returns the internal list itself, unlike getWidgets, which builds a new list on each call,
     * so changes to it alter what render lays out.
     */
    public List<SkillWidget> getSkillWidgets() {
        return this.skillWidgets;
    }
}

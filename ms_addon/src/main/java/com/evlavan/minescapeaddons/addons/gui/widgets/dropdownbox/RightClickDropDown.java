/*
 * A right-click context menu widget. The constructor sizes the box from its options, gives each
 * option a back-reference to the menu, and centres the box on whichever side of the click point
 * keeps it within the client window. Each render draws the background, lays the options out in
 * 9-unit rows, then tracks the hovered option and draws any open child menu. handleClick fires the
 * hovered option's onPress and clears the current ModScreen's dropDownMenu.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets.dropdownbox;

import com.evlavan.minescapeaddons.addons.gui.builders.BuilderUtils;
import com.evlavan.minescapeaddons.addons.gui.options.ClickableOption;
import com.evlavan.minescapeaddons.addons.gui.widgets.Widget;
import com.evlavan.minescapeaddons.addons.gui.widgets.WidgetType;
import com.evlavan.minescapeaddons.addons.gui.widgets.screens.ModScreen;

import java.awt.Color;
import java.util.List;

import net.minecraft.client.Minecraft;

public class RightClickDropDown extends Widget
{
    private Minecraft mc = Minecraft.func_71410_x();

    private List<ClickableOption> options;
    private final int highlightColor = new Color(255, 254, 254, 50).getRGB();

    private ClickableOption hoveredOption;
    private RightClickDropDown childMenu;

    private boolean renderOnRight;

    public RightClickDropDown(List<ClickableOption> options, double x, double y)
    {
        super("RightClickDropdown", WidgetType.BASIC, false);
        this.options = options;

        // Nine units per option row plus 8 of padding, so three options give a height of 35.
        widgetHeight = 9 * options.size() + 8;
        widgetWidth =  0;

        //Find the longest string and get its width, set the width of all options to that as well
        for (ClickableOption o : options)
        {
            o.setParentMenu(this);
            // The width is the widest option plus 8 of padding; the second loop then sets every
            // option to that width minus 8, so all rows match the widest one.
            if (o.getWidgetWidth() + 8 > widgetWidth)
            {
                widgetWidth = o.getWidgetWidth() + 8;
            }
        }
        for (ClickableOption o : options)
        {
            o.setWidth(widgetWidth - 8);
        }
        // The anchor is the box centre. With a width of 60 and x = 100, if 160 fits inside the
        // window bound, anchorX = 128 and the box opens to the right; otherwise it opens to the
        // left of x.
        if (x + widgetWidth < mc.func_228018_at_().func_198107_o())
        {
            anchorX = x + widgetWidth / 2 - 2;
            renderOnRight = true;
        }
        else
        {
            anchorX = x - widgetWidth / 2 + 2;
            renderOnRight = false;
        }
        // The vertical placement mirrors the horizontal one: the box opens below y if it fits,
        // otherwise above it.
        if (y + widgetHeight < mc.func_228018_at_().func_198087_p())
        {
            anchorY = y + widgetHeight / 2 - 2;
        }
        else
        {
            anchorY = y - widgetHeight / 2 + 2;
        }
        hoveredOption = null;
        childMenu = null;

    }

    @Override
    public void render()
    {
        drawBox();
        renderOptionsList();
        renderChild();
    }

    private void renderChild()
    {
        boolean isHovered = false;
        for (ClickableOption o : options)
        {
            if (o.isHovered())
            {
                // If several options report hover, the last one in list order wins.
                hoveredOption = o;
                isHovered = true;
            }
        }
        if (!isHovered)
        {
            hoveredOption = null;
        }
        if (hoveredOption != null)
        {
            hoveredOption.onHover();
        }
        if (childMenu != null)
        {
            // A child that opened leftwards is re-anchored to this menu's left edge every frame,
            // overlapping it by a few units.
            if (!childMenu.renderOnRight)
            {
                childMenu.setAnchorX(this.getLeftSide() - childMenu.widgetWidth / 2 + 7);
            }
            childMenu.render();
            // The child closes once neither it nor any of its own descendants is hovered, because
            // isHovered recurses through childMenu.
            if (!childMenu.isHovered())
            {
                childMenu = null;
            }
        }
    }
    public void drawBox()
    {
        BuilderUtils.drawToolTipBox(-50, this.getLeftSide(), this.getTop(), this.getRightSide(), this.getBottom());
    }

    public void renderOptionsList()
    {
        for (int i = 0; i < options.size(); i++)
        {
            // Each option is centred so that its left edge sits 4 units inside the box.
            options.get(i).setAnchorX(getLeftSide() + (options.get(i).getWidgetWidth() / 2) + 4);
            // 9 is the font line height
            options.get(i).setAnchorY(getTop() + (9 * i) + 9.0);
            options.get(i).render();
            if (options.get(i).isHovered())
            {
            }
        }
    }

    public void handleClick()
    {
        for (ClickableOption o : options)
        {
            if (o.isHovered())
            {
                o.onPress();
                // Clearing the screen's dropDownMenu closes the menu after a click. The return
                // means at most one option fires per click.
                if (mc.field_71462_r instanceof ModScreen)
                {
                    ((ModScreen) mc.field_71462_r).dropDownMenu = null;
                }
                return;
            }
        }
    }

    @Override
    public boolean isHovered() {
        // Hover over any open descendant counts as hovering this menu, which keeps the whole chain
        // alive.
        if (super.isHovered())
        {
            return true;
        }
        if (childMenu != null && childMenu.isHovered())
        {
            return true;
        }
        return false;
    }


    public List<ClickableOption> getOptions() {
        return options;
    }

    public void setOptions(List<ClickableOption> options) {
        this.options = options;
    }

    public RightClickDropDown getChildMenu() {
        return childMenu;
    }

    public void setChildMenu(RightClickDropDown childMenu) {
        this.childMenu = childMenu;
    }
}

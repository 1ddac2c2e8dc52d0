/*
 * Runs the side panel that shows the content of the selected hotbar tab, framed with tiled border
 * textures. Selecting a tab type toggles it open or closed. Each render shows only the IHotbarTab
 * child matching that type and hides the rest, and it draws the tinted background and frame only
 * while a tab is open. When docked, the panel resizes and repositions itself on every frame from
 * the HotbarWidget passed in. It sits above or below the bar and, for the single-row bar, flush
 * with its left or right end. The docked flag is persisted in the widget config and toggled from
 * the edit-HUD menu.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import com.evlavan.minescapeaddons.addons.config.Config;
import com.evlavan.minescapeaddons.addons.gui.builders.BuilderUtils;
import com.evlavan.minescapeaddons.addons.gui.options.ClickableOption;
import com.evlavan.minescapeaddons.addons.hotbar.HotbarTabType;
import com.evlavan.minescapeaddons.addons.hotbar.IHotbarTab;

import java.awt.Color;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

public class HotbarTabHolderWidget extends Widget {

    private HotbarTabType currentTabType;
    private HotbarWidget hotbar;

    //side panel
    private boolean isDocked;

    private String top_Left_Corner_Name = "dialog/bottom_line_mode_side_panel_corner_top_left.png";
    private String top_Right_Corner_Name = "dialog/bottom_line_mode_side_panel_corner_top_right.png";
    private String bottom_Left_Corner_Name = "dialog/bottom_line_mode_side_panel_corner_bottom_left.png";
    private String bottom_Right_Corner_Name = "dialog/bottom_line_mode_side_panel_corner_bottom_right.png";
    private String top_Line_Name = "dialog/bottom_line_mode_side_panel_edge_top.png";
    private String bottom_Line_Name = "dialog/bottom_line_mode_side_panel_edge_bottom.png";
    private String left_Line_Name = "dialog/bottom_line_mode_side_panel_edge_left.png";
    private String right_Line_Name = "dialog/bottom_line_mode_side_panel_edge_right.png";

    private ResourceLocation top_Left_Corner;
    private ResourceLocation top_Right_Corner;
    private ResourceLocation bottom_Left_Corner;
    private ResourceLocation bottom_Right_Corner;
    private ResourceLocation top_Line;
    private ResourceLocation bottom_Line;
    private ResourceLocation left_Line;
    private ResourceLocation right_Line;

    public HotbarTabHolderWidget(HotbarWidget hotbar) {
        super("HotbarTabHolder", WidgetType.TABHOLDERWIDGET, true);

        currentTabType = null;
        widgetHeight = 200;
        // Placeholder size; both values are replaced once the config is read below.
        widgetWidth = (int)(widgetHeight * .743);

        //textures
        top_Left_Corner = new ResourceLocation("ms_addon", "textures/gui/resource_vanilla/" + top_Left_Corner_Name);
        top_Right_Corner = new ResourceLocation("ms_addon", "textures/gui/resource_vanilla/" + top_Right_Corner_Name);
        bottom_Left_Corner = new ResourceLocation("ms_addon", "textures/gui/resource_vanilla/" + bottom_Left_Corner_Name);
        bottom_Right_Corner = new ResourceLocation("ms_addon", "textures/gui/resource_vanilla/" + bottom_Right_Corner_Name);
        top_Line = new ResourceLocation("ms_addon", "textures/gui/resource_vanilla/" + top_Line_Name);
        bottom_Line = new ResourceLocation("ms_addon", "textures/gui/resource_vanilla/" + bottom_Line_Name);
        left_Line = new ResourceLocation("ms_addon", "textures/gui/resource_vanilla/" + left_Line_Name);
        right_Line = new ResourceLocation("ms_addon", "textures/gui/resource_vanilla/" + right_Line_Name);

        //screen stuff
        try {
            relativeAnchorX = Double.parseDouble(config.getProperty("x"));
            relativeAnchorY = Double.parseDouble(config.getProperty("y"));
            widgetHeight = Double.parseDouble(config.getProperty("size"));
            isDocked = Boolean.parseBoolean(config.getProperty("docked"));
        }
        catch (Exception ex)
        {
            // If any key is missing or malformed, setupConfig rebuilds the config and the reads
            // are retried once, with no further catch.
            setupConfig(ex);
            relativeAnchorX = Double.parseDouble(config.getProperty("x"));
            relativeAnchorY = Double.parseDouble(config.getProperty("y"));
            widgetHeight = Double.parseDouble(config.getProperty("size"));
            isDocked = Boolean.parseBoolean(config.getProperty("docked"));
        }
        widgetWidth = (int)(widgetHeight * .73);

        this.hotbar = hotbar;

        setupInvOptions();
        setupEditHudOptions();
    }

    @Override
    public void tick() {
        // Only hides children: while the panel is invisible every tab child is hidden, but nothing
        // here shows them again; render decides which one is visible.
        for (IWidget child : children) {
            if (child instanceof IHotbarTab) {
                if (!visible) {
                    child.setVisible(false);
                }
            }
        }
    }

    @Override
    public void render() {
        super.render();

        if (isDocked) {
            // Double-row bar: the panel is 3.82258 times the bar's height and centred horizontally
            // on the bar. Its anchor sits half its height above the bar's top, or half its height
            // below the bar's bottom when the bar is in the upper half.
            if (hotbar.getHotbarType() == HotbarWidget.HotbarType.DOUBLE_ROW) {
                widgetHeight = hotbar.getWidgetHeight() * 3.82258;
                widgetWidth = widgetHeight * .73;
                anchorX = hotbar.anchorX;
                anchorY = hotbar.getTop() - widgetHeight / 2;

                if (hotbar.isTopHalf()) {
                    anchorY = hotbar.getBottom() + widgetHeight / 2;
                }
            }
            else {
                // Single-row bar: height is 9.03846 times the bar's, so a bar 20 high gives a
                // panel about 180.8 high and, after the truncation below, 131 wide. The panel
                // lines up with the bar's right end, or its left end when the bar sits in the left
                // half.
                widgetHeight = hotbar.getWidgetHeight() * 9.03846;
                widgetWidth = widgetHeight * .73;
                anchorX = hotbar.getRightSide() - widgetWidth / 2;
                anchorY = hotbar.getTop() - widgetHeight / 2;

                if (hotbar.isLeftHalf()) {
                    anchorX = hotbar.getLeftSide() + widgetWidth / 2;
                }

                if (hotbar.isTopHalf()) {
                    anchorY = hotbar.getBottom() + widgetHeight / 2;
                }
            }
        }
        // Runs whether or not the panel is docked, so width always tracks height and is truncated
        // to a whole number.
        widgetWidth = (int)(widgetHeight * .73);

        for (IWidget child : children) {
            if (child instanceof IHotbarTab) {
                // With no tab selected (null) no child matches, so all tabs are hidden.
                if (((IHotbarTab)child).getTabType() == currentTabType) {
                    child.setVisible(true);
                }
                else {
                    child.setVisible(false);
                }
            }
        }

        // Background and frame appear only while a tab is open; the fill is inset one unit on each
        // side and has alpha 75 of 255.
        if (currentTabType != null) {
            int color = new Color(128, 118, 96, 75).getRGB();

            BuilderUtils.drawRect(1, getLeftSide() + 1, getTop() + 1, getRightSide() - 1, getBottom() - 1, color, color);
            frameBuilder(getLeftSide(), getTop(), getRightSide(), getBottom());
        }
    }

    /**
     * Tiles 16x16 edge textures along all four sides, then draws the corners last so they cover
     * the tile ends. Each run grows from both ends toward the middle and stops once the two would
     * cross, so middle tiles may overlap.
     */
    public void frameBuilder(double left, double top, double right, double bottom) {
        int moduleWidth = 16;
        int moduleHeight = 16;
        int increment = moduleHeight;

        // For top 0 and bottom 100, tiles go at 16 and 68, then 32 and 52, then 48 and 36; at 64
        // the test 64 < 36 fails. A side of 32 or less gets no edge tiles.
        while (top + increment < bottom - increment) {
            //vertical lines
            BuilderUtils.rectangle(left - moduleWidth * .40625, top + increment, moduleWidth, moduleHeight, left_Line, 0);
            BuilderUtils.rectangle(right - moduleWidth * .625, top + increment, moduleWidth, moduleHeight, right_Line, 0);

            BuilderUtils.rectangle(left - moduleWidth * .40625, bottom - increment - moduleHeight, moduleWidth, moduleHeight, left_Line, 0);
            BuilderUtils.rectangle(right - moduleWidth * .625, bottom - increment - moduleHeight, moduleWidth, moduleHeight, right_Line, 0);

            increment += moduleHeight;
        }

        increment = moduleWidth;

        while (left + increment < right - increment) {
            //horizontal lines
            BuilderUtils.rectangle(left + increment, top - moduleWidth * .40625, moduleWidth, moduleHeight, top_Line, 0);
            BuilderUtils.rectangle(right - increment - moduleWidth, top - moduleWidth * .40625, moduleWidth, moduleHeight, top_Line, 0);

            BuilderUtils.rectangle(left + increment, bottom - moduleWidth * .625, moduleWidth, moduleHeight, bottom_Line, 0);
            BuilderUtils.rectangle(right - increment - moduleWidth, bottom - moduleWidth * .625, moduleWidth, moduleHeight, bottom_Line, 0);

            increment += moduleWidth;
        }

        //corners
        BuilderUtils.rectangle(left, top, moduleWidth, moduleHeight, top_Left_Corner, 0);
        BuilderUtils.rectangle(left, bottom - moduleWidth, moduleWidth, moduleHeight, bottom_Left_Corner, 0);
        BuilderUtils.rectangle(right - moduleWidth, top, moduleWidth, moduleHeight, top_Right_Corner, 0);
        BuilderUtils.rectangle(right - moduleWidth, bottom - moduleWidth, moduleWidth, moduleHeight, bottom_Right_Corner, 0);
    }

    public HotbarTabType getCurrentTabType() {
        return currentTabType;
    }

    public void setCurrentTabType(HotbarTabType currentTabType) {
        // Choosing the tab that is already open closes it by setting null; any other type replaces
        // the current one.
        if (this.currentTabType != currentTabType)
            this.currentTabType = currentTabType;
        else
            this.currentTabType = null;
    }

    public void toggleDock() {
        if (isDocked)
            setDocked(false);
        else
            setDocked(true);
    }

    @Override
    protected void setupEditHudOptions() {
        // The bar-mode option acts on the hotbar this panel was built with, and the last option
        // flips the TOGGLE_OSRS_AND_MC_INV setting.
        ClickableOption toggleDock = new ClickableOption((new StringTextComponent("Attach/Detach Panel")).func_211708_a(TextFormatting.WHITE)).setClickAction((x) -> toggleDock());
        ClickableOption toggleMode = new ClickableOption((new StringTextComponent("Single/Double Bar")).func_211708_a(TextFormatting.WHITE)).setClickAction((x -> hotbar.toggleType()));
        ClickableOption mcInv = new ClickableOption((new StringTextComponent("Switch to Minecraft Inventory")).func_211708_a(TextFormatting.WHITE)).setClickAction((x -> Config.TOGGLE_OSRS_AND_MC_INV.set(!Config.TOGGLE_OSRS_AND_MC_INV.isToggled())));
        // Same three options in the same order as HotbarWidget's edit menu.
        editHudOptions.add(toggleMode);
        editHudOptions.add(toggleDock);
        editHudOptions.add(mcInv);
    }

    public boolean isDocked() {
        return isDocked;
    }

    public void setDocked(boolean docked) {
        // Each change is written to the config and saved immediately.
        isDocked = docked;
        config.setProperty("docked", isDocked + "");
        saveConfig();
    }

    public boolean isSmall() {
        // Below 180 units tall counts as small.
        if (widgetHeight < 180)
            return true;
        return false;
    }
}

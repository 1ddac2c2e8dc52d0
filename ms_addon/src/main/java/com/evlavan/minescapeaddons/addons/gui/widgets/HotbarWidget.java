/*
 * Lays out one HotbarTabButton per HotbarTabType as either a single row of square tabs or two
 * rows, and keeps its side panel's visibility in step with its own. Position, size and row mode
 * come from the widget config. Every render recomputes the width from the mode's aspect ratio,
 * then re-places and draws each button left to right. Switching modes rescales the height and
 * persists both mode and size. Visibility follows the inventory-mode setting on each tick, and
 * setVisible forwards it to the tab holder fetched from the addon's HUD.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.config.Config;
import com.evlavan.minescapeaddons.addons.gui.options.ClickableOption;
import com.evlavan.minescapeaddons.addons.hotbar.HotbarTabType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

public class HotbarWidget extends Widget {

    private Minecraft mc = Minecraft.func_71410_x();

    //other stuff
    private HotbarType hotbarType;
    private List<HotbarTabButton> hotbarButtons;

    public HotbarWidget() {
        super("HotbarWidget", WidgetType.HOTBARWIDGET, true);

        //screen stuff
        try {
            relativeAnchorX = Double.parseDouble(config.getProperty("x"));
            relativeAnchorY = Double.parseDouble(config.getProperty("y"));
            hotbarType = HotbarType.parseString(config.getProperty("type"));
            widgetHeight = Double.parseDouble(config.getProperty("size"));
        }
        catch (Exception ex)
        {
            // On any read or parse failure the config is rebuilt by setupConfig and the four reads
            // are retried once.
            setupConfig(ex);
            relativeAnchorX = Double.parseDouble(config.getProperty("x"));
            relativeAnchorY = Double.parseDouble(config.getProperty("y"));
            hotbarType = HotbarType.parseString(config.getProperty("type"));
            widgetHeight = Double.parseDouble(config.getProperty("size"));
        }

        // Initial layout assumes a single row of 14 tabs, each as wide as the bar is tall; render
        // recomputes all positions and sizes from the current mode before drawing.
        widgetWidth = widgetHeight * 14;
        double buttonWidth = widgetWidth / 14;
        double buttonHeight = widgetHeight;
        hotbarButtons = new ArrayList<>();

        for (int i = 0; i < HotbarTabType.values().length; i++) {
            hotbarButtons.add(new HotbarTabButton(HotbarTabType.values()[i], getLeftSide() + buttonWidth * i + (int)(buttonWidth / 2),  getTop() + (int)(widgetHeight / 2), buttonWidth, buttonHeight));
        }

        setupInvOptions();
        setupEditHudOptions();
    }

    @Override
    public void tick() {
        // The bar, and through setVisible its side panel, are shown only while the inventory
        // toggle is on.
        if (!Config.TOGGLE_OSRS_AND_MC_INV.isToggled()) {
            setVisible(false);
        }
        else {
            setVisible(true);
        }
    }

    @Override
    public void render() {
        super.render();

        // Width is height times the ratio. A single row uses 14, so each of its 14 buttons is
        // square. A double row uses 3.18, so height 48 gives width 152 after truncation and
        // buttons about 21.7 wide by 24 high, 7 per row.
        widgetWidth = (int)(widgetHeight * this.hotbarType.getRatio());
        double buttonWidth = widgetWidth / 14;
        double buttonHeight = widgetHeight;

        if (hotbarType == HotbarType.DOUBLE_ROW) {
            buttonWidth = widgetWidth / 7;
            buttonHeight = widgetHeight / 2;
        }

        double previousRight = getLeftSide();
        double top = getTop();
        // Buttons are placed in list order, each centred half a button to the right of the
        // previous one's right edge.
        for (HotbarTabButton hotbarButton : hotbarButtons) {
            // In double-row mode the tab at position 7 restarts at the left edge one button-height
            // lower, beginning the second row.
            if (hotbarType == HotbarType.DOUBLE_ROW && hotbarButton.getTabType().getPosition() == 7) {
                previousRight = getLeftSide();
                top = getTop() + buttonHeight;
            }

            double xPos = previousRight + buttonWidth / 2;
            double yPos = top + buttonHeight / 2;

            hotbarButton.setAnchorX(xPos);
            hotbarButton.setAnchorY(yPos);
            hotbarButton.widgetWidth = buttonWidth;
            hotbarButton.widgetHeight = buttonHeight;
            hotbarButton.render();
            // Read after the size and anchor are set, so the next button chains from this one's
            // edge.
            previousRight = hotbarButton.getRightSide();
        }
    }

    public void toggleType() {
        if (hotbarType == HotbarType.SINGLE_ROW) {
            setHotbarType(HotbarType.DOUBLE_ROW);
            // The two factors are near inverses (2.3847 × 0.4193 ≈ 0.9999), so a round trip
            // roughly restores the size: 20 becomes 47.694, then about 19.998.
            widgetHeight *= 2.3847;
        }
        else {
            setHotbarType(HotbarType.SINGLE_ROW);
            widgetHeight *= .4193;
        }
        // setHotbarType has already saved the new type; the scaled size is stored and saved after
        // it.
        config.setProperty("size", widgetHeight + "");
        saveConfig();
    }

    public HotbarType getHotbarType() {
        return hotbarType;
    }

    public void setHotbarType(HotbarType hotbarType) {
        this.hotbarType = hotbarType;
        config.setProperty("type", this.hotbarType.name());
        saveConfig();
    }

    @Override
    protected void setupEditHudOptions() {
        // The dock option reaches the tab holder through the addon's HUD, since this widget holds
        // no reference to it.
        ClickableOption toggleDock = new ClickableOption((new StringTextComponent("Attach/Detach Panel")).func_211708_a(TextFormatting.WHITE)).setClickAction((x) -> MinescapeAddon.getInstance().getRsHud().getTabHolderWidget().toggleDock());
        ClickableOption toggleMode = new ClickableOption((new StringTextComponent("Single/Double Bar")).func_211708_a(TextFormatting.WHITE)).setClickAction((x -> toggleType()));
        ClickableOption mcInv = new ClickableOption((new StringTextComponent("Switch to Minecraft Inventory")).func_211708_a(TextFormatting.WHITE)).setClickAction((x -> Config.TOGGLE_OSRS_AND_MC_INV.set(!Config.TOGGLE_OSRS_AND_MC_INV.isToggled())));
        editHudOptions.add(toggleMode);
        editHudOptions.add(toggleDock);
        editHudOptions.add(mcInv);
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        // Propagates to the side panel, whose tick then hides all its tab children when this is
        // false.
        MinescapeAddon.getInstance().getRsHud().getTabHolderWidget().setVisible(visible);
    }

    public List<HotbarTabButton> getHotbarButtons() {
        return hotbarButtons;
    }

    public enum HotbarType {
        SINGLE_ROW,
        DOUBLE_ROW;

        public double getRatio(){
            if (this == HotbarType.SINGLE_ROW)
                return 14.0;
            else if (this == HotbarType.DOUBLE_ROW)
                return 3.18;
            else
                return 0.0;
        }

        public static HotbarType parseString(String type) {
            // Matches constant names ignoring case; any other string returns null instead of
            // throwing, and a null argument throws from equalsIgnoreCase.
            if (type.equalsIgnoreCase(DOUBLE_ROW.toString())) {
                return DOUBLE_ROW;
            }
            else if (type.equalsIgnoreCase(SINGLE_ROW.toString())) {
                return SINGLE_ROW;
            }
            else
                return null;
        }
    }
}

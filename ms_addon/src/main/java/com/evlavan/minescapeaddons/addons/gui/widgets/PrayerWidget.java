/*
 * Shows the player's prayer points in an info orb whose maximum is the prayer skill level, placed
 * and sized from this widget's saved config. The constructor reads position and size and builds
 * the InfoOrbWidget. Each render copies this widget's anchor and size into the orb, refreshes both
 * values from Player, and draws the orb.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.Player;
import com.evlavan.minescapeaddons.addons.skills.SkillType;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class PrayerWidget extends Widget {

    private Minecraft mc = Minecraft.func_71410_x();

    private String prayerIconLoc = "/other/minimap_orb_prayer_icon.png";
    private ResourceLocation prayerIcon;
    private Player player;
    private InfoOrbWidget infoOrb;

    private Color normalColor = new Color(77, 56, 115, 255);

    public PrayerWidget() {
        super("PrayerWidget", WidgetType.PRAYERWIDGET, true);
        this.player = MinescapeAddon.getInstance().player;
        this.prayerIcon = new ResourceLocation("ms_addon",
                "textures/gui/resource_vanilla" + prayerIconLoc);
        // If any of x, y or size is missing or not a number, setupConfig is called with the
        // exception and the values are read again; a failure on the second read is not caught.
        try {
            this.relativeAnchorX = Double.parseDouble(this.config.getProperty("x"));
            this.relativeAnchorY = Double.parseDouble(this.config.getProperty("y"));
            this.widgetHeight = Double.parseDouble(this.config.getProperty("size"));
        } catch (Exception ex) {
            this.setupConfig(ex);
            this.relativeAnchorX = Double.parseDouble(this.config.getProperty("x"));
            this.relativeAnchorY = Double.parseDouble(this.config.getProperty("y"));
            this.widgetHeight = Double.parseDouble(this.config.getProperty("size"));
        }
        // The width here is half the height, but render replaces it with 1.7 times the height; for
        // size 40 that is 20 now and 68 after the first render.
        this.widgetWidth = widgetHeight * 0.5;
        this.infoOrb =
                new InfoOrbWidget(anchorX, anchorY, widgetHeight,
                        this.player.getSkills().get(SkillType.PRAYER).getLevel(), player.getPrayer(),
                        this.normalColor, prayerIcon);

        this.setupEditHudOptions();
        this.setupInvOptions();
    }

    @Override
    public void render() {
        super.render();
        this.widgetWidth = this.widgetHeight * 1.7;
        // Position and size are copied on every render, so changes to this widget's anchor or size
        // reach the orb on the next frame.
        this.infoOrb.setAnchorX(this.anchorX);
        this.infoOrb.setAnchorY(this.anchorY);
        this.infoOrb.widgetHeight = this.widgetHeight;
        this.infoOrb.widgetWidth = this.widgetWidth;
        this.updatePrayer();
        this.infoOrb.render();
    }

    /**
     * Called on each render, so changes to the prayer level or to the current points show on the
     * next frame without rebuilding the orb.
     */
    public void updatePrayer() {
        this.infoOrb.setOrbMax(this.player.getSkills().get(SkillType.PRAYER).getLevel());
        this.infoOrb.setOrbCurrent(this.player.getPrayer());
    }
}

/*
 * A widget that is not configurable and draws the thurgo texture over its own box after the base
 * render has placed and sized it.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import com.evlavan.minescapeaddons.addons.gui.builders.BuilderUtils;

import net.minecraft.util.ResourceLocation;

/**
 * Thurgo, who talks the player through the HUD editor tutorial.
 */
public class ThurgoWidget extends Widget {
    private final ResourceLocation thurgo = new ResourceLocation("ms_addon", "textures/gui/thurgo.png");

    public ThurgoWidget() {
        super("Thurgo", WidgetType.BASIC, false);
        // A ratio of 1 makes the base render set the width equal to the height, so the picture
        // stays square.
        sizeRatio = 1.0;
    }

    @Override
    public void render() {
        // This runs first so that the anchor and width are up to date before the texture is drawn
        // at them.
        super.render();
        BuilderUtils.rectangle(getLeftSide(), getTop(), widgetWidth, widgetHeight, thurgo, 0);
    }
}

/*
 * Draws one hotbar tab as a stone background with the tab type's icon over it, sized and placed by
 * its creator rather than from config.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import com.evlavan.minescapeaddons.addons.gui.builders.BuilderUtils;
import com.evlavan.minescapeaddons.addons.hotbar.HotbarTabType;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class HotbarTabButton extends Widget {

    private Minecraft mc = Minecraft.func_71410_x();

    //textures
    private String tabStoneLoc = "/resizeable_mode/tab_stone_middle.png";
    private ResourceLocation tabStone;

    //other stuff
    private HotbarTabType tabType;
    private boolean isEnabled;

    public HotbarTabButton(HotbarTabType type, double anchorX, double anchorY, double widgetWidth, double widgetHeight){
        // Not config-backed: HotbarWidget supplies position and size here and overwrites them
        // before each render.
        super("HotbarTabButton", WidgetType.BASIC, false);

        //screen stuff
        tabType = type;

        this.anchorX = anchorX;
        this.anchorY = anchorY;
        this.widgetWidth = widgetWidth;
        this.widgetHeight = widgetHeight;
        tabStone = new ResourceLocation("ms_addon", "textures/gui/resource_vanilla" + tabStoneLoc);

        isEnabled = false;
    }

    @Override
    public void render() {
        // The stone is drawn first so the icon, drawn in the same rectangle, lands on top of it.
        BuilderUtils.rectangle(getLeftSide(), getTop(), getWidgetWidth(), getWidgetHeight(), tabStone, 0);
        BuilderUtils.rectangle(getLeftSide(), getTop(), getWidgetWidth(), getWidgetHeight(), tabType.getIcon(), 0);
    }

    public HotbarTabType getTabType(){
        return tabType;
    }
}

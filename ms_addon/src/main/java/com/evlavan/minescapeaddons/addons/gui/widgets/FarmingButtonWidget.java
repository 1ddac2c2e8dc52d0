/*
 * A HUD button that draws the farming skill icon over a coloured background that shows the state
 * of the farming timers. On each tick the colour is reset to red, turns yellow if a stage has
 * completed and green if a timer has finished. Rendering then draws that background with the icon
 * on top.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import com.evlavan.minescapeaddons.addons.gui.builders.BuilderUtils;
import com.evlavan.minescapeaddons.addons.gui.screens.farming.FarmingTimersScreen;
import com.evlavan.minescapeaddons.addons.skills.SkillType;

import java.awt.Color;

import net.minecraft.util.ResourceLocation;

public class FarmingButtonWidget extends Widget
{

    /**
     * The path is built from the skill's enum name in lower case, so it ends in skill/farming.png.
     */
    private ResourceLocation skillIcon = new ResourceLocation("ms_addon", "textures/gui/resource_vanilla/skill/" + SkillType.FARMING.name().toLowerCase() + ".png");

    public FarmingButtonWidget()
    {
        super("Farming Button", WidgetType.FARMINGBUTTONWIDGET, true, 1.0, 1.0, 0.6, 25);
        setupEditHudOptions();
        setupInvOptions();
    }

    @Override
    public void tick()
    {
        super.tick();
        // The checks run in order and each one overwrites the colour, so a finished timer's green
        // takes priority over yellow. An alpha of 169 out of 255 keeps every colour translucent.
        backgroundColor = new Color(243, 6, 6, 169).getRGB();
        if (FarmingTimersScreen.hasStageCompleted())
        {
            backgroundColor = new Color(255, 229, 0, 169).getRGB();
        }
        if (FarmingTimersScreen.isTimerFinished())
        {
            backgroundColor = new Color(9, 234, 33, 169).getRGB();
        }
    }

    @Override
    public void render()
    {
        super.render();
        // The background is drawn before the icon so the icon stays visible on top.
        drawBackground();
        BuilderUtils.rectangle(getLeftSide(), getTop(), widgetWidth, widgetHeight, skillIcon, 1.0);
    }
}

/*
 * Draws a round gauge with a number box beside it, showing orbCurrent against orbMax. drawOrb
 * works out where the orb and the box go, based on which half of the screen the anchor is in. It
 * then calls drawNumberBox, which draws a framed box and the current value in a colour that moves
 * from red to green. drawCircles draws the outlined disc and a coloured fill whose height follows
 * the ratio. Last come an overlay texture and the icon. The setters only store values, so changes
 * show on the next render.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets;

import com.mojang.blaze3d.systems.RenderSystem;
import com.evlavan.minescapeaddons.addons.gui.builders.BuilderUtils;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class InfoOrbWidget extends Widget {
    private Minecraft mc= Minecraft.func_71410_x();

    private String background_BrighterLoc= "/dialog/background_brighter.png";
    private String backgroundLoc= "/dialog/background.png";
    private ResourceLocation background_Brighter;
    private ResourceLocation background;
    private ResourceLocation orbIcon;
    private int orbMax;
    private int orbCurrent;
    private Color orbColor;

    /**
     * Width is always 1.7 times the height, so a height of 30 gives a width of 51. The two
     * background locations are built here from the path strings above.
     */
    public InfoOrbWidget(double anchorX, double anchorY, double widgetHeight, int orbMax, int orbCurrent, Color orbColor, ResourceLocation orbIcon){
        super("InfoOrb", WidgetType.BASIC, false);
        this.anchorX= anchorX;
        this.anchorY= anchorY;
        this.widgetHeight= widgetHeight;
        this.widgetWidth= this.widgetHeight*1.7;
        this.orbMax= orbMax;
        this.orbCurrent= orbCurrent;
        this.orbIcon= orbIcon;
        this.background_Brighter= new ResourceLocation("ms_addon", "textures/gui/resource_vanilla"+background_BrighterLoc);
        this.background= new ResourceLocation("ms_addon",
                "textures/gui/resource_vanilla"+backgroundLoc);
        this.orbColor= orbColor;
    }

    @Override
    public void render() {
        drawOrb();
    }

    public ResourceLocation getOrbIcon() {
        return orbIcon;
    }

    public void setOrbIcon(ResourceLocation orbIcon) {
        this.orbIcon = orbIcon;
    }

    public int getOrbMax() {
        return orbMax;
    }

    public void setOrbMax(int orbMax) {
        this.orbMax = orbMax;
    }

    public int getOrbCurrent() {
        return orbCurrent;
    }

    public void setOrbCurrent(int orbCurrent) {
        this.orbCurrent = orbCurrent;
    }

    private void drawOrb(){
        // The orb centre sits on anchorY, and its x is chosen below. The number box is placed on
        // the side of the anchor that faces the screen centre.
        double x=0, y= anchorY;
        double numbersLeft=0, numbersTop=0, numbersRight=0, numbersBottom=0;
        // In the top half, the box runs from a sixth of the height above the anchor down to an
        // eighth above the bottom. In the bottom half it is mirrored.
        if(isTopHalf()){
            numbersTop= anchorY-(widgetHeight/6);
            numbersBottom= getBottom()-(widgetHeight/8);
        }else{
            numbersTop= (getTop()+(widgetHeight/8));
            numbersBottom= anchorY+(widgetHeight/6);
        }
        // getBottom minus getTop is the diameter, so half of it puts the orb's edge on the outer
        // side. The box then stretches from the anchor towards the far side.
        if(isLeftHalf()){
            x= getLeftSide()+((getBottom()-getTop())/2);
            numbersLeft= anchorX;
            numbersRight= getRightSide();
        }else{
            x= getRightSide()-((getBottom()-getTop())/2);
            numbersLeft= getLeftSide();
            numbersRight= anchorX;
        }
        drawNumberBox(numbersLeft, numbersTop, numbersRight, numbersBottom);
        drawCircles(x, y);
        // The overlay is one height square, plus one pixel in height, and is centred on the orb.
        // The icon is 72% of the height: at a height of 50 it is 36 by 36, centred on (x, y).
        BuilderUtils.rectangle(x-(widgetHeight/2),getTop(), widgetHeight, widgetHeight+1,
                new ResourceLocation("ms_addon",
                        "textures/gui/orb_overlay.png"), 10);
        double iconWidth=widgetHeight*0.72, iconHeight=widgetHeight*0.72;
        BuilderUtils.rectangle(x - (iconWidth/2), y - (iconHeight/2), iconWidth, iconHeight, orbIcon, 10);
    }

    public void drawNumberBox(double left, double top, double right, double bottom){
        FontRenderer fontRenderer = mc.field_71466_p;
        // The box is filled with the brighter texture. Then the darker texture draws strips half
        // of 5.333% of the height thick along the top, bottom and left edges, which form a frame.
        mc.func_110434_K().func_110577_a(new ResourceLocation("ms_addon",
                "textures/gui/resource_vanilla"+background_BrighterLoc));
        BuilderUtils.drawRectWithTexture(0, left, top, right, bottom, -1, -1);

        mc.func_110434_K().func_110577_a(new ResourceLocation("ms_addon",
                "textures/gui/resource_vanilla"+backgroundLoc));
        BuilderUtils.drawRectWithTexture(0, left, top, right, top+
                ((widgetHeight* 0.05333f)/2), -1, -1);
        BuilderUtils.drawRectWithTexture(0, left, bottom-(
                (widgetHeight* 0.05333f)/2), right, bottom, -1, -1);
        BuilderUtils.drawRectWithTexture(0, left, top, left+
                ((widgetHeight* 0.05333f)/2), bottom, -1, -1);

        // For a ratio of 0.5 or more, green stays full and red falls. At 0.75, redPercent is 0.5,
        // red is 128, and the colour is (128,255,0). Below 0.5 red stays 255 and green rises. At
        // 0.25, green is 128, so the colour is (255,127,0). At 0 the colour is pure red.
        double percent= (double) orbCurrent / orbMax;
        int red=0, green=0;
        double redPercent= percent-.5; redPercent/=0.5;
        if(redPercent <0){redPercent=0;}
        if(redPercent >100){redPercent=100;}
        red=255-(int)(255.0*redPercent);
        double greenPercent=0;
        if(percent < .5){
            greenPercent=percent/0.5;
            if(greenPercent <0){greenPercent=0;}
            if(greenPercent >100){greenPercent=100;}
            green=255-(int)(255.0*greenPercent);
        }
        int fontColor= Color.WHITE.getRGB();
        // If orbCurrent exceeds orbMax, red goes negative and the text falls back to white. At a
        // ratio of 1.5, redPercent is 2 and red is -255.
        if(red >=0 && red <=255 && green >=0 && green <=255){
            fontColor= new Color(red, 255-green, 0, 255).getRGB();
        }

        // The text scales with the widget, with 25 units of height per step, but never shrinks
        // below 1. Positions are divided by scale because they are drawn inside the scaled matrix.
        double scale=widgetHeight/25;
        if(scale<1){scale=1;}

        RenderSystem.pushMatrix();
        RenderSystem.scaled(scale,scale,scale);
        if(isLeftHalf()){
            fontRenderer.func_175063_a(orbCurrent+"", ((float)right- (float)((right-left)/2)-((float)fontRenderer.func_78256_a(orbCurrent+"") * (float)scale/3))/(float)scale,
                    (((float)(top+((bottom-top)/2)))-((float)(9*scale/2)))/(float)scale, fontColor);
        }else{
            // When the orb is on the right, the usable right edge moves left by one orb diameter,
            // so the number is centred in the part of the box that the orb does not cover.
            right = getRightSide()-(getBottom()-getTop());
            fontRenderer.func_175063_a(orbCurrent+"", ((float)right-((float)(right-left)/2)-((float)fontRenderer.func_78256_a(orbCurrent+"") * (float)scale/3))/(float)scale,
                    (((float)(top+((bottom-top)/2)))-((float)(9*scale/2.25)))/(float)scale, fontColor);
        }
        RenderSystem.popMatrix();
    }

    private void drawCircles(double x, double y){

        int color= new Color(0,0,0,255).getRGB();
        float PI=(float)Math.PI;
        // A step of PI/100 over 2*PI gives about 200 vertices for the outline loop. The outline's
        // thickness is 9.333% of the height.
        double inc=PI/100;
        double max=2*PI;
        float r=(float)(getBottom()-getTop())/2;

        GL11.glEnable(GL11.GL_LINE_SMOOTH);//Enable anti aliasing to make the line looks not so ugly
        GL11.glLineWidth((float)widgetHeight* 0.09333f);//The thickness of the circle

        mc.func_110434_K().func_110577_a(new ResourceLocation("ms_addon",
                "textures/gui/resource_vanilla"+backgroundLoc));
        GL11.glBegin(GL11.GL_LINE_LOOP);
        for(double d = 0;d<max;d+=inc)
        {
            GL11.glVertex2f((float)Math.cos(d)*r+(float)x,(float)Math.sin(d)*r+(float)y);
        }
        GL11.glEnd();

        // The disc is filled with horizontal strips half a unit tall, one per angle step. The step
        // is PI/(3.2*height), so a height of 50 gives about 160 strips across half a turn. Only
        // angles from a quarter to about three quarters of a turn are used. With screen y growing
        // downward, this runs from the bottom point through the leftmost point to the top. Each
        // strip is mirrored about x to span the full chord. This pass paints the whole disc black.
        inc=PI/(widgetHeight* 3.2);
        for(double d=0; d<=max; d+=inc){
            double circlePercentageLeft= d/max;
            if((circlePercentageLeft >= .25 && circlePercentageLeft <= .76)){
                double left= Math.cos(d)*r+x;
                double top=Math.sin(d)*r+y;
                double right=x+(x-left);
                double bottom= top+0.5;
                BuilderUtils.drawRect(-1, left, top, right, bottom, color, color);
            }
        }

        // The coloured pass stops at 0.26 plus 0.49 times the ratio. A ratio of 0 fills only near
        // the bottom, 0.5 fills up to about the middle line, and 1 fills up to the top. The fill
        // follows the angle, not the area.
        double percentageToDraw= (double)orbCurrent/orbMax;
        for(double d=0; d<=max; d+=inc){
            double circlePercentageLeft= d/max;
            if((circlePercentageLeft >= .25 && circlePercentageLeft <= .76)){
                if(circlePercentageLeft< (percentageToDraw*0.49)+.26) {
                    double left= Math.cos(d)*r+x;
                    double top=Math.sin(d)*r+y;
                    double right=x+(x-left);
                    double bottom= top+0.5;
                    BuilderUtils.drawRect(-1, left, top, right, bottom,
                            orbColor.getRGB(), orbColor.getRGB());
                }
            }
        }
    }

    public void setOrbColor(Color orbColor) {
        this.orbColor = orbColor;
    }
}

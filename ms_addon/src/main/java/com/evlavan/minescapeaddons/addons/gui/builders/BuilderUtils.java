/*
 * Static GUI drawing helpers, each of which pushes one quad through the shared Tessellator.
 * drawToolTipBox layers nine drawRect calls into a bordered box, and drawRect itself draws an
 * untextured quad with a vertical colour gradient. Both rectangle overloads and scaledRect bind a
 * texture and map it onto one quad; scaledRect places its quad relative to an anchor at the bottom
 * right of the screen. drawRectWithTexture matches drawRect but never touches texturing. Every
 * helper sets blend and shading state before drawing and puts it back to fixed values afterwards.
 */
package com.evlavan.minescapeaddons.addons.gui.builders;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import org.lwjgl.opengl.GL11;

public class BuilderUtils {

    /**
     * Draws a tooltip background box
     * @param zLevel z-level for rectangle to get drawn on
     * @param leftSideBx left side of bounding box x-pos
     * @param topBx top of bounding box y-pos
     * @param rightSideBx right side of bounding box x-pos
     * @param bottomBx bottom of bounding box y-pos
     */
    public static void drawToolTipBox(int zLevel, double leftSideBx, double topBx, double rightSideBx, double bottomBx)
    {
        // The first five calls draw the outer frame: top strip, bottom strip, filled body, then
        // left and right strips. All are one unit thick and use the same colour at both ends, so
        // they come out flat. For a box from (0,0) to (100,20), the top strip covers x 1 to 99 and
        // y 0 to 1, and the side strips start at y 1, so the four one-unit corner squares are
        // never painted.
        drawRect(zLevel, leftSideBx + 1, topBx, rightSideBx - 1, topBx + 1, -267386864, -267386864);
        drawRect(zLevel, leftSideBx + 1, bottomBx - 1, rightSideBx - 1, bottomBx, -267386864, -267386864);
        drawRect(zLevel, leftSideBx + 1, topBx + 1, rightSideBx - 1, bottomBx - 1, -267386864, -267386864);
        drawRect(zLevel, leftSideBx, topBx + 1, leftSideBx + 1, bottomBx - 1, -267386864, -267386864);
        drawRect(zLevel, rightSideBx - 1, topBx + 1, rightSideBx, bottomBx - 1, -267386864, -267386864);
        // Next comes an inner border, inset one unit and drawn after the body so it blends over
        // it. The side strips fade from the first border colour at the top to the second at the
        // bottom. The top line uses the first colour flat and the bottom line the second, so the
        // lines meet the sides without a colour jump.
        drawRect(zLevel, leftSideBx + 1, topBx + 2, leftSideBx + 2, bottomBx - 2, 1347420415, 1344798847);
        drawRect(zLevel, rightSideBx - 2, topBx + 2, rightSideBx - 1, bottomBx - 2, 1347420415, 1344798847);
        drawRect(zLevel, leftSideBx + 1, topBx + 1, rightSideBx - 1, topBx + 2, 1347420415, 1347420415);
        drawRect(zLevel, leftSideBx + 1, bottomBx - 2, rightSideBx - 1, bottomBx - 1, 1344798847, 1344798847);
    }


    /**
     * width adds to x and height adds to y. E.g. x 10, y 20, height 5, width 8 gives corners
     * (10,25), (10,20), (18,20), (18,25).
     */
    public static void rectangle(double x, double y, double height, double width, ResourceLocation rsIcon, Boolean shrink) {
        Minecraft.func_71410_x().func_228018_at_().func_198107_o();
        Minecraft.func_71410_x().func_228018_at_().func_198087_p();
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tessellator.func_178180_c();
        RenderSystem.pushMatrix();
        RenderSystem.enableBlend();

        // The icon is bound before the quad is built, so the texture coordinates below sample it.
        // Each vertex gets only a position and texture coordinates, no colour.
        Minecraft.func_71410_x().field_71446_o.func_110577_a(rsIcon);

        // Corners are stored flat as x,y pairs in drawing order, starting with the corner at y +
        // height and then going round through (x, y), (x + width, y) and (x + width, y + height).
        List<Double> corners = new ArrayList<Double>();
        corners.add(x);
        corners.add(y + height);
        corners.add(x);
        corners.add(y);
        corners.add(x + width);
        corners.add(y);
        corners.add(x + width);
        corners.add(y + height);

        // scale all corners down to three quarters
        if (shrink)
        {
            // Shrinking scales positions as well as sizes, so the quad also moves toward the
            // origin. With x 10, y 20, width 8 and height 5, it spans x 7.5 to 13.5 and y 15 to
            // 18.75. A null shrink throws a NullPointerException when it is unboxed.
            for (int i = 0; i < corners.size(); i++)
            {
                corners.set(i, (corners.get(i)) * 0.75);
            }
        }


        bufferBuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        // UVs (0,1), (0,0), (1,0) and (1,1) map the whole texture once, with its v = 1 edge on the
        // y + height side. Depth is fixed at -90.
        bufferBuilder.func_225582_a_(corners.get(0), corners.get(1), -90.0F).func_225583_a_(0.0F, 1.0F).func_181675_d();
        bufferBuilder.func_225582_a_(corners.get(2), corners.get(3), -90.0F).func_225583_a_(0.0F, 0.0F).func_181675_d();
        bufferBuilder.func_225582_a_(corners.get(4), corners.get(5), -90.0F).func_225583_a_(1.0F, 0.0F).func_181675_d();
        bufferBuilder.func_225582_a_(corners.get(6), corners.get(7), -90.0F).func_225583_a_(1.0F, 1.0F).func_181675_d();
        tessellator.func_78381_a();
        RenderSystem.disableBlend();
        RenderSystem.popMatrix();
    }

    /**
     * Draws the same quad as the shrink overload, never scaled, at the caller's z instead of -90.
     */
    public static void rectangle(double x, double y, double height, double width, ResourceLocation rsIcon, double zLevel) {
        Minecraft.func_71410_x().func_228018_at_().func_198107_o();
        Minecraft.func_71410_x().func_228018_at_().func_198087_p();
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tessellator.func_178180_c();
        RenderSystem.pushMatrix();
        RenderSystem.enableBlend();

        Minecraft.func_71410_x().field_71446_o.func_110577_a(rsIcon);

        List<Double> corners = new ArrayList<Double>();
        corners.add(x);
        corners.add(y + height);
        corners.add(x);
        corners.add(y);
        corners.add(x + width);
        corners.add(y);
        corners.add(x + width);
        corners.add(y + height);

        bufferBuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        bufferBuilder.func_225582_a_(corners.get(0), corners.get(1), zLevel).func_225583_a_(0.0F, 1.0F).func_181675_d();
        bufferBuilder.func_225582_a_(corners.get(2), corners.get(3), zLevel).func_225583_a_(0.0F, 0.0F).func_181675_d();
        bufferBuilder.func_225582_a_(corners.get(4), corners.get(5), zLevel).func_225583_a_(1.0F, 0.0F).func_181675_d();
        bufferBuilder.func_225582_a_(corners.get(6), corners.get(7), zLevel).func_225583_a_(1.0F, 1.0F).func_181675_d();
        tessellator.func_78381_a();
        RenderSystem.disableBlend();
        RenderSystem.popMatrix();
    }

    public static void scaledRect(double xOffset, double yOffset, double height, double width, ResourceLocation rsIcon, Boolean shrink) {
        // The anchor is the screen width and height multiplied by half of func_198100_s; when that
        // value is 2, the anchor is the plain scaled width and height.
        float posScale = (float) Minecraft.func_71410_x().func_228018_at_().func_198100_s() / 2f;
        // When func_198100_s returns 4, posScale is 2 and a screenWidth of 480 puts the anchor at
        // x 960. A return value of 3 gives a fractional posScale of 1.5, because the division is
        // done in float.
        int screenWidth = Minecraft.func_71410_x().func_228018_at_().func_198107_o();
        int screenHeight = Minecraft.func_71410_x().func_228018_at_().func_198087_p();

        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferBuilder = tessellator.func_178180_c();
        RenderSystem.pushMatrix();
        RenderSystem.enableBlend();

        Minecraft.func_71410_x().field_71446_o.func_110577_a(rsIcon);

        // Offsets are subtracted from the anchor. With anchor (480,270), xOffset 10, yOffset 20,
        // height 5, width 8, the quad spans x 470 to 478 and y 250 to 255.
        List<Double> corners = new ArrayList<Double>();
        // These are offsets to subtract from the anchor. They follow the same corner pattern as
        // rectangle, but height and width are taken away instead of added.
        corners.add(xOffset);
        corners.add(yOffset);
        corners.add(xOffset);
        corners.add(yOffset - height);
        corners.add(xOffset - width);
        corners.add(yOffset - height);
        corners.add(xOffset - width);
        corners.add(yOffset);

        // scale all corners down to three quarters
        if (shrink)
        {
            // Shrinking scales the offsets before they are subtracted, so the quad slides toward
            // the anchor as it shrinks. With the example above, it then spans x 472.5 to 478.5 and
            // y 255 to 258.75.
            for (int i = 0; i < corners.size(); i++)
            {
                corners.set(i, (corners.get(i)) * 0.75);
            }
        }

        // corners are measured from the bottom right of the screen
        bufferBuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        // With a positive height, the first vertex lies at the smaller y but takes v = 1, and the
        // second lies at the larger y and takes v = 0. This is the reverse of rectangle's vertical
        // mapping.
        bufferBuilder.func_225582_a_(screenWidth * posScale - corners.get(0), screenHeight * posScale - corners.get(1), -90.0F).func_225583_a_(0.0F, 1.0F).func_181675_d();
        bufferBuilder.func_225582_a_(screenWidth * posScale - corners.get(2), screenHeight * posScale - corners.get(3), -90.0F).func_225583_a_(0.0F, 0.0F).func_181675_d();
        bufferBuilder.func_225582_a_(screenWidth * posScale - corners.get(4), screenHeight * posScale - corners.get(5), -90.0F).func_225583_a_(1.0F, 0.0F).func_181675_d();
        bufferBuilder.func_225582_a_(screenWidth * posScale - corners.get(6), screenHeight * posScale - corners.get(7), -90.0F).func_225583_a_(1.0F, 1.0F).func_181675_d();
        tessellator.func_78381_a();
        RenderSystem.disableBlend();
        RenderSystem.popMatrix();
    }

    /**
     * draw a rectangle with a vertical color gradient
     * @param zLevel Z to draw on
     * @param left left side x-cord
     * @param top top side y-cord
     * @param right right side x-cord
     * @param bottom bottom side y-cord
     * @param startColor first color in the gradient
     * @param endColor second color in the gradient
     */
    public static void drawRect(int zLevel, double left, double top, double right, double bottom, int startColor, int endColor) {
        // Each colour is packed as 0xAARRGGBB. Shifting and masking extracts one byte, and
        // dividing by 255 maps it to 0..1, so 0x80402010 gives alpha 128/255 ≈ 0.50, red ≈ 0.25,
        // green ≈ 0.13 and blue ≈ 0.06. The & 255 mask drops the sign bits that >> brings in for
        // negative colours, so alpha values above 127 still decode correctly.
        float startAlpha = (float)(startColor >> 24 & 255) / 255.0F;
        float startRed = (float)(startColor >> 16 & 255) / 255.0F;
        float startGreen = (float)(startColor >> 8 & 255) / 255.0F;
        float startBlue = (float)(startColor & 255) / 255.0F;
        float endAlpha = (float)(endColor >> 24 & 255) / 255.0F;
        float endRed = (float)(endColor >> 16 & 255) / 255.0F;
        float endGreen = (float)(endColor >> 8 & 255) / 255.0F;
        float endBlue = (float)(endColor & 255) / 255.0F;
        // Texturing is turned off so only the vertex colours show. The alpha test is off so
        // low-alpha pixels are not discarded, and smooth shading interpolates the top colour into
        // the bottom one.
        RenderSystem.disableTexture();
        RenderSystem.enableBlend();
        RenderSystem.disableAlphaTest();
        RenderSystem.defaultBlendFunc();
        RenderSystem.shadeModel(GL11.GL_SMOOTH);
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        // The two top vertices get the start colour and the two bottom ones the end colour.
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
        buffer.func_225582_a_(right, top, zLevel).func_227885_a_(startRed, startGreen, startBlue, startAlpha).func_181675_d();
        buffer.func_225582_a_(left, top, zLevel).func_227885_a_(startRed, startGreen, startBlue, startAlpha).func_181675_d();
        buffer.func_225582_a_(left, bottom, zLevel).func_227885_a_(endRed, endGreen, endBlue, endAlpha).func_181675_d();
        buffer.func_225582_a_(right, bottom, zLevel).func_227885_a_(endRed, endGreen, endBlue, endAlpha).func_181675_d();
        tessellator.func_78381_a();
        // State is reset to fixed values, not to what it was before the call: flat shading,
        // blending off, alpha test and texturing on. A caller that had blending enabled will find
        // it disabled afterwards.
        RenderSystem.shadeModel(GL11.GL_FLAT);
        RenderSystem.disableBlend();
        RenderSystem.enableAlphaTest();
        RenderSystem.enableTexture();
    }

    /**
     * Builds the same gradient quad as drawRect, but texturing is neither disabled nor re-enabled.
     * Whatever texture state the caller left stays in effect, and each vertex still gets only a
     * position and a colour.
     */
    public static void drawRectWithTexture(int zLevel, double left, double top, double right, double bottom, int startColor, int endColor) {
        float startAlpha = (float)(startColor >> 24 & 255) / 255.0F;
        float startRed = (float)(startColor >> 16 & 255) / 255.0F;
        float startGreen = (float)(startColor >> 8 & 255) / 255.0F;
        float startBlue = (float)(startColor & 255) / 255.0F;
        float endAlpha = (float)(endColor >> 24 & 255) / 255.0F;
        float endRed = (float)(endColor >> 16 & 255) / 255.0F;
        float endGreen = (float)(endColor >> 8 & 255) / 255.0F;
        float endBlue = (float)(endColor & 255) / 255.0F;
        RenderSystem.enableBlend();
        RenderSystem.disableAlphaTest();
        RenderSystem.defaultBlendFunc();
        RenderSystem.shadeModel(GL11.GL_SMOOTH);
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
        buffer.func_225582_a_(right, top, zLevel).func_227885_a_(startRed, startGreen, startBlue, startAlpha).func_181675_d();
        buffer.func_225582_a_(left, top, zLevel).func_227885_a_(startRed, startGreen, startBlue, startAlpha).func_181675_d();
        buffer.func_225582_a_(left, bottom, zLevel).func_227885_a_(endRed, endGreen, endBlue, endAlpha).func_181675_d();
        buffer.func_225582_a_(right, bottom, zLevel).func_227885_a_(endRed, endGreen, endBlue, endAlpha).func_181675_d();
        tessellator.func_78381_a();
        RenderSystem.shadeModel(GL11.GL_FLAT);
        RenderSystem.disableBlend();
        // Texturing is not re-enabled here because this method never turned it off.
        RenderSystem.enableAlphaTest();
    }
}

// Stand-in for Minecraft's render state calls (not the game): they draw nothing.
package com.mojang.blaze3d.systems;

/**
 * Each method has an empty body and changes no render state, unlike Minecraft's RenderSystem,
 * which sets OpenGL state.
 */
public class RenderSystem {
    public static void pushMatrix() {
    }

    public static void popMatrix() {
    }

    public static void scaled(double x, double y, double z) {
    }

    public static void scalef(float x, float y, float z) {
    }

    public static void translatef(float x, float y, float z) {
    }

    public static void color4f(float red, float green, float blue, float alpha) {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void enableTexture() {
    }

    public static void disableTexture() {
    }

    public static void enableAlphaTest() {
    }

    public static void disableAlphaTest() {
    }

    public static void defaultBlendFunc() {
    }

    public static void shadeModel(int mode) {
    }
}

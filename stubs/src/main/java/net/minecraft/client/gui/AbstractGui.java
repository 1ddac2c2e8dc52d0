// Stand-in for Minecraft's GUI base (not the game): quads draw nothing.
package net.minecraft.client.gui;

public abstract class AbstractGui {
    public static void blit(int x, int y, int blitOffset, float u, float v, int width, int height, int textureHeight, int textureWidth) {
    }
}

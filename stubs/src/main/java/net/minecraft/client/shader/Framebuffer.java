// Stand-in for Minecraft's framebuffer (not the game).
package net.minecraft.client.shader;

public class Framebuffer {
}

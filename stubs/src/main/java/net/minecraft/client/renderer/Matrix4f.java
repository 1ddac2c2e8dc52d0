// Stand-in for Minecraft's matrix (not the game).
package net.minecraft.client.renderer;

public class Matrix4f {
}

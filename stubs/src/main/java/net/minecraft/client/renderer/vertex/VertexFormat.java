// Stand-in for Minecraft's vertex format (not the game).
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}

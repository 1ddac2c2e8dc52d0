// Stand-in for Minecraft's game renderer (not the game).
package net.minecraft.client.renderer;

public class GameRenderer {
    public final FirstPersonRenderer field_78516_c = new FirstPersonRenderer();
}

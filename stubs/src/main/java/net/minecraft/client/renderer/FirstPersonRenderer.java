// Stand-in for Minecraft's first person hand renderer (not the game).
package net.minecraft.client.renderer;

import net.minecraft.util.Hand;

public class FirstPersonRenderer {
    public void func_187460_a(Hand hand) {
    }
}

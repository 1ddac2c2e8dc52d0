// Stand-in for Minecraft's item renderer (not the game): items drawn in a GUI are recorded.
package net.minecraft.client.renderer;

import net.minecraft.client.main.Main;
import net.minecraft.item.ItemStack;

public class ItemRenderer {
    public float field_77023_b;

    public void func_175042_a(ItemStack stack, int x, int y) {
        if (!stack.func_190926_b()) {
            Main.draw("item> " + x + " " + y + " \"" + stack.func_200301_q().getString() + "\" " + stack.func_190916_E());
        }
    }
}

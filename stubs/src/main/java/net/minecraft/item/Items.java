// Stand-in for Minecraft's item list (not the game): air, and one plain item the launcher names.
package net.minecraft.item;

public class Items {
    public static final Item field_190931_a = new Item(new Item.Properties());
    public static final Item field_151121_aF = new Item(new Item.Properties());
}

// Stand-in for Minecraft's container listener (not the game).
package net.minecraft.inventory.container;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public interface IContainerListener {
    void func_71110_a(Container container, NonNullList<ItemStack> items);

    void func_71111_a(Container container, int slotIndex, ItemStack stack);

    void func_71112_a(Container container, int property, int value);
}

// Stand-in for Minecraft's player inventory (not the game): 36 main stacks (0-8 the hotbar), 4 armor
// (feet to head) and the off hand, indexed 0-35, 36-39 and 40.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    public int field_70461_c;
    public final PlayerEntity field_70458_d;
    private ItemStack heldByMouse = ItemStack.field_190927_a;

    public PlayerInventory(PlayerEntity player) {
        this.field_70458_d = player;
    }

    /** The stack the mouse carries in an open container. */
    public ItemStack func_70445_o() {
        // Always empty here, as nothing sets it.
        return heldByMouse;
    }

    public ItemStack func_70448_g() {
        return field_70462_a.get(field_70461_c);
    }

    @Override
    public int func_70302_i_() {
        return 41;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        // Every index from 40 up reads the off hand here; Minecraft returns the empty stack past
        // 40.
        return index < 36 ? field_70462_a.get(index) : index < 40 ? field_70460_b.get(index - 36) : field_184439_c.get(0);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index < 36) {
            field_70462_a.set(index, stack);
        } else if (index < 40) {
            field_70460_b.set(index - 36, stack);
        } else {
            field_184439_c.set(0, stack);
        }
    }
}

// Stand-in for Minecraft's armor stand (not the game): a named entity at a position, wearing nothing.
package net.minecraft.entity.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ArmorStandEntity extends LivingEntity {
    public ArmorStandEntity(World world, String name, double x, double y, double z) {
        super(world, name);
        func_70107_b(x, y, z);
    }

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        return ItemStack.field_190927_a;
    }
}

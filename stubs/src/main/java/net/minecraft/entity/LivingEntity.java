// Stand-in for Minecraft's living entity (not the game): body and head facing, held and worn items.
package net.minecraft.entity;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
    public float field_70761_aq;
    public float field_70758_at;
    public float field_70759_as;
    public boolean field_82175_bq;

    protected LivingEntity(World world, String name) {
        super(world, name);
    }

    public abstract ItemStack func_184582_a(EquipmentSlotType slot);

    public ItemStack func_184586_b(Hand hand) {
        return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND);
    }

    public void func_184609_a(Hand hand) {
        field_82175_bq = true;
    }
}

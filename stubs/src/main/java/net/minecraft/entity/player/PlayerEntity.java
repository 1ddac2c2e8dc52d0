// Stand-in for Minecraft's player (not the game): inventory, its container and the open container.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    public final PlayerContainer field_71069_bz;
    public Container field_71070_bA;

    protected PlayerEntity(World world, String name) {
        super(world, name);
        // Always true here; Minecraft passes whether the world is not remote, which is false on
        // the client.
        field_71069_bz = new PlayerContainer(field_71071_by, true, this);
        field_71070_bA = field_71069_bz;
    }

    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        if (slot == EquipmentSlotType.MAINHAND) {
            return field_71071_by.func_70448_g();
        }
        return field_71071_by.func_70301_a(slot == EquipmentSlotType.OFFHAND ? 40 : 36 + slot.func_188454_b());
    }

    public abstract boolean func_184812_l_();

    public void func_184821_cY() {
    }

    public void func_71053_j() {
        field_71070_bA = field_71069_bz;
    }
}

// Stand-in for Minecraft's item (not the game), with Forge's armor model hook.
package net.minecraft.item;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

public class Item {
    public Item(Item.Properties properties) {
    }

    /** Forge: the model worn for this item, or null for the vanilla one. */
    public <A extends BipedModel<?>> A getArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlotType slot, A defaultModel) {
        return null;
    }

    public static class Properties {
    }
}

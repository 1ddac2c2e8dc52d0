/*
 * Robe armor item that swaps its worn model for one the shared proxy returns for the given slot;
 * the wearer, stack and default model are unused.
 */
package com.evlavan.minescapeaddons.addons.armor.item.mystic;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.ItemStack;

public class MysticRobesItem extends ArmorItem {

    public MysticRobesItem(IArmorMaterial materialIn, EquipmentSlotType slot, Properties builder) {
        super(materialIn, slot, builder);
    }

    /**
     * The cast to A is unchecked, so any mismatch between the proxy's model and the expected type
     * is not caught here.
     */
    public <A extends BipedModel<?>> A getArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlotType slotType, A defaultModel) {
        return (A) MinescapeAddon.PROXY.getMysticRobesModel(slotType);
    }
}

/*
 * Armor item whose worn model comes from the shared proxy, picked by equipment slot alone; the
 * entity, stack and default model passed in never affect it.
 */
package com.evlavan.minescapeaddons.addons.armor.item;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.ItemStack;

public class MetalArmorItem extends ArmorItem {

    public MetalArmorItem(IArmorMaterial materialIn, EquipmentSlotType slot, Properties builder) {
        super(materialIn, slot, builder);
    }

    /**
     * The proxy's result is cast unchecked to A, so the model it returns for each slot must fit
     * the caller's expected type.
     */
    public <A extends BipedModel<?>> A getArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlotType slotType, A defaultModel) {
        return (A) MinescapeAddon.PROXY.getMetalArmorModel(slotType);
    }
}

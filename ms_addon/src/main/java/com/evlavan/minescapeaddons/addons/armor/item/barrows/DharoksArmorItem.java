/*
 * Armor piece that hands rendering to a proxy-supplied model keyed by equipment slot, so the
 * wearer, stack and default model never influence which model is drawn.
 */
package com.evlavan.minescapeaddons.addons.armor.item.barrows;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.ItemStack;

public class DharoksArmorItem extends ArmorItem {

    public DharoksArmorItem(IArmorMaterial materialIn, EquipmentSlotType slot, Properties builder) {
        super(materialIn, slot, builder);
    }

    /**
     * The result is cast without a check to the caller's type A, so the proxy must return a
     * matching BipedModel subtype for each slot.
     */
    public <A extends BipedModel<?>> A getArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlotType slotType, A defaultModel) {
        return (A)MinescapeAddon.PROXY.getDharoksArmorModel(slotType);
    }
}

/*
 * Barrows armor piece whose rendered model is looked up on the shared proxy by slot only, ignoring
 * the wearer, the item stack and the default model.
 */
package com.evlavan.minescapeaddons.addons.armor.item.barrows;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.ItemStack;

public class AhrimsArmorItem extends ArmorItem {

    public AhrimsArmorItem(IArmorMaterial materialIn, EquipmentSlotType slot, Properties builder) {
        super(materialIn, slot, builder);
    }

    /**
     * The cast to A is unchecked, so a proxy model of the wrong type would fail only where the
     * caller uses it, not here.
     */
    @Override
    public <A extends BipedModel<?>> A getArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlotType slotType, A defaultModel) {
        return (A)MinescapeAddon.PROXY.getAhrimsArmorModel(slotType);
    }
}

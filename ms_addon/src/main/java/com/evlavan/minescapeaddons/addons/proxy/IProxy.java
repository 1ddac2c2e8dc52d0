package com.evlavan.minescapeaddons.addons.proxy;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.inventory.EquipmentSlotType;

/**
 * Side-dependent parts. A server draws nothing, so by default no armor has a model.
 */
public interface IProxy {
    default BipedModel<?> getMetalArmorModel(EquipmentSlotType slot) {
        return null;
    }

    default BipedModel<?> getAhrimsArmorModel(EquipmentSlotType slot) {
        return null;
    }

    default BipedModel<?> getDharoksArmorModel(EquipmentSlotType slot) {
        return null;
    }

    default BipedModel<?> getMysticRobesModel(EquipmentSlotType slot) {
        return null;
    }
}

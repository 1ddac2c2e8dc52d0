package com.evlavan.minescapeaddons.addons.proxy;

import com.evlavan.minescapeaddons.addons.armor.model.barrows.AhrimArmorModel;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.inventory.EquipmentSlotType;

/**
 * The client's armor models: the project has Ahrim's skirt, worn in the legs slot. The other sets
 * have no model yet and keep the defaults.
 */
public class ClientProxy implements IProxy {
    private final AhrimArmorModel ahrimsSkirt = new AhrimArmorModel(1.0F);

    @Override
    public BipedModel<?> getAhrimsArmorModel(EquipmentSlotType slot) {
        return slot == EquipmentSlotType.LEGS ? ahrimsSkirt : null;
    }
}

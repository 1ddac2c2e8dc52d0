/*
 * Declares a biped model with no parts of its own, passing modelSize, 0.0f and a 64 by 64 texture
 * to BipedModel.
 */
package com.evlavan.minescapeaddons.addons.armor.model.barrows;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.LivingEntity;

public class GuthansSkirtModel extends BipedModel<LivingEntity> {

    public GuthansSkirtModel(float modelSize) {
        super(modelSize, 0.0f, 64, 64);
    }

}

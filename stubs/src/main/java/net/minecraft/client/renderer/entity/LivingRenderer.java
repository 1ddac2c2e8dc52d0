// Stand-in for Minecraft's living entity renderer (not the game): it holds the entity's model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.LivingEntity;

public class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M entityModel;

    public LivingRenderer(M model) {
        this.entityModel = model;
    }

    public M func_217764_d() {
        return entityModel;
    }
}

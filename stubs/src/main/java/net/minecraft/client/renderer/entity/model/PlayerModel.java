// Stand-in for Minecraft's player model (not the game): the biped parts and the skin's wear layers.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends BipedModel<T> {
    public ModelRenderer field_178734_a = new ModelRenderer(this);
    public ModelRenderer field_178732_b = new ModelRenderer(this);
    public ModelRenderer field_178731_d = new ModelRenderer(this);
    public ModelRenderer field_178733_c = new ModelRenderer(this);
    public ModelRenderer field_178730_v = new ModelRenderer(this);

    public PlayerModel(float modelSize, boolean smallArms) {
        super(modelSize, 0.0F, 64, 64);
    }
}

// Stand-in for Minecraft's biped model (not the game): head, body, arms and legs.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class BipedModel<T extends LivingEntity> extends EntityModel<T> {
    public ModelRenderer field_78116_c;
    public ModelRenderer field_78115_e;
    public ModelRenderer field_178723_h;
    public ModelRenderer field_178724_i;
    public ModelRenderer field_178721_j;
    public ModelRenderer field_178722_k;

    public BipedModel(float modelSize) {
        this(modelSize, 0.0F, 64, 32);
    }

    /**
     * Parts get no boxes or pivots, and modelSize and yOffset are ignored, unlike the game's
     * model.
     */
    public BipedModel(float modelSize, float yOffset, int textureWidth, int textureHeight) {
        field_78090_t = textureWidth;
        field_78089_u = textureHeight;
        field_78116_c = new ModelRenderer(this);
        field_78115_e = new ModelRenderer(this);
        field_178723_h = new ModelRenderer(this);
        field_178724_i = new ModelRenderer(this);
        field_178721_j = new ModelRenderer(this);
        field_178722_k = new ModelRenderer(this);
    }
}

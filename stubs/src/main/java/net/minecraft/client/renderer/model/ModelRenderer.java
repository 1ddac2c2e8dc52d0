// Stand-in for Minecraft's model part (not the game): pivot, rotation, boxes, children, visibility.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78806_j = true;
    private final List<ModelRenderer> children = new ArrayList<>();
    private final List<float[]> boxes = new ArrayList<>();

    public ModelRenderer(Model model) {
    }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    public void func_78792_a(ModelRenderer child) {
        children.add(child);
    }

    public ModelRenderer func_78784_a(int textureX, int textureY) {
        // Ignored here; Minecraft stores the offset for the boxes added after it.
        return this;
    }

    public ModelRenderer func_228303_a_(float x, float y, float z, float width, float height, float depth, float grow, boolean mirror) {
        boxes.add(new float[] {x, y, z, width, height, depth, grow});
        return this;
    }
}

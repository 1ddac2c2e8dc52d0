// Stand-in for Minecraft's model (not the game): rendering one is recorded.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.main.Main;

public abstract class Model {
    public int field_78090_t = 64;
    public int field_78089_u = 32;

    public void func_225598_a_(MatrixStack matrix, IVertexBuilder buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        Main.draw("model> " + getClass().getSimpleName());
    }
}

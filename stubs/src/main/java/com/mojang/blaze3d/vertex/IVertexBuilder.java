// Stand-in for Minecraft's vertex sink (not the game): vertices go nowhere.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
    default IVertexBuilder func_225582_a_(double x, double y, double z) {
        return this;
    }

    default IVertexBuilder func_225583_a_(float u, float v) {
        return this;
    }

    default IVertexBuilder func_227885_a_(float red, float green, float blue, float alpha) {
        return this;
    }

    default void func_181675_d() {
    }
}

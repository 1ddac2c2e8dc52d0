// Stand-in for Minecraft's buffer builder (not the game): draws nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder implements IVertexBuilder {
    public void func_181668_a(int mode, VertexFormat format) {
    }
}

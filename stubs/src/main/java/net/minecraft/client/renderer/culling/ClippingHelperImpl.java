// Stand-in for Minecraft's frustum (not the game).
package net.minecraft.client.renderer.culling;

import net.minecraft.client.renderer.Matrix4f;

public class ClippingHelperImpl {
    public ClippingHelperImpl(Matrix4f projection, Matrix4f modelView) {
    }
}

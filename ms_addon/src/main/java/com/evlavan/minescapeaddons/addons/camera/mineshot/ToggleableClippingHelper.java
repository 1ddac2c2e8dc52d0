/*
 * Extends the game's ClippingHelperImpl frustum culler, building it from a projection matrix and a
 * model-view matrix passed straight to the parent constructor.
 */
package com.evlavan.minescapeaddons.addons.camera.mineshot;

import net.minecraft.client.renderer.Matrix4f;
import net.minecraft.client.renderer.culling.ClippingHelperImpl;

public class ToggleableClippingHelper extends ClippingHelperImpl {


    public ToggleableClippingHelper(Matrix4f projectionMatrix, Matrix4f modelViewMatrix) {
        super(projectionMatrix, modelViewMatrix);
    }
}

/*
 * Holds one package-private Framebuffer field, which the empty constructor leaves unassigned.
 */
package com.evlavan.minescapeaddons.addons.camera;

import net.minecraft.client.shader.Framebuffer;

public class CameraSetup {

    Framebuffer buffer;

    public CameraSetup(){

    }
}

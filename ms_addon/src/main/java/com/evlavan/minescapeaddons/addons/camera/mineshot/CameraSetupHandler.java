/*
 * Declares a public class that has no fields, methods or constructors of its own.
 */
package com.evlavan.minescapeaddons.addons.camera.mineshot;

public class CameraSetupHandler {
}

/*
 * Declares a class implementing PrivateAccessor that adds no fields or methods of its own.
 */
package com.evlavan.minescapeaddons.addons.camera.mineshot;

public class OrthoViewHandler implements PrivateAccessor {
}

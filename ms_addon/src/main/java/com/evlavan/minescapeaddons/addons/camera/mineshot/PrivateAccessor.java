/*
 * Declares a public interface with no methods, constants or nested types.
 */
package com.evlavan.minescapeaddons.addons.camera.mineshot;

public interface PrivateAccessor {
}

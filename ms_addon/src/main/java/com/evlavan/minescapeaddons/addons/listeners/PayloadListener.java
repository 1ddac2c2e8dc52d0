/*
 * Declares an empty class alongside the other listeners, defining no state, methods or subscribed
 * handlers.
 */
package com.evlavan.minescapeaddons.addons.listeners;

public class PayloadListener {
}

/*
 * Server-side proxy that implements IProxy and adds no members of its own.
 */
package com.evlavan.minescapeaddons.addons.proxy;

public class DedicatedServerProxy implements IProxy {
}

/*
 * Builds the mod's one SimpleChannel, named ms_addon:mod_api, and registers the two packet types
 * on it. Each type is registered with its encoder, decoder and handler, and gets a numeric id.
 */
package com.evlavan.minescapeaddons.addons.proxy.packets;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class PacketHandler {

    /**
     * The same version string is offered to peers and required from both client and server, so a
     * peer is accepted only when its version equals it.
     */
    private static final String PROTOCOL_VERSION = NetworkRegistry.ACCEPTVANILLA;
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("ms_addon", "mod_api"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);
    // add packets here -> INSTANCE.registerMessage(id, clazz, encoder, decoder, handler).
    public static void registerMessages() {
        // Post-increment gives MinescapePacket id 0 and TestPacket id 1. Reordering these calls
        // changes which id each class is sent under.
        int index = 0;
        INSTANCE.registerMessage(index++, MinescapePacket.class, MinescapePacket::encode, MinescapePacket::decode, MinescapePacket.Handler::handle);
        INSTANCE.registerMessage(index++, TestPacket.class, TestPacket::encode, TestPacket::decode, TestPacket.Handler::handle);
    }


}

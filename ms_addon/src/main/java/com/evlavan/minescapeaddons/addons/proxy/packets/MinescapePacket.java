/*
 * Network message that carries one double. PacketHandler registers its static encode and decode
 * functions and its handler on the shared channel. Decoding reads a single double from the buffer.
 */
package com.evlavan.minescapeaddons.addons.proxy.packets;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class MinescapePacket {

    private final double message;

    public MinescapePacket(double message) {
        this.message = message;
    }

    public static void encode(MinescapePacket packet, PacketBuffer buffer) {}

    public static MinescapePacket decode(PacketBuffer buffer) {
        return new MinescapePacket(buffer.readDouble());
    }

    public static class Handler {

        /**
         * The print is queued with enqueueWork, so it runs later on the main thread, not on the
         * network thread. The packet is marked handled right away.
         */
        public static void handle(MinescapePacket packet, Supplier<NetworkEvent.Context> context) {
            context.get().enqueueWork(() -> System.out.println("Packet Handled: " + packet.message));
            context.get().setPacketHandled(true);
        }
    }
}

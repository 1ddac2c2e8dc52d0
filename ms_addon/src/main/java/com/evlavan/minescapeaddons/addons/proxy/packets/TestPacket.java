/*
 * Network message that carries a String. It is registered on PacketHandler's channel as id 1.
 * Decoding builds the message from the buffer's second byte array. The handler queues a print of
 * it on the main thread and marks the packet handled.
 */
package com.evlavan.minescapeaddons.addons.proxy.packets;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class TestPacket {

    private final String message;

    public TestPacket(String message) {
        this.message = message;
    }


    public static void encode(TestPacket packet, PacketBuffer buffer) {}

    public static TestPacket decode(PacketBuffer buffer) {
        // the first byte array is skipped, the second one holds the message
        buffer.func_179251_a();
        // new String(byte[]) decodes the bytes with the platform's default charset.
        return new TestPacket(new String(buffer.func_179251_a()));
    }

    public static class Handler {

        public static void handle(TestPacket packet, Supplier<NetworkEvent.Context> context) {
            context.get().enqueueWork(() -> System.out.println("Packet test Handled: " + packet.message));
            context.get().setPacketHandled(true);
        }

    }

}

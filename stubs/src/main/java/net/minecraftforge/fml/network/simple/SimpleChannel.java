// Stand-in for Forge's simple channel (not Forge): messages by discriminator; a received payload's
// first byte picks the message, which is decoded and handed to its handler.
package net.minecraftforge.fml.network.simple;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Integer, Message<?>> messages = new TreeMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder,
                                      Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        // The encoder is dropped, since this stub has no sending side; Forge keeps it to write the
        // messages its send methods put out.
        messages.put(index, new Message<>(messageType, decoder, handler));
    }

    /** The registered message types, by discriminator. */
    public Map<Integer, Class<?>> messageTypes() {
        // Forge's channel has no such method or receive(byte[]); both exist only in this stub.
        Map<Integer, Class<?>> types = new TreeMap<>();
        messages.forEach((index, message) -> types.put(index, message.type));
        return types;
    }

    /** A payload from the server on this channel. */
    public void receive(byte[] payload) {
        PacketBuffer buffer = new PacketBuffer(Unpooled.wrappedBuffer(payload));
        int index = buffer.readByte() & 0xFF;
        Message<?> message = messages.get(index);
        if (message == null) {
            throw new IllegalArgumentException("Unknown discriminator " + index + " on " + name);
        }
        message.handle(buffer);
    }

    private static class Message<MSG> {
        final Class<MSG> type;
        final Function<PacketBuffer, MSG> decoder;
        final BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler;

        Message(Class<MSG> type, Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
            this.type = type;
            this.decoder = decoder;
            this.handler = handler;
        }

        void handle(PacketBuffer buffer) {
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(decoder.apply(buffer), () -> context);
        }
    }
}

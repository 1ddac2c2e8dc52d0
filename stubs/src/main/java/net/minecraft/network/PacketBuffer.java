// Stand-in for Minecraft's packet buffer (not the game): the game's wire format over netty's buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public byte readByte() {
        return buf.readByte();
    }

    public double readDouble() {
        return buf.readDouble();
    }

    /** A VarInt: seven bits a byte, low bits first, the high bit set while more follow. */
    public int func_150792_a() {
        int value = 0;
        int shift = 0;
        byte current;
        do {
            current = buf.readByte();
            value |= (current & 0x7F) << shift;
            shift += 7;
            if (shift > 35) {
                throw new RuntimeException("VarInt too big");
            }
        } while ((current & 0x80) != 0);
        return value;
    }

    /** A VarInt length, then that many bytes. */
    public byte[] func_179251_a() {
        int length = func_150792_a();
        if (length > buf.readableBytes()) {
            throw new IndexOutOfBoundsException("ByteArray with size " + length + " is bigger than the " + buf.readableBytes() + " bytes left");
        }
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        return bytes;
    }
}

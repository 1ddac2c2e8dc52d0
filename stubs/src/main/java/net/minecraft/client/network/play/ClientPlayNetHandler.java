// Stand-in for Minecraft's client connection (not the game): packets sent to the server are printed.
package net.minecraft.client.network.play;

import net.minecraft.network.IPacket;

public class ClientPlayNetHandler {
    public void func_147297_a(IPacket<?> packet) {
        System.out.println("packet> " + packet);
    }
}

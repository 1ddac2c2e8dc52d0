// Stand-in for Minecraft's close-window packet (not the game).
package net.minecraft.network.play.client;

import net.minecraft.network.IPacket;

public class CCloseWindowPacket implements IPacket<Object> {
    private final int windowId;

    public CCloseWindowPacket(int windowId) {
        this.windowId = windowId;
    }

    @Override
    public String toString() {
        return "CCloseWindowPacket window " + windowId;
    }
}

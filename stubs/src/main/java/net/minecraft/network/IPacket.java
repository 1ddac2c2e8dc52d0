// Stand-in for Minecraft's packet type (not the game).
package net.minecraft.network;

public interface IPacket<T> {
}

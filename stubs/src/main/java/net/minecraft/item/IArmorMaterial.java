// Stand-in for Minecraft's armor material (not the game).
package net.minecraft.item;

public interface IArmorMaterial {
}

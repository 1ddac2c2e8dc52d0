// Stand-in for Minecraft's block faces (not the game).
package net.minecraft.util;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}

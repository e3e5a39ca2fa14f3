// Stand-in for the host's (Minecraft's) enum of this name.
package net.minecraft.core;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}

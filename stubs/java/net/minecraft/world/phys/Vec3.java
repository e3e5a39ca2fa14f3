// Stand-in for the host's (Minecraft's) class of this name: a point or motion in three doubles.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
}

// Stand-in for the host's (Minecraft's) class of this name: what a ray or projectile hit.
package net.minecraft.world.phys;

public abstract class HitResult {
}

// Stand-in for the host's (Minecraft's) interface of this name: a particle and its options.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}

// Stand-in for the host's (Minecraft's) class of this name: the particle kinds the project uses.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123750_ = new SimpleParticleType("minecraft:heart"); // HEART
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>("minecraft:block"); // BLOCK
    public static final SimpleParticleType f_175829_ = new SimpleParticleType("minecraft:wax_off"); // WAX_OFF
}

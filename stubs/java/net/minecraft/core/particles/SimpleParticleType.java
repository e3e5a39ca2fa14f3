// Stand-in for the host's (Minecraft's) class of this name: a particle kind with no options.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(String id) {
        super(id);
    }

    @Override
    public SimpleParticleType getType() {
        return this;
    }
}

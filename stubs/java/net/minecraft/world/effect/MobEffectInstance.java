// Stand-in for the host's (Minecraft's) class of this name: an effect with its duration, amplifier and flags.
package net.minecraft.world.effect;

import net.minecraft.nbt.CompoundTag;

/**
 * An effect with a fixed duration, amplifier and flags, saved to and read from a tag.
 */
public class MobEffectInstance {
    private final MobEffect effect;
    private final int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean visible;
    private final boolean showIcon;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffect m_19544_() {
        return effect;
    }

    public int m_19557_() {
        return duration;
    }

    public int m_19564_() {
        return amplifier;
    }

    public boolean m_19571_() {
        return ambient;
    }

    public boolean m_19572_() {
        return visible;
    }

    public boolean m_19575_() {
        return showIcon;
    }

    public CompoundTag m_19555_(CompoundTag tag) {
        tag.m_128405_("Id", effect.getId());
        tag.m_128405_("Amplifier", amplifier);
        tag.m_128405_("Duration", duration);
        tag.m_128379_("Ambient", ambient);
        tag.m_128379_("ShowParticles", visible);
        tag.m_128379_("ShowIcon", showIcon);
        return tag;
    }

    /**
     * An unknown Id gives an instance with a null effect here, not null as in the host; missing
     * ShowParticles or ShowIcon read false here, where the host defaults them to true.
     */
    public static MobEffectInstance load(CompoundTag tag) {
        return new MobEffectInstance(MobEffect.m_19453_(tag.m_128451_("Id")), tag.m_128451_("Duration"),
                tag.m_128451_("Amplifier"), tag.getBoolean("Ambient"), tag.getBoolean("ShowParticles"), tag.getBoolean("ShowIcon"));
    }

    @Override
    public String toString() {
        return effect + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}

// Stand-in for the host's (Minecraft's) enum of this name.
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL
}

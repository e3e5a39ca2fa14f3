// Stand-in for the host's (Minecraft's) interface of this name.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundSource;

public interface Saddleable {
    void m_5853_(@Nullable SoundSource source);

    boolean isSaddled();
}

// Stand-in for the host's (Minecraft's) class of this name: where a mob wants to look.
package net.minecraft.world.entity.ai.control;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class LookControl {
    @Nullable
    private Entity lookAt;

    public void m_24960_(Entity entity, float maxYaw, float maxPitch) {
        lookAt = entity;
    }

    @Nullable
    public Entity getLookAt() {
        return lookAt;
    }
}

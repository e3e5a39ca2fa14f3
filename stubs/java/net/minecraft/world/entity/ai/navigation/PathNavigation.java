// Stand-in for the host's (Minecraft's) class of this name: where a mob is walking to.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    @Nullable
    private Entity destination;

    public boolean m_5624_(Entity entity, double speed) {
        destination = entity;
        return true;
    }

    public void m_26573_() {
        destination = null;
    }

    public boolean isDone() {
        return destination == null;
    }

    @Nullable
    public Entity getDestination() {
        return destination;
    }
}

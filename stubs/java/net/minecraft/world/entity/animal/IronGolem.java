// Stand-in for the host's (Minecraft's) class of this name: a golem that may be player-created; it has no ambient sound.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class IronGolem extends Mob {
    private boolean playerCreated;

    public IronGolem(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
    }

    public void m_28887_(boolean playerCreated) {
        this.playerCreated = playerCreated;
    }

    public boolean isPlayerCreated() {
        return playerCreated;
    }
}

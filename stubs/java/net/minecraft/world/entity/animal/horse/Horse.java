// Stand-in for the host's (Minecraft's) class of this name.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A horse with the horse ambient sound.
 */
public class Horse extends AbstractHorse {
    public Horse(EntityType<? extends Horse> type, Level level) {
        super(type, level);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.HORSE_AMBIENT;
    }
}

// Stand-in for the host's (Minecraft's) class of this name.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Unlike the game, construction needs no entity type.
 */
public class Witch extends Monster {
    public static final EntityType<Witch> TYPE = new EntityType<>("minecraft:witch", 0.6f, 1.95f);

    public Witch(Level level) {
        super(TYPE, level);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.WITCH_AMBIENT;
    }
}

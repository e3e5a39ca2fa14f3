// Stand-in for the host's (Minecraft's) class of this name: an animal with its own ambient sound.
package net.minecraft.world.entity.animal;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Cow extends Animal {
    public static final EntityType<Cow> TYPE = new EntityType<>("minecraft:cow", 0.9f, 1.4f);

    public Cow(Level level) {
        super(TYPE, level);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.COW_AMBIENT;
    }
}

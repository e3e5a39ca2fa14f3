// Stand-in for the host's (Minecraft's) class of this name: a mob with an age; below 0 it is a baby.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class AgeableMob extends Mob {
    private int age;

    protected AgeableMob(EntityType<?> type, Level level) {
        super(type, level);
    }

    public void m_146762_(int age) {
        this.age = age;
    }

    public boolean isBaby() {
        return age < 0;
    }
}

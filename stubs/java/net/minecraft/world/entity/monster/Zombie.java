// Stand-in for the host's (Minecraft's) class of this name.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public static final EntityType<Zombie> TYPE = new EntityType<>("minecraft:zombie", 0.6f, 1.95f);

    public Zombie(Level level) {
        super(TYPE, level);
    }
}

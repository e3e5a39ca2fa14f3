// Stand-in for the host's (Minecraft's) class of this name.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class SnowGolem extends Mob {
    public static final EntityType<SnowGolem> TYPE = new EntityType<>("minecraft:snow_golem", 0.7f, 1.9f);

    public SnowGolem(Level level) {
        super(TYPE, level);
    }
}

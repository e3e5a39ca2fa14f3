// Stand-in for the host's (Minecraft's) class of this name.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
    protected Projectile(EntityType<?> type, Level level) {
        super(type, level);
    }
}

// Stand-in for the host's (Minecraft's) class of this name: a thrown splash or lingering potion.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ThrownPotion extends Projectile {
    public static final EntityType<ThrownPotion> TYPE = new EntityType<>("minecraft:potion", 0.25f, 0.25f);

    public ThrownPotion(Level level, double x, double y, double z) {
        super(TYPE, level);
        m_6034_(x, y, z);
    }
}

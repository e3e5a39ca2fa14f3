// Stand-in for the host's (Minecraft's) class of this name: a lingering potion cloud, as wide as twice its radius and half a block high.
package net.minecraft.world.entity;

import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class AreaEffectCloud extends Entity {
    public static final EntityType<AreaEffectCloud> TYPE = new EntityType<>("minecraft:area_effect_cloud", 6.0f, 0.5f);
    private Potion potion = Potions.f_43598_;
    private float radius = 3.0f;

    public AreaEffectCloud(Level level, double x, double y, double z) {
        super(TYPE, level);
        m_6034_(x, y, z);
    }

    public Potion m_146791_() {
        return potion;
    }

    public void setPotion(Potion potion) {
        this.potion = potion;
    }

    public float m_19743_() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    public AABB m_20191_() {
        return new AABB(m_20185_() - radius, m_20186_(), m_20189_() - radius, m_20185_() + radius, m_20186_() + 0.5, m_20189_() + radius);
    }
}

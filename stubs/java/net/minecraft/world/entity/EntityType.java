// Stand-in for the host's (Minecraft's) class of this name: a kind of entity, its id and its size.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.horse.Horse;

public class EntityType<T extends Entity> {
    public static final EntityType<Horse> f_20457_ = new EntityType<>("minecraft:horse", 1.3964844f, 1.6f); // HORSE
    public static final EntityType<IronGolem> f_20460_ = new EntityType<>("minecraft:iron_golem", 1.4f, 2.7f); // IRON_GOLEM

    private final String id;
    private final float width;
    private final float height;

    public EntityType(String id, float width, float height) {
        this.id = id;
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return id;
    }
}

// Stand-in for the host's (Minecraft's) class of this name: an item stack lying or flying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    public static final EntityType<ItemEntity> TYPE = new EntityType<>("minecraft:item", 0.25f, 0.25f);
    private final ItemStack item;
    private int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(TYPE, level);
        m_6034_(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    public void m_32010_(int delay) {
        pickupDelay = delay;
    }

    public int getPickUpDelay() {
        return pickupDelay;
    }
}

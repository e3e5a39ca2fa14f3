// Stand-in for the host's (Minecraft's) class of this name: an item type, its durability, stack size and whether it is food.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Derives names from the registry id and fixes all traits at construction.
 */
public class Item implements ItemLike {
    private final int maxDamage;
    private final int maxStackSize;
    private final boolean edible;

    public Item(Properties properties) {
        this.maxDamage = properties.maxDamage;
        this.maxStackSize = properties.maxDamage > 0 ? 1 : properties.maxStackSize;
        this.edible = properties.edible;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public String getDescriptionId() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.getNamespace() + "." + id.m_135815_().replace('/', '.');
    }

    public String getDescriptionId(ItemStack stack) {
        return getDescriptionId();
    }

    public Component m_41466_() {
        return Component.m_237115_(getDescriptionId());
    }

    public Component getName(ItemStack stack) {
        return Component.m_237115_(getDescriptionId(stack));
    }

    public boolean m_41472_() {
        return edible;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
    }

    public static class Properties {
        private int maxDamage;
        private int maxStackSize = 64;
        private boolean edible;

        public Properties durability(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }

        /**
         * Unlike the game, which throws when durability is already set, this accepts any size, and
         * the constructor still gives damageable items 1.
         */
        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties food() {
            this.edible = true;
            return this;
        }
    }
}

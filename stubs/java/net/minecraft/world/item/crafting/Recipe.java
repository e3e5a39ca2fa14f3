// Stand-in for the host's (Minecraft's) interface of this name: a recipe over a container.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    boolean m_5818_(C container, Level level);

    ItemStack m_5874_(C container, RegistryAccess registryAccess);

    boolean m_8004_(int width, int height);

    ItemStack getResultItem(RegistryAccess registryAccess);

    ResourceLocation getId();

    RecipeSerializer<?> m_7707_();
}

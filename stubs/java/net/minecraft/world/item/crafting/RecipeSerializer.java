// Stand-in for the host's (Minecraft's) interface of this name: reads a recipe from JSON and the network, and writes it.
package net.minecraft.world.item.crafting;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    RecipeSerializer<SmeltingRecipe> SMELTING_RECIPE = new SimpleCookingSerializer<>(SmeltingRecipe::new, 200);

    T m_6729_(ResourceLocation recipeId, JsonObject json);

    @Nullable
    T m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer);

    void m_6178_(FriendlyByteBuf buffer, T recipe);
}

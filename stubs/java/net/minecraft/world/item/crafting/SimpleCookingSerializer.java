// Stand-in for the host's (Minecraft's) class of this name: reads a cooking recipe's group, category, ingredient, result, experience and cooking time.
package net.minecraft.world.item.crafting;

import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class SimpleCookingSerializer<T extends AbstractCookingRecipe> implements RecipeSerializer<T> {
    private final CookieBaker<T> factory;
    private final int defaultCookingTime;

    public SimpleCookingSerializer(CookieBaker<T> factory, int defaultCookingTime) {
        this.factory = factory;
        this.defaultCookingTime = defaultCookingTime;
    }

    /** "result" is an item id, or an object with "item". */
    @Override
    public T m_6729_(ResourceLocation recipeId, JsonObject json) {
        String group = json.has("group") ? json.get("group").getAsString() : "";
        CookingBookCategory category = json.has("category")
                ? CookingBookCategory.valueOf(json.get("category").getAsString().toUpperCase()) : CookingBookCategory.MISC;
        // Only an object is read as the ingredient here. Minecraft also accepts an array of
        // ingredients.
        Ingredient ingredient = Ingredient.fromJson(json.getAsJsonObject("ingredient"));
        JsonElement resultJson = json.get("result");
        // The object form reads only "item" here and always gives a count of one. Minecraft builds
        // the stack from that object, so its "count" applies too.
        String resultId = resultJson.isJsonObject() ? resultJson.getAsJsonObject().get("item").getAsString() : resultJson.getAsString();
        Item result = ForgeRegistries.ITEMS.getValue(new ResourceLocation(resultId));
        if (result == null) {
            throw new IllegalStateException("Item: " + resultId + " does not exist");
        }
        float experience = json.has("experience") ? json.get("experience").getAsFloat() : 0.0f;
        int cookingTime = json.has("cookingtime") ? json.get("cookingtime").getAsInt() : defaultCookingTime;
        return factory.m_44352_(recipeId, group, category, ingredient, new ItemStack(result), experience, cookingTime);
    }

    @Override
    public T m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
        String group = buffer.read();
        CookingBookCategory category = buffer.m_130066_(CookingBookCategory.class);
        Ingredient ingredient = Ingredient.of(buffer.<List<Item>>read().toArray(new Item[0]));
        ItemStack result = buffer.read();
        return factory.m_44352_(recipeId, group, category, ingredient, result, buffer.read(), buffer.read());
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, T recipe) {
        buffer.write(recipe.group).m_130068_(recipe.category).write(recipe.ingredient.getItems())
                .write(recipe.result.m_41777_()).write(recipe.experience).write(recipe.cookingTime);
    }

    /** Its one method is create, m_44352_ at run time: the mod's lambda implements it under that name. */
    public interface CookieBaker<T extends AbstractCookingRecipe> {
        T m_44352_(ResourceLocation id, String group, CookingBookCategory category, Ingredient ingredient,
                 ItemStack result, float experience, int cookingTime);
    }
}

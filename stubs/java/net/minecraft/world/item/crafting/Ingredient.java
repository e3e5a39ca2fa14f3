// Stand-in for the host's (Minecraft's) class of this name: the items a recipe slot accepts.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    public static Ingredient of(Item... items) {
        return new Ingredient(List.of(items));
    }

    /** Reads {"item": id}; an unknown item is an error, as in the game. */
    public static Ingredient fromJson(JsonObject json) {
        String id = json.get("item").getAsString();
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        if (item == null) {
            throw new IllegalArgumentException("Unknown item '" + id + "'");
        }
        return of(item);
    }

    @Override
    public boolean test(ItemStack stack) {
        return !stack.m_41619_() && items.contains(stack.m_41720_());
    }

    public List<Item> getItems() {
        return items;
    }
}

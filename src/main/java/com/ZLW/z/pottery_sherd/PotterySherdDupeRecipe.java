/*
 * Defines a crafting recipe that turns a finished pottery sherd in slot 4 of a 3×3 grid, with a
 * configured number of clay-filled slots around it, into the matching unfinished sherd item.
 * m_5818_ decides a match from config flags and the grid contents. m_5874_ maps the sherd's
 * registry path through SHERD_TO_UNFINISHED and looks the result up in the "z_mod" item registry.
 * The nested Serializer rebuilds instances from JSON or the network, and m_7707_ reports the
 * serializer registered in UnfinishedPotterySherdRecipes.
 */
package com.ZLW.z.pottery_sherd;

import com.ZLW.z.Config;
import com.ZLW.z.init.recipes.UnfinishedPotterySherdRecipes;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class PotterySherdDupeRecipe extends CustomRecipe {

    /**
     * Keys are bare registry paths of finished sherds, with no namespace. Values are paths under
     * "z_mod" and must equal the names registered in UnfinishedPotterySherd, or m_5874_ yields an
     * empty stack for that sherd.
     */
    private static final Map<String, String> SHERD_TO_UNFINISHED = new HashMap<>();
    static {
        SHERD_TO_UNFINISHED.put("angler_pottery_sherd", "unfinished_pottery_sherd/unfinished_angler_pottery_sherd");
        SHERD_TO_UNFINISHED.put("archer_pottery_sherd", "unfinished_pottery_sherd/unfinished_archer_pottery_sherd");
        SHERD_TO_UNFINISHED.put("arms_up_pottery_sherd", "unfinished_pottery_sherd/unfinished_arms_up_pottery_sherd");
        SHERD_TO_UNFINISHED.put("blade_pottery_sherd", "unfinished_pottery_sherd/unfinished_blade_pottery_sherd");
        SHERD_TO_UNFINISHED.put("brewer_pottery_sherd", "unfinished_pottery_sherd/unfinished_brewer_pottery_sherd");
        SHERD_TO_UNFINISHED.put("burn_pottery_sherd", "unfinished_pottery_sherd/unfinished_burn_pottery_sherd");
        SHERD_TO_UNFINISHED.put("danger_pottery_sherd", "unfinished_pottery_sherd/unfinished_danger_pottery_sherd");
        SHERD_TO_UNFINISHED.put("explorer_pottery_sherd", "unfinished_pottery_sherd/unfinished_explorer_pottery_sherd");
        SHERD_TO_UNFINISHED.put("friend_pottery_sherd", "unfinished_pottery_sherd/unfinished_friend_pottery_sherd");
        SHERD_TO_UNFINISHED.put("heart_pottery_sherd", "unfinished_pottery_sherd/unfinished_heart_pottery_sherd");
        SHERD_TO_UNFINISHED.put("heartbreak_pottery_sherd", "unfinished_pottery_sherd/unfinished_heartbreak_pottery_sherd");
        SHERD_TO_UNFINISHED.put("howl_pottery_sherd", "unfinished_pottery_sherd/unfinished_howl_pottery_sherd");
        SHERD_TO_UNFINISHED.put("miner_pottery_sherd", "unfinished_pottery_sherd/unfinished_miner_pottery_sherd");
        SHERD_TO_UNFINISHED.put("mourner_pottery_sherd", "unfinished_pottery_sherd/unfinished_mourner_pottery_sherd");
        SHERD_TO_UNFINISHED.put("plenty_pottery_sherd", "unfinished_pottery_sherd/unfinished_plenty_pottery_sherd");
        SHERD_TO_UNFINISHED.put("prize_pottery_sherd", "unfinished_pottery_sherd/unfinished_prize_pottery_sherd");
        SHERD_TO_UNFINISHED.put("sheaf_pottery_sherd", "unfinished_pottery_sherd/unfinished_sheaf_pottery_sherd");
        SHERD_TO_UNFINISHED.put("shelter_pottery_sherd", "unfinished_pottery_sherd/unfinished_shelter_pottery_sherd");
        SHERD_TO_UNFINISHED.put("skull_pottery_sherd", "unfinished_pottery_sherd/unfinished_skull_pottery_sherd");
        SHERD_TO_UNFINISHED.put("snort_pottery_sherd", "unfinished_pottery_sherd/unfinished_snort_pottery_sherd");
    }

    public PotterySherdDupeRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        // Config is read on every call, so the current values of enableDupe and clayCost decide
        // each match.
        if (!Config.potteryDupe_enableDupe) return false;
        // A grid of any other size, such as 2×2, never matches; m_8004_ applies the same rule.
        if (container.m_39347_() != 3 || container.m_39346_() != 3) return false;

        ItemStack center = container.m_8020_(4);
        if (center.m_41619_()) return false;

        ResourceLocation key = ForgeRegistries.ITEMS.getKey(center.m_41720_());
        if (key == null) return false;
        String path = key.m_135815_();
        // The test uses substrings of the path alone, so an item from any namespace whose path
        // holds "pottery_sherd" passes here even when SHERD_TO_UNFINISHED lacks it, and m_5874_
        // then returns an empty stack.
        if (!path.contains("pottery_sherd") || path.contains("unfinished")) return false;

        // surrounding slots must be clay balls or empty
        int needed = Config.potteryDupe_clayCost;
        int found = 0;
        // The loop counts occupied slots, not item counts. With clayCost 4, four clay slots
        // (stacks of any size) and four empty ones give found = 4 and a match, while five clay
        // slots give 5 and no match. A clayCost of 0 needs all eight outer slots empty, and a
        // clayCost above 8 can never match.
        for (int i = 0; i < 9; i++) {
            if (i == 4) continue;
            ItemStack s = container.m_8020_(i);
            // Any other item in an outer slot rejects the grid at once, before counting finishes.
            if (!s.m_41619_() && s.m_41720_() != Items.f_42461_) return false; // require clay ball
            if (!s.m_41619_()) found++;
        }
        return found == needed;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
        ItemStack center = container.m_8020_(4);
        // m_5874_ does not recheck the config flag, the grid size or the clay; those rules are
        // enforced only in m_5818_.
        if (center.m_41619_()) return ItemStack.f_41583_;

        ResourceLocation key = ForgeRegistries.ITEMS.getKey(center.m_41720_());
        if (key == null) return ItemStack.f_41583_;
        String path = key.m_135815_();

        // map completed sherd path to unfinished item path
        String unfinishedName = SHERD_TO_UNFINISHED.get(path);
        // A path missing from the map, for example a sherd from another namespace, ends here with
        // the empty stack.
        if (unfinishedName == null) return ItemStack.f_41583_;

        // The unfinished item is looked up by name on each call, and a null result falls back to
        // the empty stack.
        Item unfinished = ForgeRegistries.ITEMS.getValue(new ResourceLocation("z_mod", unfinishedName));
        if (unfinished == null) return ItemStack.f_41583_;

        // The output count is always 1, however many clay slots were used.
        return new ItemStack(unfinished, 1);
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return width == 3 && height == 3;
    }

    /**
     * get() resolves only after UnfinishedPotterySherdRecipes.register has run on the mod bus.
     */
    @Override
    public RecipeSerializer<?> m_7707_() {
        return UnfinishedPotterySherdRecipes.POTTERY_SHERD_DUPE_SERIALIZER.get();
    }

    /**
     * JSON carries no data for this recipe: m_6729_ ignores the object and always uses MISC. The
     * network pair writes the category and reads it back, so the client gets the server's value.
     */
    public static class Serializer implements RecipeSerializer<PotterySherdDupeRecipe> {
        @Override
        public PotterySherdDupeRecipe m_6729_(ResourceLocation recipeId, JsonObject json) {
            return new PotterySherdDupeRecipe(recipeId, CraftingBookCategory.MISC);
        }

        @Override
        public PotterySherdDupeRecipe m_8005_(ResourceLocation recipeId, FriendlyByteBuf buffer) {
            return new PotterySherdDupeRecipe(recipeId, buffer.m_130066_(CraftingBookCategory.class));
        }

        @Override
        public void m_6178_(FriendlyByteBuf buffer, PotterySherdDupeRecipe recipe) {
            // This must stay in step with m_8005_, which reads back exactly this one enum value.
            buffer.m_130068_(recipe.m_245232_());
        }
    }
}

package com.ZLW.z.init.recipes;

import com.ZLW.z.Config;
import com.ZLW.z.pottery_sherd.PotterySherdDupeRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCookingSerializer;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class UnfinishedPotterySherdRecipes {

    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "z_mod");

    /**
     * Recipe JSON files name this serializer as "z_mod:pottery_sherd_dupe"; renaming it leaves
     * those files without a serializer.
     */
    public static final RegistryObject<RecipeSerializer<PotterySherdDupeRecipe>> POTTERY_SHERD_DUPE_SERIALIZER = SERIALIZERS.register(
            "pottery_sherd_dupe",
            PotterySherdDupeRecipe.Serializer::new
    );

    /**
     * Fires each unfinished sherd back into its sherd. The recipe files name the input and the result;
     * the cooking time and experience are the config's smeltTime and smeltExp when the recipe is built.
     */
    public static final RegistryObject<RecipeSerializer<SmeltingRecipe>> POTTERY_SHERD_SMELTING_SERIALIZER = SERIALIZERS.register(
            "unfinished_pottery_sherd_smelting",
            () -> new SimpleCookingSerializer<>((id, group, category, ingredient, result, experience, cookingTime) ->
                    new SmeltingRecipe(id, group, category, ingredient, result, (float) Config.potteryDupe_smeltExp, Config.potteryDupe_smeltTime),
                    200)
    );

    public static void register(IEventBus bus) {
        SERIALIZERS.register(bus);
    }
}

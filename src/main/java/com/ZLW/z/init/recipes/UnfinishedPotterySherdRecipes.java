package com.ZLW.z.init.recipes;

import com.ZLW.z.pottery_sherd.PotterySherdDupeRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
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

    public static void register(IEventBus bus) {
        SERIALIZERS.register(bus);
    }
}

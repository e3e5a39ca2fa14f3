// Stand-in for the host's (Minecraft's) class of this name: registers the vanilla content before any mod loads.
package net.minecraft.server;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Bootstrap {
    private static boolean done;

    public static synchronized void bootStrap() {
        if (done) {
            return;
        }
        done = true;
        for (Class<?> vanilla : new Class<?>[]{Blocks.class, Items.class, MobEffects.class, Potions.class, VillagerProfession.class}) {
            try {
                Class.forName(vanilla.getName(), true, vanilla.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // Only the smelting serializer is registered here; the game registers every vanilla recipe
        // serializer.
        ForgeRegistries.RECIPE_SERIALIZERS.register(new ResourceLocation("smelting"), RecipeSerializer.SMELTING_RECIPE);
    }
}

// Stand-in for the host's (Minecraft's) class of this name: the vanilla potions the project and its runs use.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers only seven of the game's potions, each under its bare id, when the class loads, while
 * the game itself has many more.
 */
public class Potions {
    public static final Potion f_43598_ = register("empty", new Potion("empty")); // EMPTY
    public static final Potion f_43599_ = register("water", new Potion("water")); // WATER
    public static final Potion f_43623_ = register("healing", new Potion("healing", new MobEffectInstance(MobEffects.HEAL, 1, 0))); // HEALING
    public static final Potion f_43590_ = register("strength", new Potion("strength", new MobEffectInstance(MobEffects.DAMAGE_BOOST, 3600, 0))); // STRENGTH
    public static final Potion f_43612_ = register("swiftness", new Potion("swiftness", new MobEffectInstance(MobEffects.f_19596_, 3600, 0))); // SWIFTNESS
    public static final Potion f_43587_ = register("regeneration", new Potion("regeneration", new MobEffectInstance(MobEffects.REGENERATION, 900, 0))); // REGENERATION
    public static final Potion POISON = register("poison", new Potion("poison", new MobEffectInstance(MobEffects.f_19614_, 900, 0)));

    private static Potion register(String id, Potion potion) {
        ForgeRegistries.POTIONS.register(new ResourceLocation(id), potion);
        return potion;
    }
}

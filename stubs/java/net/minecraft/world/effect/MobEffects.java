// Stand-in for the host's (Minecraft's) class of this name: the 33 vanilla effects under their numeric ids and minecraft: names.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers the vanilla effects under their ids and minecraft names as the class initializes,
 * because field initializers and static blocks run top to bottom in the order written. Effects set
 * up in a static block get no field, so they can be reached only through m_19453_ or the registry,
 * unlike the host, which names every one. Touching any field of this class registers all of them
 * at once.
 */
public class MobEffects {
    public static final MobEffect f_19596_ = register(1, "speed", MobEffectCategory.BENEFICIAL); // MOVEMENT_SPEED
    public static final MobEffect f_19597_ = register(2, "slowness", MobEffectCategory.HARMFUL); // MOVEMENT_SLOWDOWN
    static { register(3, "haste", MobEffectCategory.BENEFICIAL); }
    static { register(4, "mining_fatigue", MobEffectCategory.HARMFUL); }
    public static final MobEffect DAMAGE_BOOST = register(5, "strength", MobEffectCategory.BENEFICIAL);
    public static final MobEffect HEAL = register(6, "instant_health", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19602_ = register(7, "instant_damage", MobEffectCategory.HARMFUL); // HARM
    public static final MobEffect f_19603_ = register(8, "jump_boost", MobEffectCategory.BENEFICIAL); // JUMP
    public static final MobEffect f_19604_ = register(9, "nausea", MobEffectCategory.HARMFUL); // CONFUSION
    public static final MobEffect REGENERATION = register(10, "regeneration", MobEffectCategory.BENEFICIAL);
    public static final MobEffect f_19606_ = register(11, "resistance", MobEffectCategory.BENEFICIAL); // DAMAGE_RESISTANCE
    static { register(12, "fire_resistance", MobEffectCategory.BENEFICIAL); }
    static { register(13, "water_breathing", MobEffectCategory.BENEFICIAL); }
    static { register(14, "invisibility", MobEffectCategory.BENEFICIAL); }
    public static final MobEffect f_19610_ = register(15, "blindness", MobEffectCategory.HARMFUL); // BLINDNESS
    static { register(16, "night_vision", MobEffectCategory.BENEFICIAL); }
    public static final MobEffect f_19612_ = register(17, "hunger", MobEffectCategory.HARMFUL); // HUNGER
    public static final MobEffect f_19613_ = register(18, "weakness", MobEffectCategory.HARMFUL); // WEAKNESS
    public static final MobEffect f_19614_ = register(19, "poison", MobEffectCategory.HARMFUL); // POISON
    public static final MobEffect f_19615_ = register(20, "wither", MobEffectCategory.HARMFUL); // WITHER
    static { register(21, "health_boost", MobEffectCategory.BENEFICIAL); }
    static { register(22, "absorption", MobEffectCategory.BENEFICIAL); }
    static { register(23, "saturation", MobEffectCategory.BENEFICIAL); }
    static { register(24, "glowing", MobEffectCategory.NEUTRAL); }
    static { register(25, "levitation", MobEffectCategory.HARMFUL); }
    static { register(26, "luck", MobEffectCategory.BENEFICIAL); }
    static { register(27, "unluck", MobEffectCategory.HARMFUL); }
    static { register(28, "slow_falling", MobEffectCategory.BENEFICIAL); }
    static { register(29, "conduit_power", MobEffectCategory.BENEFICIAL); }
    static { register(30, "dolphins_grace", MobEffectCategory.BENEFICIAL); }
    static { register(31, "bad_omen", MobEffectCategory.NEUTRAL); }
    static { register(32, "hero_of_the_village", MobEffectCategory.BENEFICIAL); }
    static { register(33, "darkness", MobEffectCategory.HARMFUL); }

    private static MobEffect register(int id, String name, MobEffectCategory category) {
        MobEffect effect = new MobEffect(id, category);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(name), effect);
        return effect;
    }
}

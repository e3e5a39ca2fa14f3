/*
 * Defines the mod's Forge configuration schema and keeps a plain-field snapshot of it. The static
 * initializer walks one ForgeConfigSpec.Builder through nested sections with push and pop, stores
 * each value handle in a static field of a small holder class per feature, and ends by building
 * SPEC. Two validators check entries of the item list and the flavor source list against the item
 * registry. When Forge posts a ModConfigEvent on the mod bus, onLoad copies every handle's value
 * into a matching public static field; until then those fields keep Java defaults of false, zero
 * or null.
 */
package com.ZLW.z;

import com.ZLW.z.simple_flavor.FlavorType;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Subscribing on the MOD bus is what routes ModConfigEvent to the static onLoad below; without it
 * none of the cached public fields would ever be filled.
 */
@Mod.EventBusSubscriber(modid = "z_mod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{
    /**
     * The builder is stateful: each push opens a nested section and each pop closes the innermost
     * one, so every define lands under whatever path is open at that moment. The pushes and pops
     * in the static block must stay balanced, or later keys end up in the wrong section of the
     * file.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // 通用设置
    private static final ForgeConfigSpec.BooleanValue LOG_DIRT_BLOCK;

    /**
     * Accepts 0 through Integer.MAX_VALUE with a default of 42, so negative values in the file are
     * corrected back into range by the spec.
     */
    private static final ForgeConfigSpec.IntValue MAGIC_NUMBER;

    /**
     * Free text with no validator; any string from the file is accepted as is.
     */
    private static final ForgeConfigSpec.ConfigValue<String> MAGIC_NUMBER_INTRODUCTION;

    /**
     * Raw registry id strings as written in the file; onLoad resolves them into the items set.
     */
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> ITEM_STRINGS;

    /**
     * Cached copy of LOG_DIRT_BLOCK; like every cached field below it is only written by onLoad.
     */
    public static boolean logDirtBlock;

    public static int magicNumber;
    public static String magicNumberIntroduction;
    /**
     * Holds Item objects resolved from ITEM_STRINGS; it stays null until the first onLoad and is
     * replaced with a new set on each later load rather than updated in place.
     */
    public static Set<Item> items;

    // 刷子系统配置
    public static class Brush {
        /**
         * These handles read the live spec value; game code is expected to read the brush* fields
         * below, which change only when onLoad runs.
         */
        public static ForgeConfigSpec.BooleanValue enableBlock;
        public static ForgeConfigSpec.BooleanValue enableEntity;
        public static ForgeConfigSpec.BooleanValue enableEntitySound;
        public static ForgeConfigSpec.BooleanValue enableEntityClearDebuff;
    }
    /**
     * Snapshot of Brush.enableBlock taken in onLoad; the same holds for the three fields after it.
     */
    public static boolean brushEnableBlock;
    public static boolean brushEnableEntity;
    public static boolean brushEnableEntitySound;
    public static boolean brushEnableEntityClearDebuff;

    // 药水融合系统配置
    public static class PotionFusion {
        /**
         * Stored at potionFusion.general.cooldownTicks, range 0 to 200, default 20; this general
         * section is a different path from the top-level general section.
         */
        public static ForgeConfigSpec.IntValue cooldownTicks;
        /**
         * Range 0.1 to 1.0 with a default of 0.3, so the spec never yields zero or a negative
         * fraction.
         */
        public static ForgeConfigSpec.DoubleValue useCostPercentage;
        public static ForgeConfigSpec.BooleanValue consumePotionInCreative;
        public static ForgeConfigSpec.BooleanValue allowReplacePotion;

        /**
         * The file key is enableWeaponPotion under potionFusion.weapon, so the Java name and the
         * key in the file differ; the same pattern applies to enableShield, enableCandle and
         * enableTotem.
         */
        public static ForgeConfigSpec.BooleanValue enableWeapon;
        /**
         * Range 1 to 20 with default 4; the lower bound of 1 means the stored divider is never
         * zero.
         */
        public static ForgeConfigSpec.IntValue weaponDurationDivider;
        /**
         * A probability from 0.0 to 1.0, default 0.5.
         */
        public static ForgeConfigSpec.DoubleValue weaponDurabilityCostChance;

        public static ForgeConfigSpec.BooleanValue enableShield;
        /**
         * Same 1 to 20 range as the weapon divider but with default 2.
         */
        public static ForgeConfigSpec.IntValue shieldDurationDivider;
        public static ForgeConfigSpec.DoubleValue shieldDurabilityCostChance;
        public static ForgeConfigSpec.BooleanValue shieldBeneficialOnly;

        public static ForgeConfigSpec.BooleanValue enableCandle;
        /**
         * Range 4 to 64, default 16.
         */
        public static ForgeConfigSpec.IntValue candleRange;
        /**
         * Range 40 to 1200, default 200.
         */
        public static ForgeConfigSpec.IntValue candleDuration;
        /**
         * Range 20 to 400, default 100.
         */
        public static ForgeConfigSpec.IntValue candleTickInterval;
        public static ForgeConfigSpec.BooleanValue candleBeneficialOnly;

        public static ForgeConfigSpec.BooleanValue enableTotem;
        public static ForgeConfigSpec.BooleanValue totemFullDuration;
        /**
         * Range 1 to 20 with default 1, so by default the divider leaves a value unchanged.
         */
        public static ForgeConfigSpec.IntValue totemDurationDivider;
    }
    /**
     * Snapshot fields for the potion fusion section, one per handle in PotionFusion, filled in the
     * same order in onLoad.
     */
    public static int potionFusion_cooldownTicks;
    public static double potionFusion_useCostPercentage;
    public static boolean potionFusion_consumePotionInCreative;
    public static boolean potionFusion_allowReplacePotion;

    public static boolean potionFusion_enableWeapon;
    public static int potionFusion_weaponDurationDivider;
    public static double potionFusion_weaponDurabilityCostChance;

    public static boolean potionFusion_enableShield;
    public static int potionFusion_shieldDurationDivider;
    public static double potionFusion_shieldDurabilityCostChance;
    public static boolean potionFusion_shieldBeneficialOnly;

    public static boolean potionFusion_enableCandle;
    public static int potionFusion_candleRange;
    public static int potionFusion_candleDuration;
    public static int potionFusion_candleTickInterval;
    public static boolean potionFusion_candleBeneficialOnly;

    public static boolean potionFusion_enableTotem;
    public static boolean potionFusion_totemFullDuration;
    public static int potionFusion_totemDurationDivider;

    // 灭火系统配置
    public static class FireExtinguish {
        /**
         * Values live under the fireExtinguish section; splashRadius is limited to 1 through 5.
         */
        public static ForgeConfigSpec.BooleanValue enableFireExtinguish;
        public static ForgeConfigSpec.IntValue splashRadius;
        public static ForgeConfigSpec.BooleanValue extinguishPlayers;
        public static ForgeConfigSpec.BooleanValue extinguishBlocks;
        public static ForgeConfigSpec.BooleanValue extinguishCloud;
        public static ForgeConfigSpec.BooleanValue drinkExtinguish;
    }
    /**
     * Snapshot of the fire extinguishing handles, written only by onLoad.
     */
    public static boolean fireExtinguish_enableFireExtinguish;
    public static int fireExtinguish_splashRadius;
    public static boolean fireExtinguish_extinguishPlayers;
    public static boolean fireExtinguish_extinguishBlocks;
    public static boolean fireExtinguish_extinguishCloud;
    public static boolean fireExtinguish_drinkExtinguish;

    // 挖掘经验配置
    public static class ExpMining {
        public static ForgeConfigSpec.BooleanValue enableExpGet;
        /**
         * A probability from 0.0 to 1.0 with default 0.5; the three XP amounts after it each
         * accept 0 to 100, default 1.
         */
        public static ForgeConfigSpec.DoubleValue expDropChance;
        public static ForgeConfigSpec.IntValue baseStoneXp;
        public static ForgeConfigSpec.IntValue cropXp;
        public static ForgeConfigSpec.IntValue logXp;
    }
    /**
     * Snapshot of the expMining section.
     */
    public static boolean expMining_enableExpGet;
    public static double expMining_expDropChance;
    public static int expMining_baseStoneXp;
    public static int expMining_cropXp;
    public static int expMining_logXp;

    // 村民交易配置
    public static class VillagerTrades {
        /**
         * Four independent on/off switches under villagerTrades, all defaulting to true.
         */
        public static ForgeConfigSpec.BooleanValue enableWitchTrades;
        public static ForgeConfigSpec.BooleanValue enablePumpkinWitch;
        public static ForgeConfigSpec.BooleanValue enableClericExperimental;
        public static ForgeConfigSpec.BooleanValue enableWaterClean;
    }
    /**
     * Snapshot of the villagerTrades switches.
     */
    public static boolean villagerTrades_enableWitchTrades;
    public static boolean villagerTrades_enablePumpkinWitch;
    public static boolean villagerTrades_enableClericExperimental;
    public static boolean villagerTrades_enableWaterClean;

    // 调味系统配置
    public static class FlavorSystem {
        public static ForgeConfigSpec.BooleanValue enableFlavorSystem;
        /**
         * Range 1 to 5, default 2.
         */
        public static ForgeConfigSpec.IntValue maxFlavorStacks;
        /**
         * Each entry must pass validateFlavorSource, so every stored string has the three-part
         * form namespace:path:TYPE.
         */
        public static ForgeConfigSpec.ConfigValue<List<? extends String>> flavorSourcesList;
        public static ForgeConfigSpec.BooleanValue enableFlavorCure;
    }
    /**
     * Snapshot of the flavorSystem section.
     */
    public static boolean flavorSystem_enableFlavorSystem;
    public static int flavorSystem_maxFlavorStacks;
    /**
     * Keeps the validated strings exactly as listed; unlike items, nothing here is resolved into
     * Item or FlavorType values, so readers must split each entry themselves.
     */
    public static List<? extends String> flavorSystem_flavorSourcesList;
    public static boolean flavorSystem_enableFlavorCure;

    // 珊瑚涂蜡配置
    public static class WaxedCoral {
        /**
         * Four switches under waxedCoral, all defaulting to true.
         */
        public static ForgeConfigSpec.BooleanValue enableWaxedCoral;
        public static ForgeConfigSpec.BooleanValue waxedCoralConsume;
        public static ForgeConfigSpec.BooleanValue waxedCoralSound;
        public static ForgeConfigSpec.BooleanValue waxedCoralParticles;
    }
    /**
     * Snapshot of the waxedCoral switches.
     */
    public static boolean waxedCoral_enableWaxedCoral;
    public static boolean waxedCoral_waxedCoralConsume;
    public static boolean waxedCoral_waxedCoralSound;
    public static boolean waxedCoral_waxedCoralParticles;

    // 山羊角召唤系统配置
    public static class GoatHorn {
        /**
         * The first two switches sit directly under goatHorn; the sing and ponder values sit in
         * nested goatHorn.sing and goatHorn.ponder sections.
         */
        public static ForgeConfigSpec.BooleanValue enableGoatHorn;
        public static ForgeConfigSpec.BooleanValue goatHornNoDrops;
        public static ForgeConfigSpec.IntValue singCooldownSeconds;
        public static ForgeConfigSpec.IntValue singGolemLifetimeSeconds;
        /**
         * Range 1 to 10, default 2.
         */
        public static ForgeConfigSpec.IntValue singGolemCount;
        public static ForgeConfigSpec.IntValue ponderCooldownSeconds;
        public static ForgeConfigSpec.IntValue ponderHorseLifetimeSeconds;
        /**
         * Range 1.0 to 1024.0, default 30.0.
         */
        public static ForgeConfigSpec.DoubleValue ponderHorseMaxHealth;
        /**
         * Range 0.1 to 1.0, default 0.3375.
         */
        public static ForgeConfigSpec.DoubleValue ponderHorseMaxSpeed;
        /**
         * Range 0.4 to 2.0, default 1.0.
         */
        public static ForgeConfigSpec.DoubleValue ponderHorseMaxJump;
        /**
         * Each of the three level values accepts 0 to 10, so the file may hold levels beyond those
         * listed in the entry comments.
         */
        public static ForgeConfigSpec.IntValue ponderHorseSpeedLevel;
        public static ForgeConfigSpec.IntValue ponderHorseJumpLevel;
        public static ForgeConfigSpec.IntValue ponderHorseResistanceLevel;
        public static ForgeConfigSpec.BooleanValue ponderHorseEquipSaddle;
    }
    /**
     * Snapshot of the goatHorn section and both of its subsections.
     */
    public static boolean goatHorn_enableGoatHorn;
    public static boolean goatHorn_goatHornNoDrops;
    public static int goatHorn_singCooldownSeconds;
    public static int goatHorn_singGolemLifetimeSeconds;
    public static int goatHorn_singGolemCount;
    public static int goatHorn_ponderCooldownSeconds;
    public static int goatHorn_ponderHorseLifetimeSeconds;
    public static double goatHorn_ponderHorseMaxHealth;
    public static double goatHorn_ponderHorseMaxSpeed;
    public static double goatHorn_ponderHorseMaxJump;
    public static int goatHorn_ponderHorseSpeedLevel;
    public static int goatHorn_ponderHorseJumpLevel;
    public static int goatHorn_ponderHorseResistanceLevel;
    public static boolean goatHorn_ponderHorseEquipSaddle;

    // 陶片复制系统配置
    public static class PotteryDupe {
        public static ForgeConfigSpec.BooleanValue enableDupe;
        /**
         * Range 1 to 8 with default 8, so the default is also the maximum.
         */
        public static ForgeConfigSpec.IntValue clayCost;
        public static ForgeConfigSpec.BooleanValue returnTemplate;
        /**
         * Range 20 to 2000 ticks, default 200.
         */
        public static ForgeConfigSpec.IntValue smeltTime;
        /**
         * Range 0.0 to 10.0, default 0.1.
         */
        public static ForgeConfigSpec.DoubleValue smeltExp;
    }
    /**
     * Snapshot of the potteryDupe section.
     */
    public static boolean potteryDupe_enableDupe;
    public static int potteryDupe_clayCost;
    public static boolean potteryDupe_returnTemplate;
    public static int potteryDupe_smeltTime;
    public static double potteryDupe_smeltExp;

    /**
     * Package-private and assigned once at the end of the static block, after every define has run
     * on BUILDER.
     */
    static final ForgeConfigSpec SPEC;

    static {
        // 通用设置
        BUILDER.comment("通用设置").push("general");
        // Stored at general.logDirtBlock with default true.
        LOG_DIRT_BLOCK = BUILDER.comment("Whether to log the dirt block on common setup")
                .define("logDirtBlock", true);

        MAGIC_NUMBER = BUILDER.comment("A magic number")
                .defineInRange("magicNumber", 42, 0, Integer.MAX_VALUE);

        MAGIC_NUMBER_INTRODUCTION = BUILDER.comment("What you want the introduction message to be for the magic number")
                .define("magicNumberIntroduction", "The magic number is... ");

        // defineListAllowEmpty accepts an empty list, so items can end up as an empty set; each
        // entry is checked with validateItemName.
        ITEM_STRINGS = BUILDER.comment("A list of items to log on common setup.")
                .defineListAllowEmpty("items", List.of("minecraft:iron_ingot"), Config::validateItemName);
        // Closes general so the brush section opens at the top level.
        BUILDER.pop();

        // 刷子系统
        BUILDER.comment("刷子系统设置").push("brush");
        // Defines the brush section: four switches, each defaulting to true.
        Brush.enableBlock = BUILDER.comment("是否启用刷子刷方块功能")
                .define("enableBlock", true);
        Brush.enableEntity = BUILDER.comment("是否启用刷子刷动物功能")
                .define("enableEntity", true);
        Brush.enableEntitySound = BUILDER.comment("刷动物时是否播放叫声")
                .define("enableEntitySound", true);
        Brush.enableEntityClearDebuff = BUILDER.comment("刷动物时是否清除减益效果")
                .define("enableEntityClearDebuff", true);
        BUILDER.pop();

        // 药水融合系统
        BUILDER.comment("药水融合系统设置").push("potionFusion");
        // Nested inside potionFusion, so the path is potionFusion.general, distinct from the
        // top-level general section.
        BUILDER.comment("通用设置").push("general");
        PotionFusion.cooldownTicks = BUILDER.comment("融合冷却时间")
                .defineInRange("cooldownTicks", 20, 0, 200);
        PotionFusion.useCostPercentage = BUILDER.comment("使用次数占耐久百分比")
                .defineInRange("useCostPercentage", 0.3, 0.1, 1.0);
        PotionFusion.consumePotionInCreative = BUILDER.comment("创造模式是否消耗药水")
                .define("consumePotionInCreative", false);
        PotionFusion.allowReplacePotion = BUILDER.comment("是否允许替换已有药水")
                .define("allowReplacePotion", true);
        // Returns to potionFusion so the weapon section becomes its sibling.
        BUILDER.pop();
        // Opens potionFusion.weapon.
        BUILDER.comment("武器药水融合").push("weapon");
        PotionFusion.enableWeapon = BUILDER.comment("是否启用武器药水融合")
                .define("enableWeaponPotion", true);
        PotionFusion.weaponDurationDivider = BUILDER.comment("武器药水效果持续时间除数")
                .defineInRange("weaponDurationDivider", 4, 1, 20);
        PotionFusion.weaponDurabilityCostChance = BUILDER.comment("武器消耗耐久概率")
                .defineInRange("weaponDurabilityCostChance", 0.5, 0.0, 1.0);
        BUILDER.pop();
        // Opens potionFusion.shield.
        BUILDER.comment("盾牌药水融合").push("shield");
        PotionFusion.enableShield = BUILDER.comment("是否启用盾牌药水融合")
                .define("enableShieldPotion", true);
        PotionFusion.shieldDurationDivider = BUILDER.comment("盾牌药水效果持续时间除数")
                .defineInRange("shieldDurationDivider", 2, 1, 20);
        PotionFusion.shieldDurabilityCostChance = BUILDER.comment("盾牌消耗耐久概率")
                .defineInRange("shieldDurabilityCostChance", 0.5, 0.0, 1.0);
        PotionFusion.shieldBeneficialOnly = BUILDER.comment("盾牌是否只施加有益效果")
                .define("shieldBeneficialOnly", true);
        BUILDER.pop();
        // Opens potionFusion.candle.
        BUILDER.comment("蜡烛药水融合").push("candle");
        PotionFusion.enableCandle = BUILDER.comment("是否启用蜡烛药水融合")
                .define("enableCandlePotion", true);
        PotionFusion.candleRange = BUILDER.comment("蜡烛作用范围")
                .defineInRange("candleRange", 16, 4, 64);
        PotionFusion.candleDuration = BUILDER.comment("蜡烛效果持续时间")
                .defineInRange("candleDuration", 200, 40, 1200);
        PotionFusion.candleTickInterval = BUILDER.comment("蜡烛刷新间隔")
                .defineInRange("candleTickInterval", 100, 20, 400);
        PotionFusion.candleBeneficialOnly = BUILDER.comment("蜡烛是否只施加有益效果")
                .define("candleBeneficialOnly", false);
        BUILDER.pop();
        // Opens potionFusion.totem.
        BUILDER.comment("图腾药水融合").push("totem");
        PotionFusion.enableTotem = BUILDER.comment("是否启用图腾药水融合")
                .define("enableTotemPotion", true);
        PotionFusion.totemFullDuration = BUILDER.comment("图腾是否使用完整持续时间")
                .define("totemFullDuration", true);
        PotionFusion.totemDurationDivider = BUILDER.comment("图腾药水效果持续时间除数")
                .defineInRange("totemDurationDivider", 1, 1, 20);
        // The first pop closes totem and the second closes potionFusion; dropping either would
        // push fireExtinguish and everything after it one level deeper.
        BUILDER.pop();
        BUILDER.pop();

        // 灭火系统
        BUILDER.comment("灭火系统设置").push("fireExtinguish");
        // Defines the fireExtinguish section at the top level.
        FireExtinguish.enableFireExtinguish = BUILDER.comment("是否启用灭火")
                .define("enableFireExtinguish", true);
        FireExtinguish.splashRadius = BUILDER.comment("灭火范围")
                .defineInRange("splashRadius", 1, 1, 5);
        FireExtinguish.extinguishPlayers = BUILDER.comment("是否熄灭玩家火")
                .define("extinguishPlayers", true);
        FireExtinguish.extinguishBlocks = BUILDER.comment("是否熄灭方块火")
                .define("extinguishBlocks", true);
        FireExtinguish.extinguishCloud = BUILDER.comment("药水云是否持续灭火")
                .define("extinguishCloud", true);
        FireExtinguish.drinkExtinguish = BUILDER.comment("喝水是否灭火")
                .define("drinkExtinguish", true);
        BUILDER.pop();

        // 挖掘经验
        BUILDER.comment("挖掘经验设置").push("expMining");
        // Defines the expMining section at the top level.
        ExpMining.enableExpGet = BUILDER.comment("是否启用挖掘经验")
                .define("enableExpGet", true);
        ExpMining.expDropChance = BUILDER.comment("掉落概率")
                .defineInRange("expDropChance", 0.5, 0.0, 1.0);
        ExpMining.baseStoneXp = BUILDER.comment("石头经验")
                .defineInRange("baseStoneXp", 1, 0, 100);
        ExpMining.cropXp = BUILDER.comment("作物经验")
                .defineInRange("cropXp", 1, 0, 100);
        ExpMining.logXp = BUILDER.comment("原木经验")
                .defineInRange("logXp", 1, 0, 100);
        BUILDER.pop();

        // 村民交易
        BUILDER.comment("村民交易设置").push("villagerTrades");
        // Defines the villagerTrades section at the top level.
        VillagerTrades.enableWitchTrades = BUILDER.comment("是否启用女巫交易")
                .define("enableWitchTrades", true);
        VillagerTrades.enablePumpkinWitch = BUILDER.comment("南瓜头是否让女巫中立")
                .define("enablePumpkinWitch", true);
        VillagerTrades.enableClericExperimental = BUILDER.comment("牧师是否出售实验药水")
                .define("enableClericExperimental", true);
        VillagerTrades.enableWaterClean = BUILDER.comment("是否启用水瓶清洗")
                .define("enableWaterClean", true);
        BUILDER.pop();

        // 调味系统
        BUILDER.comment("调味系统设置").push("flavorSystem");
        // Defines the flavorSystem section at the top level.
        FlavorSystem.enableFlavorSystem = BUILDER.comment("是否启用调味系统")
                .define("enableFlavorSystem", true);
        FlavorSystem.maxFlavorStacks = BUILDER.comment("食物最大调味次数")
                .defineInRange("maxFlavorStacks", 2, 1, 5);
        // The multi-argument comment writes three comment lines above the key in the file; the
        // five defaults each pass validateFlavorSource because they have three colon-separated
        // parts.
        FlavorSystem.flavorSourcesList = BUILDER.comment("调味料映射",
                        "格式: 物品ID:味道类型",
                        "味道: SWEET/SOUR/BITTER/SPICY/SALTY")
                .defineListAllowEmpty("flavorSources",
                        List.of(
                                "minecraft:sweet_berries:SWEET",
                                "minecraft:glow_berries:SOUR",
                                "minecraft:chorus_fruit:BITTER",
                                "minecraft:blaze_powder:SPICY",
                                "minecraft:kelp:SALTY"
                        ),
                        Config::validateFlavorSource);
        FlavorSystem.enableFlavorCure = BUILDER.comment("调味食物是否解除减益")
                .define("enableFlavorCure", true);
        BUILDER.pop();

        // 珊瑚涂蜡
        BUILDER.comment("珊瑚涂蜡设置").push("waxedCoral");
        // Defines the waxedCoral section at the top level.
        WaxedCoral.enableWaxedCoral = BUILDER.comment("是否启用珊瑚涂蜡功能")
                .define("enableWaxedCoral", true);
        WaxedCoral.waxedCoralConsume = BUILDER.comment("涂蜡时是否消耗蜜蜡")
                .define("waxedCoralConsume", true);
        WaxedCoral.waxedCoralSound = BUILDER.comment("涂蜡时是否播放音效")
                .define("waxedCoralSound", true);
        WaxedCoral.waxedCoralParticles = BUILDER.comment("涂蜡时是否显示粒子效果")
                .define("waxedCoralParticles", true);
        BUILDER.pop();

        // 山羊角召唤系统
        BUILDER.comment("山羊角召唤系统设置").push("goatHorn");
        // Defines the goatHorn section with two direct switches before its subsections.
        GoatHorn.enableGoatHorn = BUILDER.comment("是否启用山羊角召唤功能")
                .define("enableGoatHorn", true);
        GoatHorn.goatHornNoDrops = BUILDER.comment("召唤物是否不掉落物品")
                .define("goatHornNoDrops", true);
        // Opens goatHorn.sing.
        BUILDER.comment("歌唱山羊角").push("sing");
        GoatHorn.singCooldownSeconds = BUILDER.comment("歌唱山羊角冷却时间(秒)")
                .defineInRange("singCooldownSeconds", 60, 1, 3600);
        GoatHorn.singGolemLifetimeSeconds = BUILDER.comment("铁傀儡存在时间(秒)")
                .defineInRange("singGolemLifetimeSeconds", 60, 1, 3600);
        GoatHorn.singGolemCount = BUILDER.comment("召唤铁傀儡数量")
                .defineInRange("singGolemCount", 2, 1, 10);
        // Closes sing so ponder opens as its sibling.
        BUILDER.pop();
        // Opens goatHorn.ponder.
        BUILDER.comment("思考山羊角").push("ponder");
        GoatHorn.ponderCooldownSeconds = BUILDER.comment("思考山羊角冷却时间(秒)")
                .defineInRange("ponderCooldownSeconds", 60, 1, 3600);
        GoatHorn.ponderHorseLifetimeSeconds = BUILDER.comment("马匹存在时间(秒)")
                .defineInRange("ponderHorseLifetimeSeconds", 3600, 1, 72000);
        GoatHorn.ponderHorseMaxHealth = BUILDER.comment("马匹最大生命值")
                .defineInRange("ponderHorseMaxHealth", 30.0, 1.0, 1024.0);
        GoatHorn.ponderHorseMaxSpeed = BUILDER.comment("马匹最大速度")
                .defineInRange("ponderHorseMaxSpeed", 0.3375, 0.1, 1.0);
        GoatHorn.ponderHorseMaxJump = BUILDER.comment("马匹最大跳跃力量")
                .defineInRange("ponderHorseMaxJump", 1.0, 0.4, 2.0);
        GoatHorn.ponderHorseSpeedLevel = BUILDER.comment("迅捷等级(0=I, 1=II, 2=III)")
                .defineInRange("ponderHorseSpeedLevel", 2, 0, 10);
        GoatHorn.ponderHorseJumpLevel = BUILDER.comment("跳跃提升等级(0=I, 1=II)")
                .defineInRange("ponderHorseJumpLevel", 0, 0, 10);
        GoatHorn.ponderHorseResistanceLevel = BUILDER.comment("抗性等级(0=I, 1=II, 2=III)")
                .defineInRange("ponderHorseResistanceLevel", 2, 0, 10);
        GoatHorn.ponderHorseEquipSaddle = BUILDER.comment("马匹是否自动装备鞍")
                .define("ponderHorseEquipSaddle", true);
        // The first pop closes ponder and the second closes goatHorn, returning to the top level
        // for potteryDupe.
        BUILDER.pop();
        BUILDER.pop();

        // 陶片复制系统
        BUILDER.comment("陶片复制设置").push("potteryDupe");
        // Defines the potteryDupe section at the top level.
        PotteryDupe.enableDupe = BUILDER.comment("是否启用陶片复制功能")
                .define("enableDupe", true);
        PotteryDupe.clayCost = BUILDER.comment("复制所需粘土球数量")
                .defineInRange("clayCost", 8, 1, 8);
        PotteryDupe.returnTemplate = BUILDER.comment("合成后是否返还模板陶片")
                .define("returnTemplate", true);
        PotteryDupe.smeltTime = BUILDER.comment("烧制时间（刻），200=10秒")
                .defineInRange("smeltTime", 200, 20, 2000);
        PotteryDupe.smeltExp = BUILDER.comment("烧制经验值")
                .defineInRange("smeltExp", 0.1, 0.0, 10.0);
        BUILDER.pop();

        // Builds the spec from everything defined above; every handle assigned earlier in this
        // block belongs to this spec.
        SPEC = BUILDER.build();
    }

    /**
     * Checks one flavor list entry by splitting on colons into exactly three parts, for example
     * "minecraft:kelp:SALTY" giving "minecraft", "kelp" and "SALTY". The first two parts must name
     * a registered item, and the third, upper-cased, must be a FlavorType constant. Non-string
     * values, entries without a namespace such as "kelp:SALTY", and entries with extra colons are
     * all rejected.
     */
    private static boolean validateFlavorSource(final Object obj)
    {
        if (obj instanceof final String itemName) {
            String[] parts = itemName.split(":");
            if (parts.length != 3) return false;
            // The namespace and path are passed separately, so an entry cannot fall back to a
            // default namespace here.
            if (!ForgeRegistries.ITEMS.containsKey(new ResourceLocation(parts[0], parts[1]))) return false;
            try {
                // Upper-casing first means "minecraft:kelp:salty" passes too; valueOf throws
                // IllegalArgumentException for an unknown name, which is turned into false below.
                FlavorType.valueOf(parts[2].toUpperCase());
                return true;
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return false;
    }

    private static boolean validateItemName(final Object obj)
    {
        // The single-string ResourceLocation constructor defaults a missing namespace to
        // minecraft, so "iron_ingot" and "minecraft:iron_ingot" both pass if that item is
        // registered.
        return obj instanceof final String itemName && ForgeRegistries.ITEMS.containsKey(new ResourceLocation(itemName));
    }

    /**
     * Takes the base ModConfigEvent type, so both load and reload events reach it, and each time
     * it rewrites every cached field from the current spec values.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        // 通用设置
        logDirtBlock = LOG_DIRT_BLOCK.get();
        magicNumber = MAGIC_NUMBER.get();
        magicNumberIntroduction = MAGIC_NUMBER_INTRODUCTION.get();
        // Because only entries that passed validateItemName reach the spec, each id should map to
        // a registered item. Collectors.toSet merges duplicates, so a list with
        // "minecraft:iron_ingot" twice gives a one-element set.
        items = ITEM_STRINGS.get().stream()
                .map(itemName -> ForgeRegistries.ITEMS.getValue(new ResourceLocation(itemName)))
                .collect(Collectors.toSet());

        // 刷子系统
        brushEnableBlock = Brush.enableBlock.get();
        // The brush fields are copied one by one from their handles; adding a new handle needs a
        // matching line here, or its cached field keeps its Java default.
        brushEnableEntity = Brush.enableEntity.get();
        brushEnableEntitySound = Brush.enableEntitySound.get();
        brushEnableEntityClearDebuff = Brush.enableEntityClearDebuff.get();

        // 药水融合系统
        potionFusion_cooldownTicks = PotionFusion.cooldownTicks.get();
        // Each potion fusion value is read already inside its declared range, so no clamping is
        // done here.
        potionFusion_useCostPercentage = PotionFusion.useCostPercentage.get();
        potionFusion_consumePotionInCreative = PotionFusion.consumePotionInCreative.get();
        potionFusion_allowReplacePotion = PotionFusion.allowReplacePotion.get();
        potionFusion_enableWeapon = PotionFusion.enableWeapon.get();
        potionFusion_weaponDurationDivider = PotionFusion.weaponDurationDivider.get();
        potionFusion_weaponDurabilityCostChance = PotionFusion.weaponDurabilityCostChance.get();
        potionFusion_enableShield = PotionFusion.enableShield.get();
        potionFusion_shieldDurationDivider = PotionFusion.shieldDurationDivider.get();
        potionFusion_shieldDurabilityCostChance = PotionFusion.shieldDurabilityCostChance.get();
        potionFusion_shieldBeneficialOnly = PotionFusion.shieldBeneficialOnly.get();
        potionFusion_enableCandle = PotionFusion.enableCandle.get();
        potionFusion_candleRange = PotionFusion.candleRange.get();
        potionFusion_candleDuration = PotionFusion.candleDuration.get();
        potionFusion_candleTickInterval = PotionFusion.candleTickInterval.get();
        potionFusion_candleBeneficialOnly = PotionFusion.candleBeneficialOnly.get();
        potionFusion_enableTotem = PotionFusion.enableTotem.get();
        potionFusion_totemFullDuration = PotionFusion.totemFullDuration.get();
        potionFusion_totemDurationDivider = PotionFusion.totemDurationDivider.get();

        // 灭火系统
        fireExtinguish_enableFireExtinguish = FireExtinguish.enableFireExtinguish.get();
        // Copies the fire extinguishing values, splashRadius already limited to 1 through 5 by the
        // spec.
        fireExtinguish_splashRadius = FireExtinguish.splashRadius.get();
        fireExtinguish_extinguishPlayers = FireExtinguish.extinguishPlayers.get();
        fireExtinguish_extinguishBlocks = FireExtinguish.extinguishBlocks.get();
        fireExtinguish_extinguishCloud = FireExtinguish.extinguishCloud.get();
        fireExtinguish_drinkExtinguish = FireExtinguish.drinkExtinguish.get();

        // 挖掘经验
        expMining_enableExpGet = ExpMining.enableExpGet.get();
        // Copies the expMining values in the same order they are defined.
        expMining_expDropChance = ExpMining.expDropChance.get();
        expMining_baseStoneXp = ExpMining.baseStoneXp.get();
        expMining_cropXp = ExpMining.cropXp.get();
        expMining_logXp = ExpMining.logXp.get();

        // 村民交易
        villagerTrades_enableWitchTrades = VillagerTrades.enableWitchTrades.get();
        // Copies the villagerTrades switches.
        villagerTrades_enablePumpkinWitch = VillagerTrades.enablePumpkinWitch.get();
        villagerTrades_enableClericExperimental = VillagerTrades.enableClericExperimental.get();
        villagerTrades_enableWaterClean = VillagerTrades.enableWaterClean.get();

        // 调味系统
        flavorSystem_enableFlavorSystem = FlavorSystem.enableFlavorSystem.get();
        // Copies the flavor settings; maxFlavorStacks arrives already within 1 to 5.
        flavorSystem_maxFlavorStacks = FlavorSystem.maxFlavorStacks.get();
        // Stores the list returned by the handle directly, with no copy or parsing.
        flavorSystem_flavorSourcesList = FlavorSystem.flavorSourcesList.get();
        flavorSystem_enableFlavorCure = FlavorSystem.enableFlavorCure.get();

        // 珊瑚涂蜡
        waxedCoral_enableWaxedCoral = WaxedCoral.enableWaxedCoral.get();
        // Copies the waxedCoral switches.
        waxedCoral_waxedCoralConsume = WaxedCoral.waxedCoralConsume.get();
        waxedCoral_waxedCoralSound = WaxedCoral.waxedCoralSound.get();
        waxedCoral_waxedCoralParticles = WaxedCoral.waxedCoralParticles.get();

        // 山羊角召唤系统
        goatHorn_enableGoatHorn = GoatHorn.enableGoatHorn.get();
        // Copies the goatHorn values from both the sing and ponder subsections.
        goatHorn_goatHornNoDrops = GoatHorn.goatHornNoDrops.get();
        goatHorn_singCooldownSeconds = GoatHorn.singCooldownSeconds.get();
        goatHorn_singGolemLifetimeSeconds = GoatHorn.singGolemLifetimeSeconds.get();
        goatHorn_singGolemCount = GoatHorn.singGolemCount.get();
        goatHorn_ponderCooldownSeconds = GoatHorn.ponderCooldownSeconds.get();
        goatHorn_ponderHorseLifetimeSeconds = GoatHorn.ponderHorseLifetimeSeconds.get();
        goatHorn_ponderHorseMaxHealth = GoatHorn.ponderHorseMaxHealth.get();
        goatHorn_ponderHorseMaxSpeed = GoatHorn.ponderHorseMaxSpeed.get();
        goatHorn_ponderHorseMaxJump = GoatHorn.ponderHorseMaxJump.get();
        goatHorn_ponderHorseSpeedLevel = GoatHorn.ponderHorseSpeedLevel.get();
        goatHorn_ponderHorseJumpLevel = GoatHorn.ponderHorseJumpLevel.get();
        goatHorn_ponderHorseResistanceLevel = GoatHorn.ponderHorseResistanceLevel.get();
        goatHorn_ponderHorseEquipSaddle = GoatHorn.ponderHorseEquipSaddle.get();

        // 陶片复制系统
        potteryDupe_enableDupe = PotteryDupe.enableDupe.get();
        // Copies the potteryDupe values; clayCost arrives already within 1 to 8.
        potteryDupe_clayCost = PotteryDupe.clayCost.get();
        potteryDupe_returnTemplate = PotteryDupe.returnTemplate.get();
        potteryDupe_smeltTime = PotteryDupe.smeltTime.get();
        potteryDupe_smeltExp = PotteryDupe.smeltExp.get();
    }
}

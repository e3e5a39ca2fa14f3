/*
 * Adds potion trades to the villager profession registered as "cleric" when its config flag is
 * set. Levels 1 to 3 sell fixed Potions in a bottle for stacks of Items.f_42616_. Levels 4 and 5
 * sell a bottle from createExperimentalPotion with randomly chosen effects, a name coloured by
 * getPotionColor, and a HideFlags value. Each listing is a lambda, so a new stack and new random
 * rolls are made whenever the game asks that listing for an offer, not once at registration.
 */
package com.ZLW.z.simple_potion;

import com.ZLW.z.Config;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "z_mod")
public class VillagerPotionTrades {

    /**
     * One shared Random drives the effect counts, shuffles, amplifiers and durations; the random
     * handed to each listing lambda is ignored.
     */
    private static final Random RANDOM = new Random();
    private static final String EXPERIMENTAL_NAME = "实验药水";

    /**
     * MobEffect.m_19453_ is called for ids 1 to 33; any entry that comes back null is skipped
     * later in createExperimentalPotion.
     */
    private static final MobEffect[] ALL_EFFECTS = {
            MobEffect.m_19453_(1), MobEffect.m_19453_(2), MobEffect.m_19453_(3), MobEffect.m_19453_(4),
            MobEffect.m_19453_(5), MobEffect.m_19453_(6), MobEffect.m_19453_(7), MobEffect.m_19453_(8),
            MobEffect.m_19453_(9), MobEffect.m_19453_(10), MobEffect.m_19453_(11), MobEffect.m_19453_(12),
            MobEffect.m_19453_(13), MobEffect.m_19453_(14), MobEffect.m_19453_(15), MobEffect.m_19453_(16),
            MobEffect.m_19453_(17), MobEffect.m_19453_(18), MobEffect.m_19453_(19), MobEffect.m_19453_(20),
            MobEffect.m_19453_(21), MobEffect.m_19453_(22), MobEffect.m_19453_(23), MobEffect.m_19453_(24),
            MobEffect.m_19453_(25), MobEffect.m_19453_(26), MobEffect.m_19453_(27), MobEffect.m_19453_(28),
            MobEffect.m_19453_(29), MobEffect.m_19453_(30), MobEffect.m_19453_(31), MobEffect.m_19453_(32),
            MobEffect.m_19453_(33)
    };

    @SubscribeEvent
    public static void onVillagerTrades(VillagerTradesEvent event) {
        if (!Config.villagerTrades_enableClericExperimental) return;

        // 只为牧师添加交易
        if (event.getType() != ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("cleric"))) return;

        // Listings are appended to each level's list, so trades already there are kept; the
        // MerchantOffer arguments after the two stacks are max uses, villager xp and price
        // multiplier, e.g. 16, 2 and 0.05 for level 1.
        Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = event.getTrades();

        // 1级
        trades.get(1).add((entity, random) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 3),
                createPotionStack(Potions.f_43623_),
                16, 2, 0.05F));

        // 2级
        trades.get(2).add((entity, random) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 5),
                createPotionStack(Potions.f_43590_),
                12, 5, 0.1F));
        // Level 2 gets two listings with identical price and limits, differing only in the potion
        // sold.
        trades.get(2).add((entity, random) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 5),
                createPotionStack(Potions.f_43612_),
                12, 5, 0.1F));

        // 3级
        trades.get(3).add((entity, random) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 8),
                createPotionStack(Potions.f_43587_),
                8, 10, 0.15F));

        // 4级 - 实验药水 (2-3 种效果)
        trades.get(4).add((entity, random) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 10),
                createExperimentalPotion(2 + RANDOM.nextInt(2)),
                4, 15, 0.2F));

        // 5级 - 实验药水 (3-5 种效果)
        trades.get(5).add((entity, random) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 16),
                createExperimentalPotion(3 + RANDOM.nextInt(3)),
                2, 25, 0.3F));
    }

    /**
     * Builds an Items.f_42589_ stack and attaches the given Potion through PotionUtils.m_43549_.
     */
    private static ItemStack createPotionStack(Potion potion) {
        ItemStack stack = new ItemStack(Items.f_42589_);
        PotionUtils.m_43549_(stack, potion);
        return stack;
    }

    /**
     * effectCount comes from the callers as 2 to 3 for level 4 and 3 to 5 for level 5.
     */
    private static ItemStack createExperimentalPotion(int effectCount) {
        ItemStack stack = new ItemStack(Items.f_42589_);

        // Shuffling a fresh copy leaves ALL_EFFECTS in its order and means the first effectCount
        // entries are distinct, so no effect appears twice in one bottle.
        List<MobEffect> shuffled = new ArrayList<>(List.of(ALL_EFFECTS));
        Collections.shuffle(shuffled, RANDOM);

        List<MobEffectInstance> customEffects = new ArrayList<>();
        // The size bound caps the count at 33; a null entry still uses up one pass, so the bottle
        // can end up with fewer effects than effectCount.
        for (int i = 0; i < effectCount && i < shuffled.size(); i++) {
            MobEffect effect = shuffled.get(i);
            if (effect != null) {
                int amplifier = RANDOM.nextInt(3); // 等级 I, II, III
                // Durations fall between 200 and 599 ticks, e.g. nextInt returning 150 gives 350.
                int duration = 200 + RANDOM.nextInt(400);
                customEffects.add(new MobEffectInstance(effect, duration, amplifier));
            }
        }

        // The list is written as custom effects on the plain bottle, with no Potion type set on
        // it.
        PotionUtils.m_43552_(stack, customEffects);

        ChatFormatting color = getPotionColor(customEffects);
        stack.m_41714_(Component.m_237113_(EXPERIMENTAL_NAME).m_130940_(color));
        // "HideFlags" is a bit mask: 32 hides the tooltip's additional part, where a potion lists its
        // effects.
        stack.m_41784_().m_128405_("HideFlags", 32);

        return stack;
    }

    /**
     * Sorts effects by m_19486_() of their MobEffect: all true gives GOLD, all false gives
     * DARK_RED, a mix such as two true and one false gives DARK_PURPLE, and an empty list counts
     * as zero harmful and gives GOLD.
     */
    private static ChatFormatting getPotionColor(List<MobEffectInstance> effects) {
        int beneficial = 0;
        int harmful = 0;
        for (MobEffectInstance effect : effects) {
            if (effect.m_19544_().m_19486_()) beneficial++;
            else harmful++;
        }
        if (harmful == 0) return ChatFormatting.GOLD;
        if (beneficial == 0) return ChatFormatting.DARK_RED;
        return ChatFormatting.DARK_PURPLE;
    }
}

/*
 * Stores a potion stack's data inside another item's tag and tracks a limited number of uses for
 * it. savePotionToEquipment writes the potion under POTION_DATA_KEY and resets the counters
 * through setFullUses. The readers rebuild the potion stack and take its effects from its Potion,
 * or else from PotionUtils.m_43571_. consumeUse, isUsesDepleted and the getters work on the two
 * counters, and clearPotionData removes all three keys. isCandle matches a fixed set of item
 * constants.
 */
package com.ZLW.z.simple_potion;

import com.ZLW.z.Config;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;

public class PotionHelper {

    /**
     * These three keys share the equipment's tag; clearPotionData removes all of them together.
     */
    public static final String POTION_DATA_KEY = "z_mod_potion_data";
    public static final String USES_KEY = "z_mod_potion_uses";
    public static final String MAX_USES_KEY = "z_mod_potion_max_uses";

    public static void savePotionToEquipment(ItemStack equipment, ItemStack potion) {
        CompoundTag tag = equipment.m_41784_();

        CompoundTag potionData = new CompoundTag();
        // A fresh compound filled from the potion stack replaces whatever was stored under
        // POTION_DATA_KEY before, and the uses then start over at full.
        potion.m_41739_(potionData);
        tag.m_128365_(POTION_DATA_KEY, potionData);
        setFullUses(equipment);
    }

    public static void setFullUses(ItemStack equipment) {
        CompoundTag tag = equipment.m_41784_();
        int maxDurability = equipment.m_41776_();
        // Example: maxDurability 250 at 0.1 gives 25 uses; the cast truncates, so 2 at 0.3 gives
        // 0, which Math.max raises to 1, and an item with no durability still gets 1 use.
        int maxUses = Math.max(1, (int)(maxDurability * Config.potionFusion_useCostPercentage));

        tag.m_128405_(MAX_USES_KEY, maxUses);
        tag.m_128405_(USES_KEY, maxUses);
    }

    public static ItemStack getPotionStackFromEquipment(ItemStack equipment) {
        CompoundTag tag = equipment.m_41783_();
        if (tag != null && tag.m_128441_(POTION_DATA_KEY)) {
            // Returns null when nothing is stored, so callers must check before using the stack.
            return ItemStack.m_41712_(tag.m_128469_(POTION_DATA_KEY));
        }
        return null;
    }

    public static Potion getPotionFromEquipment(ItemStack equipment) {
        ItemStack potionStack = getPotionStackFromEquipment(equipment);
        if (potionStack == null) return null;

        Potion potion = PotionUtils.m_43579_(potionStack);
        // A Potion with an empty effect list counts as no potion, which lets
        // getAllEffectsFromEquipment fall through to the custom effects.
        return potion.m_43488_().isEmpty() ? null : potion;
    }

    public static List<MobEffectInstance> getAllEffectsFromEquipment(ItemStack equipment) {
        Potion potion = getPotionFromEquipment(equipment);
        if (potion != null && !potion.m_43488_().isEmpty()) {
            return potion.m_43488_();
        }

        ItemStack potionStack = getPotionStackFromEquipment(equipment);
        if (potionStack != null) {
            List<MobEffectInstance> custom = PotionUtils.m_43571_(potionStack);
            if (!custom.isEmpty()) {
                return custom;
            }
        }

        // Never returns null: with no stored potion or no effects the result is an immutable empty
        // list.
        return List.of();
    }

    /**
     * Matches the item by identity against 17 fixed Items constants.
     */
    public static boolean isCandle(Item item) {
        return item == Items.f_151065_ || item == Items.f_151066_ || item == Items.f_151067_ ||
                item == Items.f_151068_ || item == Items.f_151069_ || item == Items.f_151070_ ||
                item == Items.f_151071_ || item == Items.f_151072_ || item == Items.f_151073_ ||
                item == Items.f_151074_ || item == Items.f_151075_ || item == Items.f_151076_ ||
                item == Items.f_151077_ || item == Items.f_151078_ || item == Items.f_151080_ ||
                item == Items.f_151081_ || item == Items.f_151082_;
    }

    public static boolean isUsesDepleted(ItemStack equipment) {
        CompoundTag tag = equipment.m_41783_();
        // A stack with no tag or no uses counter counts as depleted, just as getRemainingUses
        // reports 0 for it.
        if (tag == null || !tag.m_128441_(USES_KEY)) return true;
        return tag.m_128451_(USES_KEY) <= 0;
    }

    public static void consumeUse(ItemStack equipment) {
        CompoundTag tag = equipment.m_41783_();
        if (tag == null || !tag.m_128441_(USES_KEY)) return;
        // No floor is applied, so repeated calls push the count below zero, which isUsesDepleted
        // still treats as depleted.
        int uses = tag.m_128451_(USES_KEY) - 1;
        tag.m_128405_(USES_KEY, uses);
    }

    public static int getRemainingUses(ItemStack equipment) {
        CompoundTag tag = equipment.m_41783_();
        if (tag == null || !tag.m_128441_(USES_KEY)) return 0;
        return tag.m_128451_(USES_KEY);
    }

    public static int getMaxUses(ItemStack equipment) {
        CompoundTag tag = equipment.m_41783_();
        if (tag == null || !tag.m_128441_(MAX_USES_KEY)) return 0;
        return tag.m_128451_(MAX_USES_KEY);
    }

    public static void clearPotionData(ItemStack equipment) {
        CompoundTag tag = equipment.m_41783_();
        if (tag != null) {
            // Keys that are absent are simply skipped; the tag itself stays on the stack even if
            // it becomes empty.
            tag.m_128473_(POTION_DATA_KEY);
            tag.m_128473_(USES_KEY);
            tag.m_128473_(MAX_USES_KEY);
        }
    }
}

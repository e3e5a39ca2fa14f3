/*
 * Handles a right-click in which a main-hand equipment item is paired with an off-hand potion, for
 * players passing the m_5776_/m_6144_ gate. An off-hand water bottle removes the potion data
 * stored on the equipment. An off-hand potion with custom effects, or with a non-water potion type
 * that has effects, is written into the equipment through PotionHelper. Each successful path
 * consumes a bottle (with a creative exemption), plays a sound, cancels the event and puts the
 * equipment item on a Config.potionFusion_cooldownTicks cooldown.
 */
package com.ZLW.z.simple_potion;

import com.ZLW.z.Config;
import com.mojang.logging.LogUtils;

import java.util.List;
import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.slf4j.Logger;

public class PotionInfusionHandler {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Random RANDOM = new Random();
    /**
     * Compared against RANDOM.nextDouble() each time data is cleared, so about one clear in two
     * costs a point of durability.
     */
    private static final double DURABILITY_COST_CHANCE = 0.5; // 硬编码50%耐久消耗概率

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        Level level = event.getLevel();

        // Proceeds only when the level reports m_5776_ false and the player reports m_6144_ true,
        // the gesture the comment below calls sneaking.
        if (level.m_5776_() || !player.m_6144_()) return;

        ItemStack equipment = player.m_21205_();
        ItemStack potionStack = player.m_21206_();

        // The clear branch is tested before fusion, so with eligible equipment a water bottle
        // never reaches fusion. When replacement is disallowed, the method returns here without
        // clearing and without falling through.
        if (isPotionClearable(equipment) && isWaterBottle(potionStack)) {
            // 潜行+右键清除药水效果
            if (!Config.potionFusion_allowReplacePotion) {
                // 只有在不允许替换的情况下才阻止清除
                return;
            } else {
                clearPotionFromEquipment(player, equipment, potionStack, level, event);
            }
            return;
        }

        if (canApplyPotion(equipment) && potionStack.m_41720_() instanceof PotionItem) {
            List<MobEffectInstance> customEffects = PotionUtils.m_43571_(potionStack);
            // A custom effect list takes priority over the potion type, so a potion carrying both
            // is stored only through fuseCustomEffects.
            if (!customEffects.isEmpty()) {
                // 实验药水逻辑
                fuseCustomEffects(player, equipment, potionStack, customEffects, level, event);
                return;
            }

            Potion potion = PotionUtils.m_43579_(potionStack);
            // Potion types with an empty effect list, and the water type, are ignored and leave
            // the event uncancelled.
            if (!potion.m_43488_().isEmpty() && potion != Potions.f_43599_) {
                // 检查是否允许覆盖药水效果
                if (!Config.potionFusion_allowReplacePotion) {
                    // 只有在不允许替换的情况下才检查现有药水效果
                    CompoundTag existingTag = equipment.m_41783_();
                    // Stored data under POTION_DATA_KEY blocks the fusion only while replacement
                    // is off; otherwise savePotionToEquipment writes over it.
                    if (existingTag != null && existingTag.m_128441_(PotionHelper.POTION_DATA_KEY)) return;
                }
                
                PotionHelper.savePotionToEquipment(equipment, potionStack);

                // 消耗药水
                if (!player.m_150110_().f_35937_ || Config.potionFusion_consumePotionInCreative) {
                    potionStack.m_41774_(1);
                }
                level.m_5594_(null, player.m_20183_(), SoundEvents.f_11772_, SoundSource.PLAYERS, 0.5f, 1.0f);
                // Cancelling keeps the right-click from going on to the held item's normal use.
                event.setCanceled(true);
                // 设置物品冷却
                player.m_36335_().m_41524_(equipment.m_41720_(), Config.potionFusion_cooldownTicks);
                LOGGER.info("装备融合成功！");
            }
        }
    }

    /**
     * Follows the same steps as the standard-potion branch (replacement check, consumption, sound,
     * cancel, cooldown) but stores the raw effect list instead of the potion stack.
     */
    private static void fuseCustomEffects(Player player, ItemStack equipment, ItemStack potionStack, List<MobEffectInstance> effects, Level level, PlayerInteractEvent.RightClickItem event) {
        // 配置关闭时不覆盖已有的药水数据
        if (!Config.potionFusion_allowReplacePotion) {
            CompoundTag existingTag = equipment.m_41783_();
            if (existingTag != null && existingTag.m_128441_(PotionHelper.POTION_DATA_KEY)) {
                return; // 阻止融合
            }
        }

        // 执行融合
        saveCustomEffectsToEquipment(equipment, effects);

        // 消耗药水
        if (!player.m_150110_().f_35937_ || Config.potionFusion_consumePotionInCreative) {
            potionStack.m_41774_(1);
        }

        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11772_, SoundSource.PLAYERS, 0.5f, 1.0f);
        event.setCanceled(true);
        player.m_36335_().m_41524_(equipment.m_41720_(), Config.potionFusion_cooldownTicks);
        LOGGER.info("实验药水融合成功！{} 种效果", effects.size());
    }

    /**
     * Builds a compound under POTION_DATA_KEY holding a "Potion" id of minecraft:empty and a "tag"
     * compound with "CustomPotionEffects", one entry per effect written by m_19555_. For example,
     * two effects give a two-element list. Any earlier data under the key is replaced, and
     * setFullUses then resets the use count.
     */
    private static void saveCustomEffectsToEquipment(ItemStack equipment, List<MobEffectInstance> effects) {
        CompoundTag tag = equipment.m_41784_();
        CompoundTag potionData = new CompoundTag();
        ListTag effectsList = new ListTag();
        
        for (MobEffectInstance effect : effects) {
            effectsList.add(effect.m_19555_(new CompoundTag()));
        }
        
        CompoundTag customTag = new CompoundTag();
        customTag.m_128365_("CustomPotionEffects", effectsList);
        potionData.m_128365_("tag", customTag);
        potionData.m_128359_("Potion", "minecraft:empty");
        
        tag.m_128365_(PotionHelper.POTION_DATA_KEY, potionData);
        PotionHelper.setFullUses(equipment);
    }

    private static void clearPotionFromEquipment(Player player, ItemStack equipment, ItemStack waterBottle, Level level, PlayerInteractEvent.RightClickItem event) {
        // With nothing stored there is nothing to clear, so the method returns before consuming
        // the bottle or cancelling, and the right-click proceeds normally.
        List<MobEffectInstance> allEffects = PotionHelper.getAllEffectsFromEquipment(equipment);
        if (allEffects.isEmpty()) return;

        PotionHelper.clearPotionData(equipment);
        if (!player.m_150110_().f_35937_ || Config.potionFusion_consumePotionInCreative) {
            waterBottle.m_41774_(1);
        }
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11769_, SoundSource.PLAYERS, 0.5f, 1.2f);
        
        // 非创造模式下按概率消耗耐久
        if (RANDOM.nextDouble() < DURABILITY_COST_CHANCE && equipment.m_41763_() && !player.m_150110_().f_35937_) {
            equipment.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
        }
        event.setCanceled(true);
        player.m_36335_().m_41524_(equipment.m_41720_(), Config.potionFusion_cooldownTicks);
        LOGGER.info("药水效果已清除！");
    }

    /**
     * Shared by fusion and clearing. PotionTooltipHandler.canShowTooltip tests the same item
     * kinds, so stored data on any eligible item gets a tooltip.
     */
    private static boolean canApplyPotion(ItemStack stack) {
        Item item = stack.m_41720_();
        return item instanceof SwordItem || item instanceof AxeItem || 
               item instanceof TridentItem || item instanceof ShieldItem ||
               PotionHelper.isCandle(item) ||
               item == Items.f_42747_;
    }

    private static boolean isPotionClearable(ItemStack stack) {
        return canApplyPotion(stack);
    }

    /**
     * True only for a PotionItem whose type is Potions.f_43599_, the same type the fusion branch
     * excludes.
     */
    private static boolean isWaterBottle(ItemStack stack) {
        if (stack.m_41720_() instanceof PotionItem) {
            return PotionUtils.m_43579_(stack) == Potions.f_43599_;
        }
        return false;
    }
}

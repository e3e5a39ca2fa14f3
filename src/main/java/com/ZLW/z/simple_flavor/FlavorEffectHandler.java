/*
 * When a player finishes using an item and f_46443_ is false, reads the stack's flavor map from
 * FlavoringHandler. For each flavor whose name matches a FlavorType constant, it removes that
 * type's cure effect from the player if the effect's m_19564_ value is below the flavor level.
 */
package com.ZLW.z.simple_flavor;

import com.ZLW.z.Config;

import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class FlavorEffectHandler {
    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (!Config.flavorSystem_enableFlavorSystem || !Config.flavorSystem_enableFlavorCure) return;

        LivingEntity entity = event.getEntity();
        if (!(entity instanceof Player player)) return;
        if (player.m_9236_().f_46443_) return;

        ItemStack stack = event.getItem();
        Map<String, Integer> flavorMap = FlavoringHandler.getFlavorMap(stack);

        if (flavorMap.isEmpty()) return;

        // 处理每种调味品风味
        for (Map.Entry<String, Integer> entry : flavorMap.entrySet()) {
            FlavorType flavor;
            try {
                // Keys are upper-cased with the default locale and looked up by constant name;
                // unknown keys throw and are skipped.
                flavor = FlavorType.valueOf(entry.getKey().toUpperCase());
            } catch (IllegalArgumentException e) {
                continue;
            }

            int level = entry.getValue();
            MobEffect effectToRemove = flavor.getCureEffect();
            if (effectToRemove == null) continue;

            // 仅当当前效果等级低于风味等级时才移除
            MobEffectInstance existingEffect = player.m_21124_(effectToRemove);
            if (existingEffect != null) {
                // Example: flavor level 2 removes an effect whose m_19564_ is 0 or 1 but leaves
                // one at 2 or higher.
                if (existingEffect.m_19564_() < level) {
                    player.m_21195_(effectToRemove);
                }
                // 当效果等级 >= 风味等级时，不做任何处理
            }
            // 玩家没有该效果时，不做任何处理
        }
    }
}

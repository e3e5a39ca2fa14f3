/*
 * When a player blocks with the item in m_21211_ and it is a ShieldItem, reapplies that item's
 * stored effects to the blocker. Durations are divided by
 * Config.potionFusion_shieldDurationDivider, and effects can be limited to those whose m_19486_ is
 * true. One stored use is then spent through PotionHelper, followed by a durability roll. The
 * feature is gated by Config.potionFusion_enableShield and skipped once uses are depleted.
 */
package com.ZLW.z.simple_potion;

import com.ZLW.z.Config;

import java.util.List;
import java.util.Random;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ShieldPotion {
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onShieldBlock(ShieldBlockEvent event) {
        // 检查全局配置
        if (!Config.potionFusion_enableShield) return;
        
        if (!(event.getEntity() instanceof Player player)) return;
        if (player.m_9236_().m_5776_()) return;

        // Reads m_21211_ rather than a hand slot and requires that item to be a ShieldItem.
        ItemStack shield = player.m_21211_();
        if (!(shield.m_41720_() instanceof ShieldItem)) return;

        List<MobEffectInstance> effects = PotionHelper.getAllEffectsFromEquipment(shield);
        if (effects.isEmpty()) return;

        // 检查药水效果是否耗尽
        if (PotionHelper.isUsesDepleted(shield)) return;

        boolean applied = false;

        for (MobEffectInstance effect : effects) {
            // 如果只允许有益效果，则跳过有害效果和中性效果
            if (Config.potionFusion_shieldBeneficialOnly && !effect.m_19544_().m_19486_()) continue;

            // For example, 1800 ticks with a divider of 2 gives 900, and the max keeps at least 1
            // tick. Amplifier and the three remaining flags are copied unchanged.
            player.m_7292_(new MobEffectInstance(
                effect.m_19544_(),
                Math.max(1, effect.m_19557_() / Config.potionFusion_shieldDurationDivider),
                effect.m_19564_(),
                effect.m_19571_(),
                effect.m_19572_(),
                effect.m_19575_()
            ));
            applied = true;
        }

        // 只有成功施加效果才消耗次数
        if (applied) {
            PotionHelper.consumeUse(shield);

            // 使用配置的耐久消耗概率
            if (RANDOM.nextDouble() < Config.potionFusion_shieldDurabilityCostChance && shield.m_41763_() && !player.m_150110_().f_35937_) {
                shield.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
            }
        }
    }
}

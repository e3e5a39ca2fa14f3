/*
 * Handles LivingDamageEvent for players. A hit must bring m_21223_() to zero or below, and the
 * main or off hand must hold Items.f_42747_ carrying effects from PotionHelper. When that stack
 * still has uses left, one use is spent at once and the effects are applied to the player one tick
 * later. The player is looked up again by UUID when that delayed task runs. The checks run in a
 * fixed order: config flag, Player and m_5776_() test, lethal-hit test, held item, non-empty
 * effects, remaining uses.
 */
package com.ZLW.z.simple_potion;

import com.ZLW.z.Config;

import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TotemPotion {

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        if (!Config.potionFusion_enableTotem) return;

        if (!(event.getEntity() instanceof Player player) || player.m_9236_().m_5776_()) {
            return;
        }

        // Only a hit whose amount reaches or exceeds m_21223_() goes on: with 6 and a hit of 8 the
        // result is -2 and the effects fire, while a hit of 4 leaves 2 and returns here.
        if (player.m_21223_() - event.getAmount() > 0) {
            return;
        }

        ItemStack totem = findTotem(player);
        if (totem == null) return;

        List<MobEffectInstance> effects = PotionHelper.getAllEffectsFromEquipment(totem);
        if (effects.isEmpty()) return;

        // 检查次数是否已用尽
        if (PotionHelper.isUsesDepleted(totem)) {
            // 用尽了，图腾正常使用（触发复活）
            return;
        }

        // 在 LivingDamageEvent 中直接消耗次数
        PotionHelper.consumeUse(totem);

        MinecraftServer server = player.m_20194_();
        if (server == null) return;

        // Only the UUID is captured, so the delayed task resolves the player again through the
        // server's player list instead of holding on to this entity.
        final UUID uuid = player.m_20148_();

        // 添加延迟任务，在伤害事件完全处理后添加效果
        server.m_6937_(new TickTask(1, () -> {
            applyEffects(server, uuid, effects);
        }));
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // 此功能已做实时消耗，无需在此处消耗
    }

    /**
     * The main hand is checked first, so when both hands hold the item only the main-hand stack is
     * used; null means neither hand matched.
     */
    private static ItemStack findTotem(Player player) {
        ItemStack main = player.m_21205_();
        if (main.m_41720_() == Items.f_42747_) return main;
        ItemStack off = player.m_21206_();
        if (off.m_41720_() == Items.f_42747_) return off;
        return null;
    }

    private static void applyEffects(MinecraftServer server, UUID uuid, List<MobEffectInstance> effects) {
        Player player = server.m_6846_().m_11259_(uuid);
        // The task does nothing when the UUID no longer resolves to a player, for example after a
        // logout within that tick, or when m_6084_() is false.
        if (player == null || !player.m_6084_()) return;

        boolean fullDuration = Config.potionFusion_totemFullDuration;
        int divider = Config.potionFusion_totemDurationDivider;

        for (MobEffectInstance effect : effects) {
            // Without full duration, the stored duration is divided by the configured divider and
            // floored at 1: 600 ticks with divider 4 gives 150, and 3 ticks with divider 4 gives
            // 0, raised to 1.
            int duration = fullDuration ? effect.m_19557_() : Math.max(1, effect.m_19557_() / divider);
            player.m_7292_(new MobEffectInstance(
                    effect.m_19544_(),
                    duration,
                    effect.m_19564_(),
                    effect.m_19571_(),
                    true,
                    true
            ));
        }
    }
}

/*
 * Keeps CandleEffectManager's registry in step with candle blocks. Placing a CandleBlock registers
 * its position together with the potion effects stored on the candle item the player held, and
 * breaking a CandleBlock unregisters it. Both handlers return early when the level's m_5776_ is
 * true.
 */
package com.ZLW.z.simple_potion;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CandleBlockListener {

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Placements with no entity, such as ones not caused by any entity, are never registered.
        if (event.getEntity() == null || event.getLevel().m_5776_()) return;

        BlockState state = event.getPlacedBlock();
        if (!(state.m_60734_() instanceof CandleBlock)) return;

        if (!(event.getEntity() instanceof Player player)) return;

        // Effects come from the player's stack at placement, and it must be a candle item: the main
        // hand's, else the off hand's. A candle without potion effects is not tracked.
        ItemStack stack = player.m_21205_();
        if (!PotionHelper.isCandle(stack.m_41720_())) stack = player.m_21206_();
        if (!PotionHelper.isCandle(stack.m_41720_())) return;

        // An empty list means the candle item carries no usable potion data, so the block stays
        // untracked.
        List<MobEffectInstance> effects = PotionHelper.getAllEffectsFromEquipment(stack);
        if (!effects.isEmpty()) {
            // addCandle needs a Level, so a placement reported through another level type is not
            // registered.
            if (event.getLevel() instanceof Level level) {
                CandleEffectManager.addCandle(level, event.getPos(), effects);
            }
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getLevel().m_5776_()) return;

        BlockState state = event.getState();
        if (!(state.m_60734_() instanceof CandleBlock)) return;

        // Removing a position that was never registered does nothing, so every broken candle can
        // be passed on.
        if (event.getLevel() instanceof Level level) {
            CandleEffectManager.removeCandle(level, event.getPos());
        }
    }
}

/*
 * Tracks coral positions marked by a right-click with Items.f_42784_ and swaps blocks back at
 * those positions. A server-side click on any CoralPlantBlock, CoralFanBlock, CoralWallFanBlock or
 * CoralBlock records its position in that level's WaxedCoralData. A later neighbour notification
 * at a recorded position whose block is a key of DEAD_TO_LIVING replaces it with the mapped block.
 * Breaking either form of coral drops the record, so a new block placed there starts unmarked.
 */
package com.ZLW.z.waxedcoral;

import com.ZLW.z.Config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CoralBlock;
import net.minecraft.world.level.block.CoralFanBlock;
import net.minecraft.world.level.block.CoralPlantBlock;
import net.minecraft.world.level.block.CoralWallFanBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "z_mod")
public class ModEvents {

    /**
     * Holds 15 pairs; the key is the block found in the world and the value is the block it is
     * replaced with when its position is recorded.
     */
    private static final Map<Block, Block> DEAD_TO_LIVING = new HashMap<>();

    static {
        registerCoralPair(Blocks.f_50589_, Blocks.f_50594_);
        registerCoralPair(Blocks.f_50590_, Blocks.f_50595_);
        registerCoralPair(Blocks.f_50591_, Blocks.f_50596_);
        registerCoralPair(Blocks.f_50592_, Blocks.f_50597_);
        registerCoralPair(Blocks.f_50593_, Blocks.f_50598_);
        registerCoralPair(Blocks.f_50547_, Blocks.f_50552_);
        registerCoralPair(Blocks.f_50548_, Blocks.f_50553_);
        registerCoralPair(Blocks.f_50549_, Blocks.f_50554_);
        registerCoralPair(Blocks.f_50550_, Blocks.f_50555_);
        registerCoralPair(Blocks.f_50551_, Blocks.f_50556_);
        registerCoralPair(Blocks.f_50579_, Blocks.f_50584_);
        registerCoralPair(Blocks.f_50580_, Blocks.f_50585_);
        registerCoralPair(Blocks.f_50581_, Blocks.f_50586_);
        registerCoralPair(Blocks.f_50582_, Blocks.f_50587_);
        registerCoralPair(Blocks.f_50583_, Blocks.f_50588_);
    }

    /**
     * A second pair with the same key would overwrite the first.
     */
    private static void registerCoralPair(Block dead, Block living) {
        DEAD_TO_LIVING.put(dead, living);
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!Config.waxedCoral_enableWaxedCoral) return;

        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        Player player = event.getEntity();
        // m_21120_ is given the event's hand, so a click with either hand is handled.
        ItemStack heldItem = player.m_21120_(event.getHand());

        if (heldItem.m_41720_() != Items.f_42784_) return;
        // Client-side clicks stop here before any change, which also keeps the ServerLevel cast
        // below valid.
        if (level.f_46443_) return;

        BlockState state = level.m_8055_(pos);
        Block block = state.m_60734_();

        if (!isLivingCoral(block)) return;

        ServerLevel serverLevel = (ServerLevel) level;
        WaxedCoralData data = WaxedCoralData.get(serverLevel);

        // An already recorded position returns before spending an item or cancelling, so the click
        // falls through to normal handling.
        if (data.isWaxed(pos)) return;

        data.addWaxed(pos);

        // One item is taken only when consumption is enabled and m_7500_() is false for the
        // player.
        if (Config.waxedCoral_waxedCoralConsume && !player.m_7500_()) {
            heldItem.m_41774_(1);
        }

        // 使用配置的开关
        if (Config.waxedCoral_waxedCoralSound) {
            level.m_5594_(null, pos, SoundEvents.f_144178_,
                    SoundSource.BLOCKS, 1.0F, 1.0F);
        }

        if (Config.waxedCoral_waxedCoralParticles) {
            serverLevel.m_8767_(ParticleTypes.f_175829_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                    5, 0.3, 0.3, 0.3, 0.02);
        }

        // Cancelling with SUCCESS stops further handling of this click once a position has been
        // recorded.
        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onNeighborNotify(BlockEvent.NeighborNotifyEvent event) {
        Level level = (Level) event.getLevel();
        if (level.f_46443_) return;

        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        Block block = state.m_60734_();

        // Blocks that are not keys of the map return here, so notifications at living coral or
        // unrelated blocks do nothing.
        Block livingCoral = DEAD_TO_LIVING.get(block);
        if (livingCoral == null) return;

        if (WaxedCoralData.get((ServerLevel) level).isWaxed(pos)) {
            // Starts from the mapped block's default state and copies each of the three properties
            // only when the old state has it, so the replacement keeps those values where both
            // blocks share them.
            BlockState newState = livingCoral.m_49966_();

            if (state.m_61138_(BlockStateProperties.f_61372_)) {
                newState = newState.m_61124_(BlockStateProperties.f_61372_,
                        state.m_61143_(BlockStateProperties.f_61372_));
            }
            if (state.m_61138_(BlockStateProperties.f_61374_)) {
                newState = newState.m_61124_(BlockStateProperties.f_61374_,
                        state.m_61143_(BlockStateProperties.f_61374_));
            }
            if (state.m_61138_(BlockStateProperties.f_61362_)) {
                newState = newState.m_61124_(BlockStateProperties.f_61362_,
                        state.m_61143_(BlockStateProperties.f_61362_));
            }

            // Flag 3 both notifies neighbours and sends the change to clients.
            level.m_7731_(pos, newState, 3);
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Level level = (Level) event.getLevel();
        if (level.f_46443_) return;

        BlockPos pos = event.getPos();
        // The event's state is the block being broken, so either form of coral clears its record;
        // breaking any other block leaves the set untouched.
        BlockState state = event.getState();
        Block block = state.m_60734_();

        if (isLivingCoral(block) || DEAD_TO_LIVING.containsKey(block)) {
            WaxedCoralData.get((ServerLevel) level).removeWaxed(pos);
        }
    }

    /**
     * Membership is by class, so any block extending these four types counts, not only the ones in
     * DEAD_TO_LIVING.
     */
    private static boolean isLivingCoral(Block block) {
        return block instanceof CoralPlantBlock ||
                block instanceof CoralFanBlock ||
                block instanceof CoralWallFanBlock ||
                block instanceof CoralBlock;
    }
}

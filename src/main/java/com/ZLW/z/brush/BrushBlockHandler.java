/*
 * Handles a right click on a block while holding Items.f_271356_, when Config.brushEnableBlock is
 * on. Brushable blocks and states for which m_60795_ is true are left to normal handling. Any
 * other block has the click cancelled with SUCCESS. When m_5776_ is false, m_41622_ is then called
 * on the stack with 1, a sound plays and block particles of the clicked state spawn above the
 * block.
 */
package com.ZLW.z.brush;

import com.ZLW.z.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BrushableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BrushBlockHandler {

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!Config.brushEnableBlock) {
            return;
        }
        Player player = event.getEntity();
        Level level = event.getLevel();

        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);

        InteractionHand hand = event.getHand();
        ItemStack stack = player.m_21120_(hand);

        // Only this exact item passes; any other held stack leaves the click untouched.
        if (stack.m_41720_() != Items.f_271356_) {
            return;
        }

        // Brushable blocks keep their vanilla brushing behaviour
        if (state.m_60734_() instanceof BrushableBlock) {
            return;
        }

        if (state.m_60795_()) {
            return;
        }

        // Cancelling comes before the m_5776_ check, so both sides report SUCCESS and stop further
        // handling of the click, while only the side that passes that check runs the code below.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);

        if (level.m_5776_()) {
            return;
        }

        // The cast relies on m_5776_ having been false; ServerLevel is needed for m_8767_.
        ServerLevel serverLevel = (ServerLevel) level;

        stack.m_41622_(1, player, (p) -> p.m_21190_(hand));

        level.m_5594_(null, pos, SoundEvents.f_276624_, SoundSource.PLAYERS, 0.7f, 1.0f);

        BlockParticleOption particleOption = new BlockParticleOption(ParticleTypes.f_123794_, state);
        // Five calls with a count of 1 each, all aimed at the top centre of the block: a block at
        // 10, 64, -3 gives 10.5, 65.0, -2.5, with spread 0.2, 0.1, 0.2 and speed 0.03.
        for (int i = 0; i < 5; i++) {
            serverLevel.m_8767_(particleOption,
                    pos.m_123341_() + 0.5,
                    pos.m_123342_() + 1.0,
                    pos.m_123343_() + 0.5,
                    1,
                    0.2, 0.1, 0.2,
                    0.03
            );
        }
    }
}

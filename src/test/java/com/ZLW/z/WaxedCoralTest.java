/*
 * Tests waxed coral: right-clicking a coral with honeycomb marks its position. When a marked coral
 * later becomes its dead block and neighbours are notified, the living coral is put back. Marks
 * belong to positions, survive a save and unload, and are cleared when the block is broken. Config
 * switches can turn the feature off or keep the honeycomb from being used up. Tests read back
 * block states, item counts and the level's recorded sound and particle events.
 */
package com.ZLW.z;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

import org.junit.jupiter.api.Test;

class WaxedCoralTest extends GameTest {
    /**
     * JUnit creates a new instance for each test, so every test starts with 4 and a count of 3
     * means exactly one was taken.
     */
    private final ItemStack honeycomb = new ItemStack(Items.f_42784_, 4);

    private PlayerInteractEvent.RightClickBlock wax(BlockPos pos, Block coral) {
        // The coral is placed fresh each time, so a second wax() on one position places the same
        // block again.
        level.m_7731_(pos, coral.m_49966_(), 3);
        player.m_21008_(InteractionHand.MAIN_HAND, honeycomb);
        return post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos));
    }

    /** The coral dies as the game kills it (set dead, not in water), then its neighbours are told. */
    private BlockState die(BlockPos pos, Block dead) {
        BlockState state = dead.m_49966_();
        // Only states with the in-water property are changed; the fan has it, while a full coral
        // block keeps its default state.
        if (state.m_61138_(BlockStateProperties.f_61362_)) {
            state = state.m_61124_(BlockStateProperties.f_61362_, false);
        }
        level.m_7731_(pos, state, 2);
        post(new BlockEvent.NeighborNotifyEvent(level, pos, state));
        // The state is read after the handler has had its chance to replace the dead block.
        return level.m_8055_(pos);
    }

    @Test
    void waxedCoralComesBackLivingWhenItDies() {
        BlockPos pos = new BlockPos(2, 63, 0);
        PlayerInteractEvent.RightClickBlock click = wax(pos, Blocks.f_50594_);
        assertTrue(click.isCanceled());
        // A canceled click with SUCCESS reports the use as done, and one honeycomb is taken.
        assertEquals(InteractionResult.SUCCESS, click.getCancellationResult());
        assertEquals(3, honeycomb.m_41613_());
        // 2.5, 63.5, 0.5 is the centre of block (2, 63, 0), where both the sound and the particles
        // are placed.
        assertTrue(level.events.contains("sound minecraft:item.honeycomb.wax_on at 2.5, 63.5, 0.5"), level.events::toString);
        assertTrue(level.events.contains("particle minecraft:wax_off at 2.5, 63.5, 0.5 count 5"), level.events::toString);

        // Dying into the dead block brings back the original living coral.
        assertEquals(Blocks.f_50594_, die(pos, Blocks.f_50589_).m_60734_());
    }

    @Test
    void deadCoralComesBackWithItsWaterloggedUnlessUnwaxed() {
        BlockPos fan = new BlockPos(1, 63, 1);
        BlockPos block = new BlockPos(2, 63, 1);
        BlockPos unwaxed = new BlockPos(3, 63, 1);
        wax(fan, Blocks.f_50552_);
        wax(block, Blocks.f_50584_);
        level.m_7731_(unwaxed, Blocks.f_50553_.m_49966_(), 3);

        BlockState back = die(fan, Blocks.f_50547_);
        assertEquals(Blocks.f_50552_, back.m_60734_());
        // The restored fan keeps the dead state's false in-water value instead of the living fan's
        // default.
        assertFalse(back.m_61143_(BlockStateProperties.f_61362_));
        // The full block has no such property, so it comes back as its plain default state.
        assertEquals(Blocks.f_50584_.m_49966_(), die(block, Blocks.f_50579_));
        // The unwaxed coral stays dead, so only marked positions are restored.
        assertEquals(Blocks.f_50548_, die(unwaxed, Blocks.f_50548_).m_60734_());
    }

    @Test
    void secondHoneycombOnTheSameCoralTakesNothing() {
        BlockPos pos = new BlockPos(0, 63, 2);
        wax(pos, Blocks.f_50553_);
        // Snapshot of the recorded events; waxing the same position again must add none.
        int events = level.events.size();

        PlayerInteractEvent.RightClickBlock again = wax(pos, Blocks.f_50553_);
        assertFalse(again.isCanceled());
        // The repeat click passes through uncanceled and takes no honeycomb, so the count stays at
        // 3.
        assertEquals(3, honeycomb.m_41613_());
        assertEquals(events, level.events.size());
    }

    @Test
    void creativeOrConsumeOffKeepsTheHoneycomb() {
        player.setCreative(true);
        assertTrue(wax(new BlockPos(0, 63, 3), Blocks.f_50595_).isCanceled());
        // Creative mode still marks the coral and takes nothing.
        assertEquals(4, honeycomb.m_41613_());

        player.setCreative(false);
        config(Config.WaxedCoral.waxedCoralConsume, false);
        // With waxedCoralConsume off, a survival player keeps all four as well.
        assertTrue(wax(new BlockPos(1, 63, 3), Blocks.f_50596_).isCanceled());
        assertEquals(4, honeycomb.m_41613_());
    }

    @Test
    void breakingClearsTheMarkOfLivingOrDeadCoral() {
        BlockPos living = new BlockPos(0, 63, 4);
        BlockPos dead = new BlockPos(1, 63, 4);
        wax(living, Blocks.f_50597_);
        wax(dead, Blocks.f_50555_);

        post(new BlockEvent.BreakEvent(level, living, level.m_8055_(living), player, 0));
        // The second coral is made dead before it is broken, so the mark is cleared whether the
        // coral is living or dead.
        level.m_7731_(dead, Blocks.f_50550_.m_49966_(), 2);
        post(new BlockEvent.BreakEvent(level, dead, level.m_8055_(dead), player, 0));

        level.m_7731_(living, Blocks.f_50597_.m_49966_(), 3);
        // Both positions get a living coral again and then die, and neither comes back, so the
        // marks are gone.
        assertEquals(Blocks.f_50592_, die(living, Blocks.f_50592_).m_60734_());
        level.m_7731_(dead, Blocks.f_50555_.m_49966_(), 3);
        assertEquals(Blocks.f_50550_, die(dead, Blocks.f_50550_).m_60734_());
    }

    @Test
    void savedMarksComeBackAfterTheLevelReloads() {
        BlockPos kept = new BlockPos(0, 63, 5);
        BlockPos broken = new BlockPos(1, 63, 5);
        wax(kept, Blocks.f_50598_);
        wax(broken, Blocks.f_50556_);
        level.m_8895_().save();
        post(new BlockEvent.BreakEvent(level, broken, level.m_8055_(broken), player, 0));
        // The first save holds both marks, and the second save, made after the break, holds only
        // the kept one.
        level.m_8895_().save();
        level.m_8895_().unload();

        // After unload, the kept mark has to be read back from the save.
        assertEquals(Blocks.f_50598_, die(kept, Blocks.f_50593_).m_60734_());
        level.m_7731_(broken, Blocks.f_50556_.m_49966_(), 3);
        // The broken position stays dead, because the last save recorded its removal.
        assertEquals(Blocks.f_50551_, die(broken, Blocks.f_50551_).m_60734_());
    }

    @Test
    void disabledWaxedCoralLeavesTheClickAlone() {
        config(Config.WaxedCoral.enableWaxedCoral, false);
        BlockPos pos = new BlockPos(0, 63, 6);
        assertFalse(wax(pos, Blocks.f_50584_).isCanceled());
        assertEquals(4, honeycomb.m_41613_());
        // Nothing is recorded when the feature is off, and the later death is not reversed either.
        assertTrue(level.events.isEmpty(), level.events::toString);
        assertEquals(Blocks.f_50579_, die(pos, Blocks.f_50579_).m_60734_());
    }
}

/*
 * Checks brush handling with a brush in the player's main hand. Right-clicking a plain block or a
 * friendly mob is cancelled with SUCCESS, costs one durability and records sound and particle
 * strings in level.events. Brushable blocks, air, players and hostile mobs pass through untouched.
 * Helpers post interact events through GameTest.post and count the recorded strings by prefix.
 */
package com.ZLW.z;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

class BrushTest extends GameTest {
    /**
     * A prefix only: tests add the position, or count by it alone to catch a brushing sound
     * anywhere.
     */
    private static final String BRUSHING = "sound minecraft:item.brush.brushing.generic";
    private static final String MOO = "sound minecraft:entity.cow.ambient at 2, 64, 0";
    /**
     * JUnit builds a new instance for each test method, so each test starts from an undamaged
     * brush; within one test the damage adds up.
     */
    private final ItemStack brush = new ItemStack(Items.f_271356_);

    BrushTest() {
        player.m_21008_(InteractionHand.MAIN_HAND, brush);
    }

    private PlayerInteractEvent.RightClickBlock brushBlock(Block block) {
        // The handler's sound lands at the block's centre, 3.5, 63.5, -1.5, and its particles at y
        // 64, the block's top face.
        BlockPos pos = new BlockPos(3, 63, -2);
        level.m_7731_(pos, block.m_49966_(), 3);
        return post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos));
    }

    private PlayerInteractEvent.EntityInteract brush(Entity target) {
        return post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, target));
    }

    /**
     * Spawns a cow at 2, 64, 0 carrying two effects: the tests expect brushing to clear the first
     * and keep the second, which has amplifier 1.
     */
    private Cow cow() {
        Cow cow = new Cow(level);
        cow.m_6034_(2, 64, 0);
        level.m_7967_(cow);
        cow.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
        cow.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 1));
        return cow;
    }

    /**
     * Counts by prefix, so a full string such as MOO still matches only records that begin with
     * it.
     */
    private long count(String prefix) {
        return level.events.stream().filter(e -> e.startsWith(prefix)).count();
    }

    @Test
    void brushingStoneSpendsDurabilityWithSoundAndParticles() {
        PlayerInteractEvent.RightClickBlock click = brushBlock(Blocks.STONE);

        assertTrue(click.isCanceled());
        assertEquals(InteractionResult.SUCCESS, click.getCancellationResult());
        assertEquals(1, brush.getDamageValue());
        // subList(0, 1) makes the brushing sound the very first record, ahead of the five
        // particles.
        assertEquals(List.of(BRUSHING + " at 3.5, 63.5, -1.5"), level.events.subList(0, 1));
        assertEquals(5, count("particle minecraft:block minecraft:stone at 3.5, 64, -1.5 count 1"));
    }

    @Test
    void brushingACowSoothesIt() {
        Cow cow = cow();
        PlayerInteractEvent.EntityInteract click = brush(cow);

        assertTrue(click.isCanceled());
        assertEquals(InteractionResult.SUCCESS, click.getCancellationResult());
        assertEquals(1, brush.getDamageValue());
        assertTrue(player.swinging);
        assertEquals(1, count(BRUSHING + " at 2.5, 64.5, 0.5"));
        assertEquals(1, count("particle minecraft:heart at 2, 65.9, 0 count 5"));
        assertEquals(1, count(MOO));
        assertNull(cow.m_21124_(MobEffects.f_19614_));
        assertNotNull(cow.m_21124_(MobEffects.f_19596_));

        // The two golems are friendly too; the iron golem has no sound of its own
        assertTrue(brush(new SnowGolem(level)).isCanceled());
        assertTrue(brush(new IronGolem(EntityType.f_20460_, level)).isCanceled());
        // One durability for the cow and one for each golem: 1 + 1 + 1 = 3.
        assertEquals(3, brush.getDamageValue());
    }

    @Test
    void brushableBlocksAndAirAreLeftToTheGame() {
        assertFalse(brushBlock(Blocks.SUSPICIOUS_SAND).isCanceled());
        assertFalse(brushBlock(Blocks.f_50016_).isCanceled());
        assertEquals(0, brush.getDamageValue());
        // Not one record, so neither ignored click reaches the sound or particle code.
        assertEquals(List.of(), level.events);
    }

    @Test
    void playersAndHostileMobsAreLeftAlone() {
        Witch witch = new Witch(level);
        witch.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
        assertFalse(brush(new ServerPlayer(level, "Alex")).isCanceled());
        assertFalse(brush(witch).isCanceled());
        assertEquals(0, brush.getDamageValue());
        assertNotNull(witch.m_21124_(MobEffects.f_19614_));
        assertEquals(List.of(), level.events);
    }

    @Test
    void aSecondBrushWithinTwoSecondsIsCancelledAndDoesNothingElse() {
        Cow cow = cow();
        brush(cow);
        int seen = level.events.size();
        // Reapplied so that a second clearing would show as the effect going missing.
        cow.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));

        PlayerInteractEvent.EntityInteract again = brush(cow);

        assertTrue(again.isCanceled());
        assertEquals(1, brush.getDamageValue());
        assertEquals(seen, level.events.size());
        assertNotNull(cow.m_21124_(MobEffects.f_19614_));
    }

    @Test
    void eachSwitchTurnsItsPartOff() {
        // Each switch stays set until GameTest.restore runs after the test, so the later steps
        // still run with block brushing off.
        config(Config.Brush.enableBlock, false);
        assertFalse(brushBlock(Blocks.STONE).isCanceled());

        config(Config.Brush.enableEntity, false);
        Cow untouched = cow();
        assertFalse(brush(untouched).isCanceled());
        assertNotNull(untouched.m_21124_(MobEffects.f_19614_));
        assertEquals(0, brush.getDamageValue());
        // Empty also proves that the stone click above, made with its switch off, added nothing.
        assertEquals(List.of(), level.events);
        config(Config.Brush.enableEntity, true);

        config(Config.Brush.enableEntitySound, false);
        Cow quiet = cow();
        assertTrue(brush(quiet).isCanceled());
        assertEquals(0, count(MOO));
        // Exactly one brushing record over the whole test, so the earlier disabled steps added
        // none, and the brushing sound plays without the mob's own sound.
        assertEquals(1, count(BRUSHING));
        assertNull(quiet.m_21124_(MobEffects.f_19614_));
        config(Config.Brush.enableEntitySound, true);

        config(Config.Brush.enableEntityClearDebuff, false);
        Cow poisoned = cow();
        assertTrue(brush(poisoned).isCanceled());
        // The MOO count is still 1 because the quiet cow above made none; this cow mooed but kept
        // its effect.
        assertEquals(1, count(MOO));
        assertNotNull(poisoned.m_21124_(MobEffects.f_19614_));
    }
}

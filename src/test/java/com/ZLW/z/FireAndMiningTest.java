/*
 * Checks fire being put out and XP being set on mining. Drinking, a splash potion landing and a
 * lingering cloud each put out burning players and fire blocks near them. Mining stone, crops or
 * logs replaces the XP that the break event carries. Each Config.FireExtinguish and
 * Config.ExpMining switch is checked to turn its part off. Helpers place blocks, post Forge events
 * through GameTest.post and read the result back from the level or the event.
 */
package com.ZLW.z;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.level.BlockEvent;

import org.junit.jupiter.api.Test;

class FireAndMiningTest extends GameTest {
    /**
     * Spawns a second burning player at the given point, apart from the GameTest player at 0, 64,
     * 0.
     */
    private ServerPlayer burning(double x, double y, double z) {
        ServerPlayer p = new ServerPlayer(level, "Alex");
        p.m_6034_(x, y, z);
        level.m_7967_(p);
        p.setSecondsOnFire(5);
        return p;
    }

    private BlockPos set(Block block, int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        level.m_7731_(pos, block.m_49966_(), 3);
        return pos;
    }

    private boolean is(BlockPos pos, Block block) {
        return level.m_8055_(pos).m_60713_(block);
    }

    /**
     * Sets the player burning, posts a finish event for one of the item and returns
     * player.m_6060_() afterwards. The tests expect false for the first three items of the drink
     * test and true for bread.
     */
    private boolean drink(Item item) {
        player.setSecondsOnFire(5);
        post(new LivingEntityUseItemEvent.Finish(player, new ItemStack(item)));
        return player.m_6060_();
    }

    private void splash(HitResult hit) {
        // The thrown potion itself sits at 1, 66, 0; the hit result passed in decides where it
        // landed.
        post(new ProjectileImpactEvent(new ThrownPotion(level, 1, 66, 0), hit));
    }

    private AreaEffectCloud cloud() {
        // A cloud at 5, 64.25, 5 with radius 2. The cloud test expects it to clear fire one block
        // over on x at y 64, but not at y 65 or three blocks over.
        AreaEffectCloud cloud = new AreaEffectCloud(level, 5, 64.25, 5);
        cloud.setPotion(Potions.f_43599_);
        cloud.setRadius(2);
        level.m_7967_(cloud);
        return cloud;
    }

    private int mine(Block block, int exp) {
        // Breaks at 0, 63, 0 with the given XP and returns what the event carries after the
        // handlers ran.
        return post(new BlockEvent.BreakEvent(level, new BlockPos(0, 63, 0), block.m_49966_(), player, exp)).getExpToDrop();
    }

    @Test
    void drinkingPotionMilkOrHoneyPutsOutTheDrinker() {
        assertFalse(drink(Items.f_42589_));
        assertFalse(drink(Items.f_42455_));
        assertFalse(drink(Items.f_42787_));
        assertTrue(drink(Items.BREAD));
    }

    @Test
    void splashPutsOutFireAndPlayersInItsRadius() {
        BlockPos fire = set(Blocks.f_50083_, 1, 64, 0);
        BlockPos soul = set(Blocks.f_50084_, 2, 62, -1);
        BlockPos far = set(Blocks.f_50083_, 3, 64, 0);
        BlockPos stone = set(Blocks.STONE, 0, 63, 0);
        player.setSecondsOnFire(5);
        ServerPlayer alex = burning(10, 64, 10);
        // Lands on 1, 63, 0. Fire at 1, 64, 0 and at 2, 62, -1, each at most one step off on every
        // axis, goes out. Fire at 3, 64, 0, two steps along x, stays, and so does the burning Alex
        // at 10, 64, 10.
        splash(new BlockHitResult(new BlockPos(1, 63, 0)));
        assertTrue(is(fire, Blocks.f_50016_) && is(soul, Blocks.f_50016_));
        assertTrue(is(far, Blocks.f_50083_) && is(stone, Blocks.STONE));
        assertFalse(player.m_6060_());
        assertTrue(alex.m_6060_());

        BlockPos near = set(Blocks.f_50083_, 10, 64, 11);
        // Landing on Alex moves the centre there, so the fire one block from Alex goes out.
        splash(new EntityHitResult(alex));
        assertFalse(alex.m_6060_());
        assertTrue(is(near, Blocks.f_50016_));
    }

    @Test
    void cloudPutsOutFireInItsBoxUntilRemoved() {
        BlockPos inside = set(Blocks.f_50083_, 6, 64, 5);
        BlockPos above = set(Blocks.f_50083_, 5, 65, 5);
        BlockPos outside = set(Blocks.f_50084_, 8, 64, 5);
        BlockPos stone = set(Blocks.STONE, 4, 64, 5);
        ServerPlayer alex = burning(5, 64, 5);
        AreaEffectCloud cloud = cloud();
        tick(1);
        assertTrue(is(inside, Blocks.f_50016_) && !alex.m_6060_());
        assertTrue(is(above, Blocks.f_50083_) && is(outside, Blocks.f_50084_) && is(stone, Blocks.STONE));

        // Once the cloud is gone, a relit fire and a burning Alex last through a tick, so the
        // cloud stops acting when removed.
        cloud.m_146870_();
        set(Blocks.f_50083_, 6, 64, 5);
        alex.setSecondsOnFire(5);
        tick(1);
        assertTrue(is(inside, Blocks.f_50083_) && alex.m_6060_());
    }

    @Test
    void breakingStoneCropOrLogSetsItsXp() {
        config(Config.ExpMining.expDropChance, 1.0);
        config(Config.ExpMining.baseStoneXp, 3);
        config(Config.ExpMining.cropXp, 4);
        config(Config.ExpMining.logXp, 5);
        // The XP passed in, 0, is replaced, so these values are set rather than added.
        assertEquals(3, mine(Blocks.STONE, 0));
        assertEquals(4, mine(Blocks.WHEAT, 0));
        assertEquals(5, mine(Blocks.OAK_LOG, 0));
    }

    @Test
    void eachFireSwitchTurnsItsPartOff() {
        config(Config.FireExtinguish.enableFireExtinguish, false);
        assertTrue(drink(Items.f_42589_));
        BlockPos fire = set(Blocks.f_50083_, 1, 64, 0);
        splash(new BlockHitResult(fire));
        assertTrue(is(fire, Blocks.f_50083_) && player.m_6060_());
        // Spawned while the master switch is off. A tick after the switch comes back on, the fire
        // inside still burns, so a cloud made while off is never picked up later.
        cloud();
        config(Config.FireExtinguish.enableFireExtinguish, true);
        BlockPos inCloud = set(Blocks.f_50083_, 6, 64, 5);
        tick(1);
        assertTrue(is(inCloud, Blocks.f_50083_));

        config(Config.FireExtinguish.drinkExtinguish, false);
        assertTrue(drink(Items.f_42589_));

        config(Config.FireExtinguish.extinguishCloud, false);
        cloud();
        config(Config.FireExtinguish.extinguishCloud, true);
        tick(1);
        assertTrue(is(inCloud, Blocks.f_50083_));

        config(Config.FireExtinguish.extinguishPlayers, false);
        splash(new BlockHitResult(fire));
        // Still burning from the drink at the drinkExtinguish step, the player stays on fire while
        // the block goes out.
        assertTrue(is(fire, Blocks.f_50016_) && player.m_6060_());

        config(Config.FireExtinguish.extinguishPlayers, true);
        config(Config.FireExtinguish.extinguishBlocks, false);
        set(Blocks.f_50083_, 1, 64, 0);
        splash(new BlockHitResult(fire));
        assertTrue(is(fire, Blocks.f_50083_) && !player.m_6060_());
    }

    @Test
    void creativeUntaggedMissedChanceOrSwitchOffKeepTheXp() {
        config(Config.ExpMining.expDropChance, 1.0);
        player.setCreative(true);
        // Each case here hands back unchanged the 7 it was given.
        assertEquals(7, mine(Blocks.STONE, 7));
        player.setCreative(false);
        assertEquals(7, mine(Blocks.f_50493_, 7));
        config(Config.ExpMining.enableExpGet, false);
        assertEquals(7, mine(Blocks.STONE, 7));
        config(Config.ExpMining.enableExpGet, true);
        config(Config.ExpMining.expDropChance, 0.0);
        assertEquals(7, mine(Blocks.STONE, 7));
    }

    @Test
    void fortuneAddsUpToItsLevelAndXpIsAtLeastOne() {
        config(Config.ExpMining.expDropChance, 1.0);
        config(Config.ExpMining.baseStoneXp, 0);
        assertEquals(1, mine(Blocks.STONE, 0));

        config(Config.ExpMining.baseStoneXp, 5);
        ItemStack pick = new ItemStack(Items.DIAMOND_PICKAXE);
        pick.enchant(Enchantments.f_44987_, 3);
        player.m_21008_(InteractionHand.MAIN_HAND, pick);
        Set<Integer> seen = new HashSet<>();
        // Base 5 plus a bonus of 0 to 3 from the level 3 enchantment; 200 breaks are expected to
        // show all four values and nothing else.
        for (int i = 0; i < 200; i++) {
            seen.add(mine(Blocks.STONE, 0));
        }
        assertEquals(Set.of(5, 6, 7, 8), seen);
    }
}

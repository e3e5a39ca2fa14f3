/*
 * Calls m_20095_ on players that pass an m_6060_ test and replaces blocks matching Blocks.f_50083_
 * or f_50084_, in response to Forge events, with each path gated by Config switches. Finishing use
 * of one of three items acts on that player alone. A thrown potion's impact sweeps a box and cube
 * around the hit point. Area effect clouds are recorded when they join a level and swept on each
 * level tick until they are gone. The clouds live in one static set shared by all levels, and both
 * sweeps share one static MutableBlockPos, which each loop sets just before calling
 * extinguishFireBlock, its only reader.
 */
package com.ZLW.z.simple_clearfire;

import com.ZLW.z.Config;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "z_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WaterFireHandler {

    /**
     * Filled by onCloudSpawn and pruned by onWorldTick; because every level's tick walks this same
     * set, each cloud is checked against the ticking level before use.
     */
    private static final Set<AreaEffectCloud> FIRE_EXTINGUISHING_CLOUDS = new HashSet<>();
    /**
     * Reused for every block visited instead of allocating a BlockPos per cell;
     * extinguishFireBlock reads whatever it holds, so it must be set immediately before each call.
     */
    private static final BlockPos.MutableBlockPos MUTABLE_POS = new BlockPos.MutableBlockPos();

    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (!Config.fireExtinguish_enableFireExtinguish || !Config.fireExtinguish_drinkExtinguish) return;
        
        if (event.getEntity() instanceof Player player) {
            if (player.m_9236_().m_5776_() || !player.m_6060_()) return;
            if (isExtinguishingItem(event.getItem().m_41720_())) {
                player.m_20095_();
            }
        }
    }

    @SubscribeEvent
    public static void onPotionSplash(ProjectileImpactEvent event) {
        if (!Config.fireExtinguish_enableFireExtinguish) return;
        
        if (event.getProjectile() instanceof ThrownPotion potion) {
            Level level = potion.m_9236_();
            if (level.m_5776_()) return;

            BlockPos center;
            HitResult hit = event.getRayTraceResult();
            // Entity hits are centred on the struck entity's m_20183_ position and block hits on
            // the hit block; any other result type ends the handler without sweeping. Any thrown
            // potion reaches this point, whatever it contains.
            if (hit instanceof EntityHitResult entityHit) {
                center = entityHit.m_82443_().m_20183_();
            } else if (hit instanceof BlockHitResult blockHit) {
                center = blockHit.m_82425_();
            } else {
                return;
            }
            extinguishInRadius(level, center);
        }
    }

    @SubscribeEvent
    public static void onCloudSpawn(EntityJoinLevelEvent event) {
        if (!Config.fireExtinguish_enableFireExtinguish || !Config.fireExtinguish_extinguishCloud) return;
        
        if (event.getEntity() instanceof AreaEffectCloud cloud) {
            if (cloud.m_9236_().m_5776_()) return;
            // This is a reference comparison against Potions.f_43598_: clouds whose m_146791_ is
            // any other value are tracked.
            if (cloud.m_146791_() != Potions.f_43598_) {
                FIRE_EXTINGUISHING_CLOUDS.add(cloud);
            }
        }
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (!Config.fireExtinguish_enableFireExtinguish || !Config.fireExtinguish_extinguishCloud) return;
        if (event.phase != TickEvent.Phase.END) return;

        Level level = event.level;
        // Returns before pruning when the level has no players, so finished clouds stay in the set
        // until a level with players ticks.
        if (level.m_5776_() || level.m_6907_().isEmpty()) return;

        FIRE_EXTINGUISHING_CLOUDS.removeIf(cloud -> !cloud.m_6084_() || cloud.m_213877_());

        if (FIRE_EXTINGUISHING_CLOUDS.isEmpty()) return;

        for (AreaEffectCloud cloud : FIRE_EXTINGUISHING_CLOUDS) {
            // The set holds clouds from every level, and this handler fires once per level, so
            // without this check a cloud would be swept against another level's players and
            // blocks.
            if (cloud.m_9236_() != level) continue;
            processCloud(level, cloud);
        }
    }

    private static boolean isExtinguishingItem(Item item) {
        return item == Items.f_42589_ || item == Items.f_42455_ || item == Items.f_42787_;
    }

    private static void processCloud(Level level, AreaEffectCloud cloud) {
        AABB cloudBounds = cloud.m_20191_();
        if (Config.fireExtinguish_extinguishPlayers) {
            extinguishPlayers(level, cloudBounds);
        }
        if (Config.fireExtinguish_extinguishBlocks) {
            extinguishBlocks(level, cloud, cloudBounds);
        }
    }

    private static void extinguishPlayers(Level level, AABB cloudBounds) {
        for (Player player : level.m_6907_()) {
            if (player.m_6060_() && cloudBounds.m_82381_(player.m_20191_())) {
                player.m_20095_();
            }
        }
    }

    private static void extinguishInRadius(Level level, BlockPos center) {
        int radius = Config.fireExtinguish_splashRadius;
        // The player test uses the hit position's box grown by m_82400_(radius), while the block
        // loop visits a (2r+1)^3 cube: radius 2 gives 125 positions, radius 0 only center itself,
        // and a negative radius visits none.
        AABB splashArea = new AABB(center).m_82400_(radius);
        if (Config.fireExtinguish_extinguishPlayers) {
            for (Player player : level.m_6907_()) {
                if (player.m_6060_() && splashArea.m_82381_(player.m_20191_())) {
                    player.m_20095_();
                }
            }
        }
        if (Config.fireExtinguish_extinguishBlocks) {
            for (int x = -radius; x <= radius; x++) {
                for (int y = -radius; y <= radius; y++) {
                    for (int z = -radius; z <= radius; z++) {
                        MUTABLE_POS.m_122178_(center.m_123341_() + x, center.m_123342_() + y, center.m_123343_() + z);
                        extinguishFireBlock(level);
                    }
                }
            }
        }
    }

    private static void extinguishBlocks(Level level, AreaEffectCloud cloud, AABB cloudBounds) {
        BlockPos cloudPos = cloud.m_20183_();
        // Rounds the cloud's m_19743_ value up so the cube covers it: 2.5 becomes 3, giving 7×7×7
        // = 343 candidates around the cloud position, of which only those whose block centre
        // (coordinate + 0.5) lies inside cloudBounds are cleared.
        int radius = (int) Math.ceil(cloud.m_19743_());

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    MUTABLE_POS.m_122178_(cloudPos.m_123341_() + x, cloudPos.m_123342_() + y, cloudPos.m_123343_() + z);
                    if (cloudBounds.m_82393_(MUTABLE_POS.m_123341_() + 0.5, MUTABLE_POS.m_123342_() + 0.5, MUTABLE_POS.m_123343_() + 0.5)) {
                        extinguishFireBlock(level);
                    }
                }
            }
        }
    }

    // 将 MUTABLE_POS 当前所指位置的火焰方块替换为空气
    private static void extinguishFireBlock(Level level) {
        if (level.m_8055_(MUTABLE_POS).m_60713_(Blocks.f_50083_) || level.m_8055_(MUTABLE_POS).m_60713_(Blocks.f_50084_)) {
            level.m_7731_(MUTABLE_POS, Blocks.f_50016_.m_49966_(), 3);
        }
    }
}

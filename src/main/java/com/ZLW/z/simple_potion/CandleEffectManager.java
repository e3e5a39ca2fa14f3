/*
 * Tracks placed candles that carry potion effects, kept per level, and periodically reapplies
 * those effects to nearby players. Positions arrive through addCandle and removeCandle. A
 * per-level counter limits the tick handler to one pass every candleTickInterval ticks. Each pass
 * drops entries whose block is no longer a CandleBlock, then gives players found around each
 * remaining candle a new instance of each stored effect lasting candleDuration. When
 * candleBeneficialOnly is set, effects whose m_19486_ is false are skipped. Unloading a level
 * discards its entries and its counter.
 */
package com.ZLW.z.simple_potion;

import com.ZLW.z.Config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CandleEffectManager {

    /**
     * Held only in memory, keyed by Level and then BlockPos; the outer map is concurrent, while
     * each inner map is a plain HashMap.
     */
    private static final Map<Level, Map<BlockPos, List<MobEffectInstance>>> CANDLES = new ConcurrentHashMap<>();
    // Tick counters are kept per level so every dimension reaches its own interval
    private static final Map<Level, Integer> TICK_COUNTERS = new ConcurrentHashMap<>();

    public static void addCandle(Level level, BlockPos pos, List<MobEffectInstance> effects) {
        if (!Config.potionFusion_enableCandle) return;
        // While the feature is disabled, placements are not recorded, so enabling it later does
        // not pick up candles placed meanwhile; placing again at a position replaces its effects.
        CANDLES.computeIfAbsent(level, k -> new HashMap<>()).put(pos, effects);
    }

    public static void removeCandle(Level level, BlockPos pos) {
        Map<BlockPos, List<MobEffectInstance>> levelCandles = CANDLES.get(level);
        if (levelCandles != null) {
            levelCandles.remove(pos);
        }
    }

    @SubscribeEvent
    public static void onLevelUnload(LevelEvent.Unload event) {
        if (event.getLevel() instanceof Level level) {
            CANDLES.remove(level);
            TICK_COUNTERS.remove(level);
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (!Config.potionFusion_enableCandle) return;
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) return;

        // merge starts the counter at 1 and adds 1 each tick: with an interval of 20, the pass
        // runs on the 20th tick and the counter resets to 0; an interval of 1 or less runs every
        // tick.
        int tickCounter = TICK_COUNTERS.merge(event.level, 1, Integer::sum);
        if (tickCounter < Config.potionFusion_candleTickInterval) return;
        TICK_COUNTERS.put(event.level, 0);

        Map<BlockPos, List<MobEffectInstance>> levelCandles = CANDLES.get(event.level);
        if (levelCandles == null || levelCandles.isEmpty()) {
            // Drops the level's entry so the map does not keep empty or absent levels; the tick
            // counter keeps running.
            CANDLES.remove(event.level);
            return;
        }

        // An explicit iterator lets it.remove drop stale candles during the loop without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<BlockPos, List<MobEffectInstance>>> it = levelCandles.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<BlockPos, List<MobEffectInstance>> entry = it.next();
            BlockPos pos = entry.getKey();
            List<MobEffectInstance> effects = entry.getValue();

            // Forget candles whose block is gone
            if (!(event.level.m_8055_(pos).m_60734_() instanceof CandleBlock)) {
                it.remove();
                continue;
            }

            AABB area = new AABB(pos).m_82400_(Config.potionFusion_candleRange);
            List<Player> players = event.level.m_45976_(Player.class, area);

            for (Player player : players) {
                for (MobEffectInstance effect : effects) {
                    if (Config.potionFusion_candleBeneficialOnly && !effect.m_19544_().m_19486_()) {
                        continue;
                    }
                    // A new instance is built for each player and pass, copying m_19564_ and
                    // m_19571_ from the stored effect, so the stored instances themselves are
                    // never applied to a player.
                    player.m_7292_(new MobEffectInstance(
                            effect.m_19544_(),
                            Config.potionFusion_candleDuration,
                            effect.m_19564_(),
                            effect.m_19571_(),
                            true,
                            true
                    ));
                }
            }
        }

        // Checked again because this pass may have removed the last candle.
        if (levelCandles.isEmpty()) {
            CANDLES.remove(event.level);
        }
    }
}

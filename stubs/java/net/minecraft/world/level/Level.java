// Stand-in for the host's (Minecraft's) class of this name: block states by position, entities, players and a game time; what it shows or plays is kept in events and printed.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
    public final RandomSource f_46441_ = RandomSource.create();
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    /** Sounds, particles, messages and other things the game would show or play, one line each. */
    public final List<String> events = new ArrayList<>();

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    @Nullable
    public MinecraftServer getServer() {
        return null;
    }

    public long m_46467_() {
        return gameTime;
    }

    public void record(String line) {
        events.add(line);
        System.out.println(line);
    }

    public static String formatPos(double x, double y, double z) {
        return format(x) + ", " + format(y) + ", " + format(z);
    }

    private static String format(double value) {
        return value == Math.rint(value) ? Long.toString((long) value) : Double.toString(Math.round(value * 1000) / 1000.0);
    }

    // Blocks

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Flags are ignored here, no neighbour or block callbacks run, and the result is always true.
     * Minecraft's setBlock applies the flags and returns false for positions outside the build
     * height.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockPos key = pos.immutable();
        if (state.m_60795_()) {
            blocks.remove(key);
        } else {
            blocks.put(key, state);
        }
        return true;
    }

    // Entities

    /** Adds the entity and posts EntityJoinLevelEvent, as the game does; a cancelled event keeps it out. */
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public List<? extends Player> m_6907_() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.m_82381_(e.m_20191_())).toList();
    }

    @Nullable
    public Player m_45930_(Entity from, double distance) {
        // A negative distance is squared here like any other, so it still limits the search. In
        // Minecraft a negative distance means no limit.
        return m_6907_().stream().filter(p -> p.m_20280_(from) < distance * distance)
                .min(Comparator.comparingDouble(p -> p.m_20280_(from))).orElse(null);
    }

    // Sounds

    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only a line is recorded. The excluded player, source, volume and pitch are ignored,
        // where the game plays the sound to players nearby.
        record("sound " + sound + " at " + formatPos(x, y, z));
    }

    public void m_5594_(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }
}

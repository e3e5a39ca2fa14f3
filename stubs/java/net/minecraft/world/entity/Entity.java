// Stand-in for the host's (Minecraft's) class of this name: a thing in a level with a position, a box, fire and riders.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Position, motion, fire ticks, removal and riding links are plain fields here. The box is rebuilt
 * from position and type size on each call, where the host keeps a stored one.
 */
public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean removed;
    private CompoundTag persistentData = new CompoundTag();
    private boolean shiftKeyDown;
    private int remainingFireTicks;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable
    private Entity vehicle;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    public float getBbWidth() {
        return type.getWidth();
    }

    public float m_20206_() {
        return type.getHeight();
    }

    public AABB m_20191_() {
        double half = getBbWidth() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + m_20206_(), z + half);
    }

    public double m_20280_(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void m_20334_(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    @Nullable
    public MinecraftServer m_20194_() {
        return level.getServer();
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean down) {
        shiftKeyDown = down;
    }

    // Fire

    public void setSecondsOnFire(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    /**
     * Only the remaining ticks count here; the host also answers false for fire-immune entities.
     */
    public boolean m_6060_() {
        return remainingFireTicks > 0;
    }

    public void m_20095_() {
        remainingFireTicks = 0;
    }

    // Life

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_213877_() {
        return removed;
    }

    public void m_146870_() {
        m_20153_();
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
        removed = true;
        level.removeEntity(this);
    }

    /** Unloads the entity with its chunk, as the game does when no player is near: it leaves the level, removed but not discarded. */
    public void unload() {
        removed = true;
        level.removeEntity(this);
    }

    // Saving

    /** The data Forge saves with the entity, for mods. */
    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /** Reads back what the chunk saved of another entity of this kind, as a chunk loading again does: position and Forge data. */
    public void readSaved(Entity saved) {
        m_6034_(saved.x, saved.y, saved.z);
        persistentData = saved.persistentData.copy();
    }

    // Riding

    public void startRiding(Entity mount) {
        // Attaches with none of the host's checks and returns nothing; a former vehicle keeps this
        // entity among its passengers, where the host dismounts it first.
        vehicle = mount;
        mount.passengers.add(this);
    }

    public void m_20153_() {
        for (Entity passenger : List.copyOf(passengers)) {
            passenger.vehicle = null;
        }
        passengers.clear();
    }

    @Nullable
    public Entity getVehicle() {
        return vehicle;
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    /**
     * Plays even for a silent entity, unlike the host, which skips it.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        level.m_6263_(null, x, y, z, sound, getSoundSource(), volume, pitch);
    }

    @Override
    public String toString() {
        return type + " at " + Level.formatPos(x, y, z);
    }
}

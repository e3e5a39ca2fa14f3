/*
 * Lets a player right-click an Animal, SnowGolem or IronGolem holding Items.f_271356_, when
 * Config.brushEnableEntity is on, at HIGHEST priority. For these targets the event is cancelled
 * with SUCCESS before the per-entity cooldown is checked, so a target still inside its cooldown
 * swallows the click and gets nothing. When the target is off cooldown and m_5776_ is false, the
 * handler stores a new time in COOLDOWNS. It then calls m_41622_ and m_6674_ and plays a sound and
 * particles above the entity. Config flags can add the mob's ambient sound and strip
 * non-beneficial effects.
 */
package com.ZLW.z.brush;

import com.ZLW.z.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "z_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BrushEntityHandler {

    /**
     * Keyed by entity UUID, holding the millisecond time of the last accepted brush. Entries are
     * overwritten but never removed. In single player the client and server threads both use it.
     */
    private static final Map<UUID, Long> COOLDOWNS = new ConcurrentHashMap<>();

    /**
     * Milliseconds, measured against System.currentTimeMillis: a brush at 10000 blocks the same
     * entity until 12000, since isOnCooldown uses a strict less-than.
     */
    private static final long COOLDOWN_TIME = 2000L;

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (!Config.brushEnableEntity) {
            return;
        }
        Player player = event.getEntity();
        Level level = event.getLevel();
        InteractionHand hand = event.getHand();
        ItemStack stack = player.m_21120_(hand);

        if (stack.m_41720_() != Items.f_271356_) {
            return;
        }

        // Non-living targets fall through with the event left as it was.
        if (event.getTarget() instanceof LivingEntity entity) {

            if (entity instanceof Player) {
                return;
            }

            if (!isFriendly(entity)) {
                return;
            }
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);

            // Both sides read the map here, but applyCooldown only runs past the m_5776_ check, so
            // only that side writes timestamps.
            if (isOnCooldown(entity)) {
                return;
            }

            if (level.m_5776_()) {
                return;
            }

            ServerLevel serverLevel = (ServerLevel) level;

            applyCooldown(entity);

            stack.m_41622_(1, player, (p) -> p.m_21190_(hand));
            player.m_6674_(hand);

            serverLevel.m_5594_(null, entity.m_20183_(), SoundEvents.f_276624_, SoundSource.PLAYERS, 1.0f, 1.0f);
            // Five particles at the entity's x and z; y is m_20186_ plus m_20206_ plus 0.5, spread
            // 0.2, 0.1, 0.2, speed 0.0.
            serverLevel.m_8767_(ParticleTypes.f_123750_,
                    entity.m_20185_(),
                    entity.m_20186_() + entity.m_20206_() + 0.5,
                    entity.m_20189_(),
                    5,
                    0.2, 0.1, 0.2,
                    0.0
            );

            if (Config.brushEnableEntitySound) {
                playAmbientSound(entity);
            }

            if (Config.brushEnableEntityClearDebuff) {
                clearDebuffs(entity);
            }
        }
    }

    // Removes every effect that is not beneficial
    private static void clearDebuffs(LivingEntity entity) {
        // Effects are gathered first and removed in a second loop, so m_21195_ is never called
        // while m_21220_ is being iterated.
        List<MobEffectInstance> toRemove = new ArrayList<>();

        for (MobEffectInstance effect : entity.m_21220_()) {
            if (!effect.m_19544_().m_19486_()) {
                toRemove.add(effect);
            }
        }

        for (MobEffectInstance effect : toRemove) {
            entity.m_21195_(effect.m_19544_());
        }
    }

    // The ambient sound getter is protected, so it is called through reflection
    private static void playAmbientSound(LivingEntity entity) {
        if (entity instanceof Mob mob) {
            try {
                // Looked up on Mob.class by name on every call; invoke still dispatches to the
                // subclass override. Any exception skips the sound without further effect, and a
                // null sound plays nothing.
                Method method = Mob.class.getDeclaredMethod("m_7515_");
                method.setAccessible(true);
                SoundEvent sound = (SoundEvent) method.invoke(mob);
                if (sound != null) {
                    mob.m_5496_(sound, 1.0f, 1.0f);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * An entity never brushed has no entry and counts as off cooldown.
     */
    private static boolean isOnCooldown(LivingEntity entity) {
        return COOLDOWNS.containsKey(entity.m_20148_()) &&
                (System.currentTimeMillis() - COOLDOWNS.get(entity.m_20148_())) < COOLDOWN_TIME;
    }

    private static void applyCooldown(LivingEntity entity) {
        COOLDOWNS.put(entity.m_20148_(), System.currentTimeMillis());
    }

    /**
     * Players are rejected by the caller first; any other living entity, a zombie say, returns
     * false and the click is left uncancelled.
     */
    private static boolean isFriendly(LivingEntity entity) {
        return entity instanceof Animal ||
                entity instanceof SnowGolem ||
                entity instanceof IronGolem;
    }
}

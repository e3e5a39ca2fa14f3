/*
 * Summons one temporary horse per player when the player uses Items.f_220219_ whose instrument tag
 * is minecraft:ponder_goat_horn, while Config.goatHorn_enableGoatHorn is on. PLAYER_HORSES maps
 * the player UUID to the horse and its summon time from m_46467_. A new summon first despawns that
 * player's earlier horse. Each end-of-tick pass drops entries whose horse is gone and despawns
 * horses past the configured lifetime. The summon time is also stored in the horse's persistent
 * data, so that onEntityJoin can track a reloaded horse again under m_30615_, and onLivingDrops
 * clears the drops of tracked horses when configured.
 */
package com.ZLW.z.goathorn;

import com.ZLW.z.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "z_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PonderGoatHornHandler {

    /**
     * summonTime is the level's m_46467_ value at summon or as read back from persistent data,
     * compared with the same counter on tick.
     */
    private record SummonedHorse(Horse horse, long summonTime) {
    }

    /**
     * One entry per player UUID; a new summon replaces it through removeOldHorse followed by put.
     */
    private static final Map<UUID, SummonedHorse> PLAYER_HORSES = new HashMap<>();

    /**
     * The summon time is also saved with the horse, as the map holds only the object in the level.
     */
    private static final String SUMMON_TIME_KEY = "z_mod_ponder_summon_time";

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {

        if (!Config.goatHorn_enableGoatHorn) {
            return;
        }

        Player player = event.getEntity();
        Level level = player.m_9236_();
        if (level.m_5776_()) return;

        ItemStack itemStack = event.getItemStack();
        if (!itemStack.m_150930_(Items.f_220219_)) return;
        if (!isPonderGoatHorn(itemStack)) return;
        // Both m_41519_ and m_41524_ are keyed by the item Items.f_220219_, not by instrument, so
        // a cooldown set by either horn handler stops both.
        if (player.m_36335_().m_41519_(Items.f_220219_)) return;

        // Removing first keeps a player to at most one tracked horse.
        removeOldHorse(player);
        summonHorse(level, player);

        level.m_5594_(null, player.m_20183_(), SoundEvents.f_215702_.get(0).get(), SoundSource.PLAYERS, 1.0f, 1.0f);
        // Seconds to ticks: 30 seconds gives a cooldown of 600.
        player.m_36335_().m_41524_(Items.f_220219_, Config.goatHorn_ponderCooldownSeconds * 20);
        // Cancelling keeps the item's normal use from also running.
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Level level = event.level;
        if (level.m_5776_()) return;
        if (PLAYER_HORSES.isEmpty()) return;

        // currentTime comes from whichever level is ticking, while the map holds horses from every
        // level, so each level's tick checks all of them.
        long currentTime = level.m_46467_();
        // With 60 seconds, lifetimeTicks is 1200, and a horse summoned at 5000 despawns at the
        // first tick end where the time is 6200 or more.
        int lifetimeTicks = Config.goatHorn_ponderHorseLifetimeSeconds * 20;
        var it = PLAYER_HORSES.entrySet().iterator();

        while (it.hasNext()) {
            var entry = it.next();
            SummonedHorse summonedHorse = entry.getValue();
            Horse horse = summonedHorse.horse();

            // Dead or removed horses leave the map without being despawned again.
            if (!horse.m_6084_() || horse.m_213877_()) {
                it.remove();
                continue;
            }

            if (currentTime >= summonedHorse.summonTime() + lifetimeTicks) {
                horse.m_20153_();
                horse.m_146870_();
                it.remove();
            }
        }
    }

    /**
     * A horse whose chunk unloads leaves the map as removed; when the game reads it back as a new
     * object, its saved summon time tracks it again, unless its owner has summoned a newer horse,
     * which replaced it.
     */
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_() || !(event.getEntity() instanceof Horse horse)) return;
        CompoundTag data = horse.getPersistentData();
        // Horses without the key, such as ones not summoned here, are ignored.
        if (!data.m_128441_(SUMMON_TIME_KEY)) return;
        long summonTime = data.m_128454_(SUMMON_TIME_KEY);
        SummonedHorse current = PLAYER_HORSES.get(horse.m_30615_());
        // Strictly greater: an equal saved time replaces the stale entry with the reloaded object,
        // while an older one has its join cancelled.
        if (current != null && current.summonTime() > summonTime) {
            event.setCanceled(true);
        } else {
            PLAYER_HORSES.put(horse.m_30615_(), new SummonedHorse(horse, summonTime));
        }
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {

        if (!Config.goatHorn_goatHornNoDrops) {
            return;
        }

        if (event.getEntity() instanceof Horse horse) {
            // Linear scan over the tracked horses, at most one per player.
            if (PLAYER_HORSES.values().stream().anyMatch(sh -> sh.horse().equals(horse))) {
                event.getDrops().clear();
            }
        }
    }

    /**
     * Requires a tag whose "instrument" string is exactly minecraft:ponder_goat_horn; a stack
     * without a tag returns false.
     */
    private static boolean isPonderGoatHorn(ItemStack itemStack) {
        if (itemStack.m_41783_() == null) return false;
        if (!itemStack.m_41783_().m_128441_("instrument")) return false;
        return "minecraft:ponder_goat_horn".equals(itemStack.m_41783_().m_128461_("instrument"));
    }

    private static void removeOldHorse(Player player) {
        SummonedHorse oldHorse = PLAYER_HORSES.remove(player.m_20148_());
        if (oldHorse != null) {
            Horse horse = oldHorse.horse();
            if (horse.m_6084_() && !horse.m_213877_()) {
                horse.m_20153_();
                horse.m_146870_();
            }
        }
    }

    private static void summonHorse(Level level, Player player) {
        Horse horse = new Horse(EntityType.f_20457_, level);
        // Placed 2 blocks along +X from the player, at the player's y and z.
        horse.m_6034_(player.m_20185_() + 2.0D, player.m_20186_(), player.m_20189_());
        horse.m_30651_(true);
        horse.m_30586_(player.m_20148_());
        horse.m_146762_(0);
        if (Config.goatHorn_ponderHorseEquipSaddle) {
            horse.m_5853_(null);
        }

        setAttributes(horse);
        applyEffects(horse);

        // The key is written only after m_7967_, so any onEntityJoin call during that add finds no
        // key and leaves registration to the put below.
        level.m_7967_(horse);
        PLAYER_HORSES.put(player.m_20148_(), new SummonedHorse(horse, level.m_46467_()));
        horse.getPersistentData().m_128356_(SUMMON_TIME_KEY, level.m_46467_());
    }

    private static void setAttributes(Horse horse) {
        // Each attribute is set only when its instance exists; health is set to the same config
        // value so the horse starts at its new maximum.
        AttributeInstance maxHealthAttr = horse.m_21051_(Attributes.f_22276_);
        if (maxHealthAttr != null) {
            maxHealthAttr.m_22100_(Config.goatHorn_ponderHorseMaxHealth);
            horse.m_21153_((float) Config.goatHorn_ponderHorseMaxHealth);
        }

        AttributeInstance movementAttr = horse.m_21051_(Attributes.f_22279_);
        if (movementAttr != null) {
            movementAttr.m_22100_(Config.goatHorn_ponderHorseMaxSpeed);
        }

        AttributeInstance jumpAttr = horse.m_21051_(Attributes.f_22288_);
        if (jumpAttr != null) {
            jumpAttr.m_22100_(Config.goatHorn_ponderHorseMaxJump);
        }
    }

    private static void applyEffects(Horse horse) {
        // All three effects last the full lifetime, and the config levels are passed as
        // amplifiers, where 0 means the first level.
        int lifetimeTicks = Config.goatHorn_ponderHorseLifetimeSeconds * 20;

        horse.m_7292_(new MobEffectInstance(MobEffects.f_19596_, lifetimeTicks, Config.goatHorn_ponderHorseSpeedLevel, false, false));
        horse.m_7292_(new MobEffectInstance(MobEffects.f_19603_, lifetimeTicks, Config.goatHorn_ponderHorseJumpLevel, false, false));
        horse.m_7292_(new MobEffectInstance(MobEffects.f_19606_, lifetimeTicks, Config.goatHorn_ponderHorseResistanceLevel, false, false));
    }
}

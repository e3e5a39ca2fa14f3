/*
 * Checks the goat horn handler. A horn tagged with one instrument summons one tame, saddled horse
 * near the player. The other summons player-made iron golems on alternating sides, and both put
 * the horn item on a shared cooldown. Summoned mobs are tracked: they are discarded at their
 * lifetime, the horse is replaced when called again, they drop nothing when configured, and they
 * stay tracked after being saved and read back.
 */
package com.ZLW.z;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

class GoatHornTest extends GameTest {
    /**
     * Values written under the horn's "instrument" tag; any other value, or none, is ignored.
     */
    private static final String PONDER = "minecraft:ponder_goat_horn";
    private static final String SING = "minecraft:sing_goat_horn";

    /** Puts a goat horn with the given instrument (none when null) in the hand and right-clicks it. */
    private boolean blow(ServerPlayer who, String instrument) {
        ItemStack horn = new ItemStack(Items.f_220219_);
        if (instrument != null) {
            horn.m_41784_().m_128359_("instrument", instrument);
        }
        who.m_21008_(InteractionHand.MAIN_HAND, horn);
        // A cancelled event is read as the horn having acted.
        return post(new PlayerInteractEvent.RightClickItem(who, InteractionHand.MAIN_HAND)).isCanceled();
    }

    private <T> List<T> all(Class<T> type) {
        return level.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * A second player at 10, 64, 10, with a cooldown of its own.
     */
    private ServerPlayer otherPlayer() {
        ServerPlayer other = new ServerPlayer(level, "Alex");
        other.m_6034_(10, 64, 10);
        level.m_7967_(other);
        return other;
    }

    /**
     * Gives the mob one iron ingot drop and returns true only if the handler empties the list.
     */
    private static boolean dropsCleared(LivingEntity entity) {
        List<ItemEntity> drops = new ArrayList<>(List.of(new ItemEntity(entity.m_9236_(), 0, 64, 0, new ItemStack(Items.IRON_INGOT))));
        entity.m_21153_(0);
        return post(new LivingDropsEvent(entity, new DamageSource(null), drops)).getDrops().isEmpty();
    }

    @Test
    void ponderHornSummonsATameSaddledHorse() {
        assertTrue(blow(player, PONDER));

        List<Horse> horses = all(Horse.class);
        assertEquals(1, horses.size());
        Horse horse = horses.get(0);
        // Two blocks along x from the player at 0, 64, 0.
        assertEquals(2.0, horse.m_20185_());
        assertEquals(0.0, horse.m_20189_());
        assertTrue(horse.isTamed() && horse.isSaddled() && !horse.isBaby());
        assertEquals(player.m_20148_(), horse.m_30615_());
        assertEquals(30.0f, horse.m_21223_());
        assertEquals(30.0, horse.m_21051_(Attributes.f_22276_).getBaseValue());
        assertEquals(0.3375, horse.m_21051_(Attributes.f_22279_).getBaseValue());
        assertEquals(1.0, horse.m_21051_(Attributes.f_22288_).getBaseValue());
        MobEffect[] effects = {MobEffects.f_19596_, MobEffects.f_19603_, MobEffects.f_19606_};
        int[] amplifiers = {2, 0, 2};
        for (int i = 0; i < 3; i++) {
            assertEquals(amplifiers[i], horse.m_21124_(effects[i]).m_19564_());
            // 3600 * 20 = 72000 ticks, an hour at 20 ticks a second.
            assertEquals(3600 * 20, horse.m_21124_(effects[i]).m_19557_());
        }
        assertTrue(level.events.contains("sound minecraft:item.goat_horn.sound.0 at 0.5, 64.5, 0.5"));
        // The cooldown sits on the horn item, not on the instrument.
        assertTrue(player.m_36335_().m_41519_(Items.f_220219_));
    }

    @Test
    void singHornSummonsPlayerCreatedGolemsOnAlternatingSides() {
        config(Config.GoatHorn.singGolemCount, 3);
        assertTrue(blow(player, SING));

        List<IronGolem> golems = all(IronGolem.class);
        // With three golems the x positions are +2, -2, then +4 from the player.
        assertEquals(List.of(2.0, -2.0, 4.0), golems.stream().map(IronGolem::m_20185_).toList());
        for (IronGolem golem : golems) {
            assertTrue(golem.isPlayerCreated());
            assertTrue(golem.m_21205_().m_41619_());
        }
        assertTrue(level.events.contains("sound minecraft:item.goat_horn.sound.1 at 0.5, 64.5, 0.5"));
        assertTrue(player.m_36335_().m_41519_(Items.f_220219_));
    }

    @Test
    void otherInstrumentsNoTagAndSwitchOffDoNothing() {
        assertFalse(blow(player, "minecraft:seek_goat_horn"));
        assertFalse(blow(player, null));
        config(Config.GoatHorn.enableGoatHorn, false);
        assertFalse(blow(player, PONDER));
        assertFalse(blow(player, SING));

        assertEquals(List.of(player), level.getEntities());
        assertTrue(level.events.isEmpty());
        assertFalse(player.m_36335_().m_41519_(Items.f_220219_));
    }

    @Test
    void sharedCooldownBlocksTheOtherHorn() {
        assertTrue(blow(player, PONDER));
        // The horse's cooldown blocks the other instrument too, and no golem appears.
        assertFalse(blow(player, SING));
        assertTrue(all(IronGolem.class).isEmpty());

        ServerPlayer other = otherPlayer();
        // Cooldowns are per player: Alex can still sing, then is blocked from calling the horse.
        assertTrue(blow(other, SING));
        assertFalse(blow(other, PONDER));
        assertEquals(1, all(Horse.class).size());
    }

    @Test
    void secondPonderCallReplacesTheFirstHorse() {
        config(Config.GoatHorn.ponderCooldownSeconds, 1);
        blow(player, PONDER);
        Horse first = all(Horse.class).get(0);
        // A 1 second cooldown is 20 ticks, so the horn is ready again here.
        tick(20);
        assertTrue(blow(player, PONDER));

        assertTrue(first.m_213877_());
        List<Horse> horses = all(Horse.class);
        assertEquals(1, horses.size());
        assertNotSame(first, horses.get(0));
    }

    @Test
    void summonedMobsAreDiscardedAtTheirLifetimeAndNotBefore() {
        config(Config.GoatHorn.ponderHorseLifetimeSeconds, 2);
        config(Config.GoatHorn.singGolemLifetimeSeconds, 3);
        blow(player, PONDER);
        blow(otherPlayer(), SING);
        Horse horse = all(Horse.class).get(0);
        ServerPlayer rider = otherPlayer();
        rider.startRiding(horse);

        // The 2 second horse lifetime is 40 ticks: the horse is still there after 39, gone after
        // 40, and its rider is put off.
        tick(39);
        assertEquals(1, all(Horse.class).size());
        tick(1);
        assertTrue(horse.m_213877_() && all(Horse.class).isEmpty());
        assertEquals(null, rider.getVehicle());
        assertEquals(2, all(IronGolem.class).size());
        // The golems' 3 second lifetime is 60 ticks from the summon: at 40 + 19 = 59 they remain,
        // and the 60th tick ends them.
        tick(19);
        assertEquals(2, all(IronGolem.class).size());
        tick(1);
        assertTrue(all(IronGolem.class).isEmpty());
    }

    /** The mob's chunk unloads, and on loading again the game reads it back as a new object. */
    private <T extends LivingEntity> T reload(T mob, T back) {
        // Each reload runs one tick, which counts toward cooldowns and lifetimes in the test
        // below.
        mob.unload();
        tick(1);
        back.readSaved(mob);
        level.m_7967_(back);
        return back;
    }

    @Test
    void summonedMobsReadBackFromTheirChunkStayTracked() {
        config(Config.GoatHorn.ponderCooldownSeconds, 1);
        config(Config.GoatHorn.singGolemCount, 2);
        config(Config.GoatHorn.singGolemLifetimeSeconds, 3);
        blow(player, PONDER);
        blow(otherPlayer(), SING);
        List<IronGolem> golems = all(IronGolem.class);
        IronGolem dying = reload(golems.get(0), new IronGolem(EntityType.f_20460_, level));
        IronGolem golem = reload(golems.get(1), new IronGolem(EntityType.f_20460_, level));
        // A golem read back as a new object is still known as summoned, so its drops are cleared.
        assertTrue(dropsCleared(dying));

        Horse old = all(Horse.class).get(0);
        old.unload();
        // 18 ticks plus the two reload ticks make 20, the 1 second cooldown, so the horse can be
        // called again.
        tick(18);
        assertTrue(blow(player, PONDER));
        Horse back = new Horse(EntityType.f_20457_, level);
        back.readSaved(old);
        // level.m_7967_ returns false for the old horse read back after a newer one was called.
        assertFalse(level.m_7967_(back));
        tick(40);
        // 2 + 18 + 40 = 60 ticks since the summon, the golem's 3 second lifetime, so it is gone
        // even though it was read back.
        assertTrue(golem.m_213877_());
        assertEquals(1, all(Horse.class).size());
        // The remaining horse is the new one, and it keeps its tracking through a reload too.
        assertTrue(dropsCleared(reload(all(Horse.class).get(0), new Horse(EntityType.f_20457_, level))));
    }

    @Test
    void dropsAreClearedOnlyForSummonedMobsAndOnlyWhenConfigured() {
        blow(player, PONDER);
        blow(otherPlayer(), SING);
        Horse horse = all(Horse.class).get(0);
        IronGolem golem = all(IronGolem.class).get(0);
        // Freshly made mobs that no horn summoned keep their drops.
        assertFalse(dropsCleared(new Horse(EntityType.f_20457_, level)));
        assertFalse(dropsCleared(new IronGolem(EntityType.f_20460_, level)));

        // With the switch off, even summoned mobs keep their drops.
        config(Config.GoatHorn.goatHornNoDrops, false);
        assertFalse(dropsCleared(horse));
        assertFalse(dropsCleared(golem));
        config(Config.GoatHorn.goatHornNoDrops, true);
        assertTrue(dropsCleared(horse));
        assertTrue(dropsCleared(golem));
    }
}

/*
 * Tests potion fusion: the item in the main hand stores the potion held in the off hand, and later
 * applies it through four paths. These are a weapon hit, a shield block, a lethal hit taken while
 * holding a totem, and a placed candle that acts on an interval. State sits in the stack tag under
 * z_mod_potion_data and z_mod_potion_uses, and stored() reads it back as one short string. Helpers
 * post the events the game would raise, and config() changes a setting for the rest of one test.
 * Use counts come from the item type: 468 for the sword, 75 for the axe, 100 for the shield and 1
 * for the totem.
 */
package com.ZLW.z;

import static com.ZLW.z.Config.PotionFusion.*;
import static java.util.List.of;
import static net.minecraft.world.InteractionHand.*;
import static net.minecraft.world.item.Items.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.level.BlockEvent;

import org.junit.jupiter.api.Test;

class PotionFusionTest extends GameTest {
    static final MobEffect STRENGTH = MobEffects.DAMAGE_BOOST, SPEED = MobEffects.f_19596_, POISON = MobEffects.f_19614_;
    static final Item TOTEM = f_42747_, CANDLE = f_151065_;
    static final BlockPos AT = new BlockPos(2, 64, 0);

    /**
     * Builds a one-bottle potion stack that carries the given base potion.
     */
    static ItemStack potion(Potion p) { return PotionUtils.m_43549_(new ItemStack(f_42589_), p); }
    static ItemStack strength() { return potion(Potions.f_43590_); }
    static ItemStack water() { return potion(Potions.f_43599_); }
    /**
     * Gives custom effects and no base potion, so stored data takes the custom branch; SPEED
     * passes the beneficial-only filters and POISON does not, as the shield and candle tests show.
     */
    static ItemStack experimental() {
        return PotionUtils.m_43552_(new ItemStack(f_42589_), of(new MobEffectInstance(SPEED, 1200, 1), new MobEffectInstance(POISON, 400, 0)));
    }

    boolean use(ItemStack item, ItemStack bottle) {
        player.m_21008_(MAIN_HAND, item);
        player.m_21008_(OFF_HAND, bottle);
        player.setShiftKeyDown(true);
        // The cancel flag of the posted click is what every test reads as the handler having
        // acted.
        return post(new PlayerInteractEvent.RightClickItem(player, MAIN_HAND)).isCanceled();
    }
    ItemStack infused(Item item, ItemStack bottle) { ItemStack s = new ItemStack(item); use(s, bottle); return s; }
    ItemStack sword() { return infused(DIAMOND_SWORD, strength()); }
    /** "base" (a potion), "custom" (custom effects) or "" (none), then the uses left. */
    static String stored(ItemStack s) {
        var data = s.m_41784_().m_128469_("z_mod_potion_data");
        // For example, a sword fused with strength reads "base468", while a washed or bare item
        // reads "0" because neither key is present and the uses read as 0.
        return (data.m_128441_("id") ? "base" : data.m_128441_("tag") ? "custom" : "") + s.m_41783_().m_128451_("z_mod_potion_uses");
    }
    /**
     * Returns 0 when the effect is absent, so durations compare without null checks.
     */
    static int dur(LivingEntity e, MobEffect m) { return e.m_21124_(m) == null ? 0 : e.m_21124_(m).m_19557_(); }

    /**
     * A new zombie is used for each call, so the returned target shows only what this one attack
     * applied.
     */
    Zombie hit() { Zombie z = new Zombie(level); post(new LivingAttackEvent(z, new DamageSource(player), 1)); return z; }
    /**
     * The main-hand item is in use before the block event is posted, matching a shield held up
     * when the game raises ShieldBlockEvent.
     */
    void block() { player.startUsingItem(MAIN_HAND); post(new ShieldBlockEvent(player, new DamageSource(null), 4)); }
    /**
     * The value 4 set first makes damage(4) the lethal case in the totem test, while damage(3) is
     * not.
     */
    void damage(float a) { player.m_21153_(4); post(new LivingDamageEvent(player, new DamageSource(null), a)); }
    void place() {
        // The candle block exists at AT before the place event, so the handler finds it there.
        level.m_7731_(AT, Blocks.CANDLE.m_49966_(), 3);
        post(new BlockEvent.EntityPlaceEvent(level, AT, Blocks.CANDLE.m_49966_(), player));
    }
    List<String> tooltip(ItemStack s) {
        var lines = new ArrayList<Component>();
        // The list starts empty, so only lines added by handlers come back.
        post(new ItemTooltipEvent(s, player, lines));
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void infuse() {
        ItemStack sword = new ItemStack(DIAMOND_SWORD), bottle = strength();
        assertTrue(use(sword, bottle));
        // The single bottle is used up (count 0), and the base potion is stored with the sword's
        // full 468 uses.
        assertEquals(of("base468", 0), of(stored(sword), bottle.m_41613_()));
        assertTrue(player.m_36335_().m_41519_(DIAMOND_SWORD));
        assertEquals("custom75", stored(infused(IRON_AXE, experimental()))); // 250 x 0.3
    }

    @Test
    void wash() {
        ItemStack sword = sword(), water = water();
        assertTrue(use(sword, water));
        // Water clears the stored data and the water bottle is used up too.
        assertEquals(of("0", 0), of(stored(sword), water.m_41613_()));
    }

    @Test
    void weaponUntilUsedUp() {
        // A chance of 1.0 makes every hit cost durability, so one hit leaves a damage value of
        // exactly 1.
        config(weaponDurabilityCostChance, 1.0);
        ItemStack sword = sword();
        // One hit applies 900 ticks of STRENGTH and spends one use, taking 468 to 467.
        assertEquals(900, dur(hit(), STRENGTH));
        assertEquals(of("base467", 1), of(stored(sword), sword.getDamageValue()));
        // i runs from 2 to 467, which is 466 more hits, or 467 in all; one use is left, so the
        // next hit still applies and the one after finds nothing.
        for (int i = 2; i < 468; i++) hit();
        assertEquals(of(900, 0), of(dur(hit(), STRENGTH), dur(hit(), STRENGTH)));
        // Once uses reach zero the data is removed, so there are no tooltip lines and stored()
        // reads "0".
        assertEquals(of(), tooltip(sword));
        assertEquals("0", stored(sword));
    }

    @Test
    void shieldWithBeneficialOnlyOnAndOff() {
        ItemStack shield = infused(SHIELD, experimental());
        block();
        // Both durations come out at half the stored ones (SPEED 1200 to 600); POISON is held back
        // by the beneficial-only default, and one use goes, 100 to 99.
        assertEquals(of(600, 0, "custom99"), of(dur(player, SPEED), dur(player, POISON), stored(shield)));
        config(shieldBeneficialOnly, false);
        block();
        // With the filter off, POISON lands at half its stored 400 ticks.
        assertEquals(200, dur(player, POISON));
    }

    @Test
    void totemActsAfterALethalHitOnly() {
        ItemStack totem = infused(TOTEM, strength());
        damage(3);
        tick(1);
        // A hit of 3 against 4 health is not lethal, so nothing is spent and no effect appears
        // even after a tick.
        assertEquals(of("base1", 0), of(stored(totem), dur(player, STRENGTH)));
        damage(4);
        // The lethal hit spends the totem's single use at once, but STRENGTH is not there yet.
        assertEquals(of("base0", 0), of(stored(totem), dur(player, STRENGTH)));
        tick(1);
        // STRENGTH appears one tick later with 3600 ticks, against 900 from a sword hit.
        assertEquals(3600, dur(player, STRENGTH));
    }

    @Test
    void candleActsEachIntervalUntilBroken() {
        infused(CANDLE, experimental());
        place();
        ServerPlayer far = new ServerPlayer(level, "Alex");
        // Alex stands at x 30, which is 28 blocks from AT, to show the candle's reach stops short
        // of that.
        far.m_6034_(30, 64, 0);
        level.m_7967_(far);
        // Nothing arrives after 99 ticks and both effects arrive on the 100th, so the candle acts
        // every 100 ticks.
        tick(99);
        assertEquals(0, dur(player, SPEED));
        tick(1);
        assertEquals(of(200, 200, 0), of(dur(player, SPEED), dur(player, POISON), dur(far, SPEED)));
        player.m_21195_(SPEED);
        player.m_21195_(POISON);
        // With candleBeneficialOnly on, the next pulse brings SPEED only.
        config(candleBeneficialOnly, true);
        tick(100);
        assertEquals(of(200, 0), of(dur(player, SPEED), dur(player, POISON)));
        player.m_21195_(SPEED);
        // The break event clears the candle before the block is removed, and no further pulse
        // arrives after it.
        post(new BlockEvent.BreakEvent(level, AT, Blocks.CANDLE.m_49966_(), player, 0));
        level.m_7731_(AT, Blocks.f_50016_.m_49966_(), 3);
        tick(100);
        assertEquals(0, dur(player, SPEED));
    }

    @Test
    void candlePlacedFromTheOffHand() {
        ItemStack candle = infused(CANDLE, experimental());
        player.m_21008_(MAIN_HAND, new ItemStack(DIAMOND_SWORD));
        // The fused candle sits in the off hand while a sword is in the main hand, and placing
        // still picks it up.
        player.m_21008_(OFF_HAND, candle);
        place();
        tick(100);
        assertEquals(200, dur(player, SPEED));
    }

    @Test
    void tooltip() {
        // Lines carry leading spaces and a Chinese use label, so they are compared verbatim.
        assertTrue(tooltip(sword()).containsAll(of(" [Potion of Strength]", "   Strength (45s)", "   使用次数: 468/468")));
    }

    @Test
    void unfitItemAndBareItemAreLeftAlone() {
        ItemStack pick = new ItemStack(DIAMOND_PICKAXE), bare = new ItemStack(SHIELD), bottle = strength(), water = water();
        // When the first call returns false the second still runs, and the count check below
        // depends on both.
        assertFalse(use(pick, bottle) || use(bare, water));
        assertEquals(of("0", "0", 1, 1), of(stored(pick), stored(bare), bottle.m_41613_(), water.m_41613_()));
    }

    @Test
    void allowReplacePotionOnBothPaths() {
        ItemStack sword = sword(), axe = infused(IRON_AXE, experimental());
        // With replacement allowed, each item swaps kind: the sword goes from base to custom and
        // the axe from custom to base.
        assertTrue(use(sword, experimental()) && use(axe, strength()));
        config(allowReplacePotion, false);
        ItemStack bottle = experimental();
        assertFalse(use(axe, bottle) || use(sword, strength()));
        // Uses follow the item type, not the potion: the sword keeps 468 and the axe 75 whichever
        // kind they hold, and the refused bottle stays whole.
        assertEquals(of("custom468", "base75", 1), of(stored(sword), stored(axe), bottle.m_41613_()));
    }

    @Test
    void creativeConsumesOnlyWithConsumePotionInCreative() {
        player.setCreative(true);
        // left runs 1 then 0: with consumePotionInCreative off all three bottles keep a count of
        // 1, and with it on all are used up.
        for (int left = 1; left >= 0; left--) {
            config(consumePotionInCreative, left == 0);
            ItemStack base = strength(), custom = experimental(), water = water();
            assertTrue(use(infused(DIAMOND_SWORD, base), water));
            infused(SHIELD, custom);
            assertEquals(of(left, left, left), of(base.m_41613_(), custom.m_41613_(), water.m_41613_()));
        }
    }

    @Test
    void eachEnableSwitch() {
        // All four enable switches are off before any item is fused or used.
        for (var off : of(enableWeapon, enableShield, enableTotem, enableCandle)) config(off, false);
        ItemStack sword = sword();
        hit();
        ItemStack shield = infused(SHIELD, strength());
        block();
        ItemStack totem = infused(TOTEM, strength());
        damage(4);
        infused(CANDLE, strength());
        place();
        tick(100);
        // Fusion itself still works, but no path spends a use or applies STRENGTH: shield 100,
        // totem 1, sword 468.
        assertEquals(of("base468", "base100", "base1", 0), of(stored(sword), stored(shield), stored(totem), dur(player, STRENGTH)));
    }
}

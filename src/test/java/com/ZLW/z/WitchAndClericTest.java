/*
 * Tests witch and cleric behaviour. A player wearing a set head item gets a truce with witches,
 * and can trade a held item for a potion the witch throws. Clerics gain potion trades at levels 1
 * to 5, and the top two levels give randomly built experimental potions. Tests place witches in
 * the shared level and post the interact, tick and trade events. They then read back targets, item
 * counts, thrown item entities, chat messages and recorded sounds.
 */
package com.ZLW.z;

import static net.minecraft.world.entity.npc.VillagerProfession.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.ChatFormatting;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class WitchAndClericTest extends GameTest {
    private Witch witch(double x) {
        Witch witch = new Witch(level);
        // Tests use x 3 and x -3, so two witches can stand apart on either side.
        witch.m_6034_(x, 64, 0);
        level.m_7967_(witch);
        return witch;
    }

    private ServerPlayer wear(ServerPlayer p, Item held, int count) {
        // The head item goes on the head; noPumpkin shows that the same item held in the off hand
        // does not count.
        p.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42047_));
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(held, count));
        return p;
    }

    private EntityInteract click(ServerPlayer p, Witch witch) {
        return post(new EntityInteract(p, InteractionHand.MAIN_HAND, witch));
    }

    private void live(Witch witch) {
        post(new LivingEvent.LivingTickEvent(witch));
    }

    private List<ItemEntity> thrown() {
        return level.getEntities().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
    }

    private MerchantOffer offer(int l, int i) {
        // Each call builds a fresh offer from listing i at level l, which lets experimentalPotions
        // sample 300 results per level.
        return ModLoader.getTrades(CLERIC).get(l).get(i).m_213663_(null, level.f_46441_);
    }

    @Test
    void pumpkinTruce() {
        var witch = witch(3);
        witch.m_6710_(player);
        assertSame(player, witch.m_5448_());
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(Items.f_42047_));
        live(witch);
        // One tick while the player wears the head item clears the target, and a later attempt to
        // set it is refused too.
        assertNull(witch.m_5448_());
        witch.m_6710_(player);
        assertNull(witch.m_5448_());

        // Holding the trade item makes the next tick stop aggression, turn the witch's look on the
        // player and path toward them.
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42585_));
        witch.m_21561_(true);
        live(witch);
        assertFalse(witch.isAggressive());
        assertSame(player, witch.m_21563_().getLookAt());
        assertSame(player, witch.m_21573_().getDestination());
        witch.m_6034_(2, 64, 0);
        live(witch);
        // Once the witch is moved closer, the next tick ends its path.
        assertTrue(witch.m_21573_().isDone());
    }

    @Test
    void witchTrade() {
        var witch = witch(3);
        assertTrue(click(wear(player, Items.f_42592_, 2), witch).isCanceled());
        // Both items in the held stack are taken for one potion, leaving 0.
        assertEquals(0, player.m_21205_().m_41613_());
        var potion = thrown().get(0);
        var name = potion.getItem().m_41786_();
        assertEquals(List.of("Witch's Potion of Poison", ChatFormatting.DARK_GREEN.getColor()),
                List.of(name.getString(), name.getStyle().color()));
        var effect = PotionUtils.m_43571_(potion.getItem()).get(0);
        assertEquals(List.of(MobEffects.f_19614_, 900), List.of(effect.m_19544_(), effect.m_19557_()));
        // The potion is thrown toward negative x at 0.9 and can be picked up at once.
        assertEquals(-0.9, potion.getDeltaMovement().x(), 1e-9);
        assertEquals(0, potion.getPickUpDelay());
        // The throw sound is placed at the witch's position, 3, 64, 0.
        assertTrue(level.events.contains("sound minecraft:entity.witch.throw at 3, 64, 0"));
    }

    @Test
    void clericTrades() {
        var offers = new ArrayList<String>();
        for (int l = 1; l <= 5; l++) {
            for (int i = 0; i < ModLoader.getTrades(CLERIC).get(l).size(); i++) {
                var o = offer(l, i);
                // Each offer becomes "level: count item -> potion uses/xp/multiplier" with
                // minecraft: removed, so the whole table is checked in one comparison.
                offers.add((l + ": " + o.getBaseCostA().m_41613_() + " " + o.getBaseCostA().m_41720_() + " -> "
                        + ForgeRegistries.POTIONS.getKey(PotionUtils.m_43579_(o.getResult())) + " "
                        + o.getMaxUses() + "/" + o.getXp() + "/" + o.getPriceMultiplier()).replace("minecraft:", ""));
            }
            // Farmer lists are checked at every level, so the added trades do not leak into
            // another profession.
            assertTrue(ModLoader.getTrades(FARMER).get(l).isEmpty());
        }
        // Levels 4 and 5 read as empty base potions because their results carry custom effects
        // only.
        assertEquals(List.of("1: 3 emerald -> healing 16/2/0.05", "2: 5 emerald -> strength 12/5/0.1",
                "2: 5 emerald -> swiftness 12/5/0.1", "3: 8 emerald -> regeneration 8/10/0.15",
                "4: 10 emerald -> empty 4/15/0.2", "5: 16 emerald -> empty 2/25/0.3"), offers);
    }

    @Test
    void noPumpkin() {
        var witch = witch(3);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42585_));
        player.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42047_));
        witch.m_6710_(player);
        live(witch);
        assertSame(player, witch.m_5448_());
        assertFalse(click(player, witch).isCanceled());
        // Without the head item the click is not handled: nothing is taken, no message is sent and
        // nothing is thrown.
        assertTrue(player.m_21205_().m_41613_() == 1 && player.messages.isEmpty() && thrown().isEmpty());
    }

    @Test
    void refusals() {
        var witch = witch(3);
        click(wear(player, Items.f_42585_, 2), witch);
        // A second click straight after a trade is turned away with a wait message and takes
        // nothing.
        click(player, witch);
        assertEquals(1, player.m_21205_().m_41613_());
        assertEquals(List.of("The witch is still sorting her brews. Please wait a moment."), player.messages);

        var other = witch(-3);
        var alex = wear(new ServerPlayer(level, "Alex"), Items.f_42591_, 15);
        // 15 of this item is not enough for its trade; the click is still canceled and nothing is
        // taken.
        assertTrue(click(alex, other).isCanceled() && alex.m_21205_().m_41613_() == 15);
        assertEquals(List.of("Not enough items for this trade."), alex.messages);

        var sam = wear(new ServerPlayer(level, "Sam"), Items.BREAD, 5);
        assertTrue(click(sam, other).isCanceled() && sam.m_21205_().m_41613_() == 5);
        assertEquals(List.of("The witch refuses this item."), sam.messages);
        // Across the three players, only the first trade threw a potion.
        assertEquals(1, thrown().size());
    }

    @Test
    void experimentalPotions() {
        var colours = new HashSet<ChatFormatting>();
        for (int l = 4; l <= 5; l++) {
            var counts = new HashSet<Integer>();
            for (int i = 0; i < 300; i++) {
                var potion = offer(l, 0).getResult();
                var effects = PotionUtils.m_43571_(potion);
                counts.add(effects.size());
                // Effects within one potion never repeat.
                assertEquals(effects.size(), effects.stream().map(MobEffectInstance::m_19544_).distinct().count());
                long good = effects.stream().filter(e -> e.m_19544_().m_19486_()).count();
                var colour = good == effects.size() ? ChatFormatting.GOLD
                        : good == 0 ? ChatFormatting.DARK_RED : ChatFormatting.DARK_PURPLE;
                colours.add(colour);
                var name = potion.m_41786_();
                assertEquals(List.of("实验药水", colour.getColor()), List.of(name.getString(), name.getStyle().color()));
            }
            // Level 4 potions have 2 or 3 effects and level 5 potions have 3 to 5, each size seen
            // across 300 samples.
            assertEquals(l == 4 ? Set.of(2, 3) : Set.of(3, 4, 5), counts);
        }
        // All three colours must turn up over the 600 samples.
        assertEquals(3, colours.size());
    }

    @Test
    void switches() {
        var witch = witch(3);
        wear(player, Items.BREAD, 1);
        config(Config.VillagerTrades.enablePumpkinWitch, false);
        witch.m_6710_(player);
        live(witch);
        // With enablePumpkinWitch off, the witch keeps its target even from a player wearing the
        // head item.
        assertSame(player, witch.m_5448_());

        config(Config.VillagerTrades.enableWitchTrades, false);
        // With witch trades off, the click passes through and the held item is kept.
        assertFalse(click(wear(player, Items.f_42585_, 1), witch).isCanceled());
        assertEquals(1, player.m_21205_().m_41613_());

        config(Config.VillagerTrades.enableClericExperimental, false);
        var lists = new Int2ObjectOpenHashMap<List<VillagerTrades.ItemListing>>();
        for (int l = 1; l <= 5; l++) lists.put(l, new ArrayList<>());
        post(new VillagerTradesEvent(lists, CLERIC));
        // The event is posted with five empty lists, and with enableClericExperimental off every
        // level stays empty.
        assertTrue(lists.values().stream().allMatch(List::isEmpty));
    }
}

/*
 * Checks food seasoning. Sneaking and right-clicking with food in the main hand and a seasoning in
 * the off hand turns one food into a seasoned copy whose tag carries a flavor list. The same click
 * takes one seasoning, plays a sound and sends a message. Tests also read the flavor's name and
 * tooltip in two languages, the cure it gives on eating, the caps that refuse more seasoning and
 * the config switches.
 */
package com.ZLW.z;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickItem;

import org.junit.jupiter.api.Test;

class FlavorTest extends GameTest {
    /**
     * Recorded at 0, 64, 0, the player's spot, when seasoning succeeds.
     */
    private static final String SOUND = "sound minecraft:entity.experience_orb.pickup at 0, 64, 0";

    // food in the main hand, 4 of the seasoning in the off hand
    private RightClickItem click(ItemStack food, Item seasoning, boolean sneaking, InteractionHand hand) {
        player.setShiftKeyDown(sneaking);
        player.m_21008_(MAIN_HAND, food);
        player.m_21008_(OFF_HAND, new ItemStack(seasoning, 4));
        return post(new RightClickItem(player, hand));
    }

    /**
     * Callers pass a single food, which ends up seasoned in the main hand; with two, the seasoned
     * copy goes into the inventory instead.
     */
    private ItemStack season(ItemStack food, Item seasoning) {
        click(food, seasoning, true, MAIN_HAND);
        return player.m_21205_();
    }

    private static List<String> flavors(ItemStack stack) {
        // Tag type 8 is the NBT string type; each entry reads as flavor and level, such as
        // sweet:1.
        return stack.m_41783_().m_128437_("z_mod_Flavors", 8).stream().map(Tag::m_7916_).toList();
    }

    private List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // Starts from an empty list, so only the lines the handlers add come back.
        post(new ItemTooltipEvent(stack, player, lines));
        return lines.stream().map(Component::getString).toList();
    }

    private boolean eatKeepsWither(ItemStack food, int amplifier) {
        // Applies MobEffects.f_19615_ at the given amplifier for 200 ticks, eats the food and
        // reports whether that effect survived.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 200, amplifier));
        post(new LivingEntityUseItemEvent.Finish(player, food));
        return player.m_21124_(MobEffects.f_19615_) != null;
    }

    @Test
    void seasoningMakesOneSeasonedFood() {
        RightClickItem event = click(new ItemStack(Items.BREAD, 2), Items.SWEET_BERRIES, true, MAIN_HAND);
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        // Of the two breads, the one left in hand has no tag. The seasoned copy sits in inventory
        // slot 1, and the off hand drops from 4 to 3.
        assertEquals(1, player.m_21205_().m_41613_());
        assertNull(player.m_21205_().m_41783_());
        assertEquals(3, player.m_21206_().m_41613_());
        ItemStack once = player.m_150109_().items[1];
        assertEquals(1, once.m_41613_());
        assertEquals(List.of("sweet:1"), flavors(once));
        assertEquals("Sweet Bread", once.m_41786_().getString());
        assertTrue(level.events.contains(SOUND));

        ItemStack twice = season(once, Items.SWEET_BERRIES);
        assertEquals(List.of("sweet:2"), flavors(twice));
        assertEquals("Super Sweet Bread", twice.m_41786_().getString());
        // In the blend test below, one sweet plus one sour also reads 2/2, so the first number
        // counts all seasonings on the food.
        assertEquals(List.of("Seasoned with Sweet Flavor (1/2)", "Seasoned with Sweet Flavor (2/2)"), player.messages);
    }

    @Test
    void tooltipShowsFlavorCureAndProgress() {
        ItemStack once = season(new ItemStack(Items.BREAD), Items.SWEET_BERRIES);
        assertEquals(List.of("· Sweet Flavor", "  A sweet aroma fills the air", "  Cures Wither (level I)", "Seasoning: 1/2"),
                tooltip(once));
        assertEquals(List.of("· Super Sweet Flavor", "  An overwhelmingly rich sweetness", "  Cures Wither (up to level II)",
                "Seasoning: 2/2"), tooltip(season(once, Items.SWEET_BERRIES)));
    }

    @Test
    void eatingRemovesAWeakerCureEffect() {
        ItemStack twice = season(season(new ItemStack(Items.BREAD), Items.SWEET_BERRIES), Items.SWEET_BERRIES);
        // A level 2 flavor clears an amplifier 1 effect; effectAtOrAboveTheFlavorLevelIsKept shows
        // a level 1 flavor leaving the same effect in place.
        assertFalse(eatKeepsWither(twice, 1));
    }

    private void assertRefused(ItemStack food, Item seasoning, String message) {
        player.messages.clear();
        level.events.clear();
        // The food must already carry a tag, as every caller's does, or this line throws.
        String before = food.m_41783_().toString();
        RightClickItem event = click(food, seasoning, true, MAIN_HAND);
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.FAIL, event.getCancellationResult());
        // Comparing the tag text checks that a refused click leaves the tag exactly as it was.
        assertEquals(before, player.m_21205_().m_41783_().toString());
        assertEquals(1, player.m_21205_().m_41613_());
        assertEquals(4, player.m_21206_().m_41613_());
        assertFalse(level.events.contains(SOUND));
        assertEquals(List.of(message), player.messages);
    }

    @Test
    void capsRefuseWithTheirMessagesAndChangeNothing() {
        config(Config.FlavorSystem.maxFlavorStacks, 3);
        ItemStack food = season(season(new ItemStack(Items.BREAD), Items.SWEET_BERRIES), Items.SWEET_BERRIES);
        // Sweet is at level 2, its own top, so it is refused before the total cap is reached.
        assertRefused(food, Items.SWEET_BERRIES, "甜味 is already at its highest level");
        food = season(food, Items.GLOW_BERRIES);
        assertEquals(List.of("sweet:2", "sour:1"), flavors(food));
        // Two sweet plus one sour makes 3, the cap set above, so any further seasoning is refused.
        assertRefused(food, Items.KELP, "This food can't take more seasoning (max 3)");
    }

    @Test
    void otherHandsItemsAndStandingDoNothing() {
        // Wrong food, wrong seasoning, not sneaking, and clicking with the off hand: none may be
        // cancelled or touch either hand.
        Object[][] cases = {
                {Items.STICK, Items.SWEET_BERRIES, true, MAIN_HAND},
                {Items.BREAD, Items.STICK, true, MAIN_HAND},
                {Items.BREAD, Items.SWEET_BERRIES, false, MAIN_HAND},
                {Items.BREAD, Items.SWEET_BERRIES, true, OFF_HAND}};
        for (Object[] c : cases) {
            RightClickItem event = click(new ItemStack((Item) c[0]), (Item) c[1], (boolean) c[2], (InteractionHand) c[3]);
            assertFalse(event.isCanceled());
            assertNull(player.m_21205_().m_41783_());
            assertEquals(4, player.m_21206_().m_41613_());
        }
        assertTrue(player.messages.isEmpty());
        assertTrue(level.events.isEmpty());
    }

    @Test
    void twoFlavorsGiveTheBlend() {
        ItemStack blend = season(season(new ItemStack(Items.BREAD), Items.SWEET_BERRIES), Items.GLOW_BERRIES);
        // Sweet then sour gives one blended flavor, not two, and its tooltip lists both cures.
        assertEquals("酸甜Bread", blend.m_41786_().getString());
        assertEquals(List.of("· 酸甜 Flavor", "  Sweet and sour intertwined, layer by layer",
                "  Cures Wither，Cures Blindness (level I)", "Seasoning: 2/2"), tooltip(blend));
    }

    @Test
    void chineseNameMessageAndTooltip() {
        // GameTest.restore sets en_us back after each test.
        Minecraft.m_91087_().m_91102_().setSelected("zh_cn");
        ItemStack once = season(new ItemStack(Items.BREAD), Items.SWEET_BERRIES);
        assertEquals("甜面包", once.m_41786_().getString());
        assertEquals(List.of("已添加甜味调味（1/2）"), player.messages);
        assertEquals(List.of("· 甜味", "  散发着甜蜜的香气", "  治愈凋零（I级）", "调味：1/2"), tooltip(once));
    }

    @Test
    void effectAtOrAboveTheFlavorLevelIsKept() {
        // A level 1 flavor against an amplifier 1 effect: the effect is at the flavor's level, so
        // it stays.
        assertTrue(eatKeepsWither(season(new ItemStack(Items.BREAD), Items.SWEET_BERRIES), 1));
    }

    @Test
    void switchesTurnItOff() {
        ItemStack once = season(new ItemStack(Items.BREAD), Items.SWEET_BERRIES);
        config(Config.FlavorSystem.enableFlavorCure, false);
        assertTrue(eatKeepsWither(once, 0));

        config(Config.FlavorSystem.enableFlavorCure, true);
        config(Config.FlavorSystem.enableFlavorSystem, false);
        // The food was seasoned before the switch went off; its tag is kept but ignored for both
        // cure and tooltip.
        assertTrue(eatKeepsWither(once, 0));
        assertTrue(tooltip(once).isEmpty());
        RightClickItem event = click(new ItemStack(Items.BREAD), Items.SWEET_BERRIES, true, MAIN_HAND);
        assertFalse(event.isCanceled());
        assertNull(player.m_21205_().m_41783_());
        assertEquals(4, player.m_21206_().m_41613_());
    }
}

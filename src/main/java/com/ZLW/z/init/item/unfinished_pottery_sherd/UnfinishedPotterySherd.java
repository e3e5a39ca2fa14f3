/*
 * Registers twenty plain items in the "z_mod" namespace, each with default properties and a path
 * of the form "unfinished_pottery_sherd/unfinished_<name>_pottery_sherd". The items have no
 * behavior of their own. PotterySherdDupeRecipe produces them by looking up these exact paths
 * through its SHERD_TO_UNFINISHED map, and PotterySherdCraftHandler reacts when one is crafted by
 * testing for the "unfinished_pottery_sherd/" prefix. The static fields only queue suppliers on
 * ITEMS; the items are built when Forge fires its registry event, and that requires register to
 * have been called on the mod bus first.
 */
package com.ZLW.z.init.item.unfinished_pottery_sherd;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * A field added here is only reachable from the dupe recipe if SHERD_TO_UNFINISHED gains an entry
 * whose value equals its path character for character. Otherwise m_5874_ finds no item for that
 * sherd and returns an empty stack.
 */
public class UnfinishedPotterySherd {
    /**
     * This is a second DeferredRegister on the item registry under "z_mod", next to the one in
     * AchievementItems. Each register must be attached to the bus on its own, and paths across
     * both must not collide.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "z_mod");

    // Unfinished Angler Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_ANGLER_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_angler_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Archer Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_ARCHER_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_archer_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Arms Up Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_ARMS_UP_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_arms_up_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Blade Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_BLADE_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_blade_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Brewer Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_BREWER_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_brewer_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Burn Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_BURN_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_burn_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Danger Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_DANGER_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_danger_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Explorer Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_EXPLORER_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_explorer_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Friend Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_FRIEND_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_friend_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Heart Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_HEART_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_heart_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Heartbreak Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_HEARTBREAK_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_heartbreak_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Howl Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_HOWL_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_howl_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Miner Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_MINER_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_miner_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Mourner Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_MOURNER_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_mourner_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Plenty Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_PLENTY_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_plenty_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Prize Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_PRIZE_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_prize_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Sheaf Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_SHEAF_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_sheaf_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Shelter Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_SHELTER_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_shelter_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Skull Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_SKULL_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_skull_pottery_sherd",
            () -> new Item(new Item.Properties()));

    // Unfinished Snort Pottery Sherd
    public static final RegistryObject<Item> UNFINISHED_SNORT_POTTERY_SHERD = ITEMS.register("unfinished_pottery_sherd/unfinished_snort_pottery_sherd",
            () -> new Item(new Item.Properties()));

    /**
     * Call this once during mod construction with the mod event bus. Until it has run, the
     * RegistryObject fields here have no item behind them, so calling get() on them fails.
     */
    public static void register(IEventBus eventBus) {
        // Hands the queued suppliers to Forge, which runs each one when the item registry is
        // filled, creating one Item instance per field.
        ITEMS.register(eventBus);
    }
}

/*
 * Declares three plain items in a deferred item register, which the mod event bus fills in during
 * item registration.
 */
package com.ZLW.z.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Entries go under the "z_mod" namespace, and each supplier runs only when Forge fires item
     * registration.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "z_mod");

    /**
     * The path prefix gives ids like z_mod:achievements/grace_stone.
     */
    public static final RegistryObject<Item> GRACE_STONE = ITEMS.register("achievements/grace_stone",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> COURAGE_STONE = ITEMS.register("achievements/courage_stone",
            () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> HARVEST_LEAVE = ITEMS.register("achievements/harvest_leave",
            () -> new Item(new Item.Properties()));

    /**
     * Call this with the mod event bus before registration fires, or these RegistryObjects never
     * resolve.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}

/*
 * Registers three plain items with default properties under "achievements/" paths in the "z_mod"
 * namespace. The RegistryObject fields stay empty until register has been called with the mod
 * event bus and Forge fires its item registry event.
 */
package com.ZLW.z.init.item.achievements;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AchievementItems {
    /**
     * This register is separate from UnfinishedPotterySherd.ITEMS, so each of the two needs its
     * own register call.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "z_mod");

    public static final RegistryObject<Item> GRACE_STONE = ITEMS.register(
            "achievements/grace_stone",
            () -> new Item(new Item.Properties())
    );

    public static final RegistryObject<Item> COURAGE_STONE = ITEMS.register(
            "achievements/courage_stone",
            () -> new Item(new Item.Properties())
    );

    public static final RegistryObject<Item> HARVEST_LEAVE = ITEMS.register(
            "achievements/harvest_leave",
            () -> new Item(new Item.Properties())
    );

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}

/*
 * Lazily builds and caches a map from items to FlavorType out of config strings; isFlavorSource
 * and getFlavorType fill it on first use by calling reload.
 */
package com.ZLW.z.simple_flavor;

import com.ZLW.z.Config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FlavorSources {
    private static final Map<Item, FlavorType> FLAVOR_SOURCES = new HashMap<>();
    private static boolean loaded = false;

    public static void reload() {
        FLAVOR_SOURCES.clear();
        for (String entry : Config.flavorSystem_flavorSourcesList) {
            // Each entry must split into exactly three parts, namespace, path and type, as in
            // mod:item:sweet; entries with an unresolved item or unknown type are dropped, and a
            // later entry for the same item overwrites an earlier one.
            String[] parts = entry.split(":");
            if (parts.length != 3) continue;
            
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(parts[0], parts[1]));
            if (item != null) {
                try {
                    FlavorType type = FlavorType.valueOf(parts[2].toUpperCase());
                    FLAVOR_SOURCES.put(item, type);
                } catch (IllegalArgumentException ignored) {}
            }
        }
        // Once set, later config changes only apply if reload is called again.
        loaded = true;
    }

    public static boolean isFlavorSource(ItemStack stack) {
        if (!loaded) reload();
        return stack != null && !stack.m_41619_() && FLAVOR_SOURCES.containsKey(stack.m_41720_());
    }

    public static FlavorType getFlavorType(ItemStack stack) {
        if (!loaded) reload();
        return FLAVOR_SOURCES.get(stack.m_41720_());
    }
}

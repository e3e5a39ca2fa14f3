package com.ZLW.z;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the mod once through the stand-in's loader, as Forge does, and plays the game's part: a
 * fresh level with a player at 0, 64, 0, events posted on the Forge bus, config values changed in
 * the file and reloaded, and put back after each test.
 */
public abstract class GameTest {
    private final Map<ForgeConfigSpec.ConfigValue<Object>, Object> changed = new LinkedHashMap<>();
    protected ServerLevel level;
    protected ServerPlayer player;

    @BeforeAll
    static void startMod() {
        ModLoader.start();
    }

    protected GameTest() {
        level = new ServerLevel(new MinecraftServer());
        player = new ServerPlayer(level, "Steve");
        player.m_6034_(0, 64, 0);
        level.m_7967_(player);
    }

    @SuppressWarnings("unchecked")
    protected <T> void config(ForgeConfigSpec.ConfigValue<T> value, T newValue) {
        changed.putIfAbsent((ForgeConfigSpec.ConfigValue<Object>) value, value.get());
        value.set(newValue);
        ModLoader.loadConfigs(true);
    }

    @AfterEach
    void restore() {
        changed.forEach(ForgeConfigSpec.ConfigValue::set);
        changed.clear();
        ModLoader.loadConfigs(true);
        Minecraft.m_91087_().m_91102_().setSelected("en_us");
    }

    protected static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    protected static <E extends Event> E post(E event) {
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}

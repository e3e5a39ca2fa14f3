/*
 * Sets the mod up when Forge constructs it. The constructor takes the mod event bus, hooks
 * commonSetup onto it and lets ModItems, UnfinishedPotterySherd and UnfinishedPotterySherdRecipes
 * attach their registrations to that bus. It then puts six handlers on the Forge game bus and
 * registers Config.SPEC as the common config. commonSetup only writes values from Config and the
 * block registry to the log.
 */
package com.ZLW.z;

import com.ZLW.z.brush.BrushBlockHandler;
import com.ZLW.z.init.item.unfinished_pottery_sherd.UnfinishedPotterySherd;
import com.ZLW.z.init.recipes.UnfinishedPotterySherdRecipes;
import com.ZLW.z.item.ModItems;
import com.ZLW.z.simple_potion.PotionInfusionHandler;
import com.ZLW.z.simple_potion.PotionTooltipHandler;
import com.ZLW.z.simple_potion.ShieldPotion;
import com.ZLW.z.simple_potion.TotemPotion;
import com.ZLW.z.simple_potion.WeaponPotion;
import com.mojang.logging.LogUtils;

import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/**
 * The start class: registers the items, the recipe serializers, the common config and the handlers
 * that carry no @Mod.EventBusSubscriber. ModItems holds the achievement items; the same three names in
 * init.item.achievements.AchievementItems are not registered, as a second registration of a name fails.
 */
@Mod(ZMod.MODID)
public class ZMod
{
    public static final String MODID = "z_mod";
    private static final Logger LOGGER = LogUtils.getLogger();

    public ZMod()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // The form with an explicit event class spares the bus from working out the type from the
        // method reference; false means a cancelled event is not delivered.
        modEventBus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, this::commonSetup);

        // These registrations must be attached in the constructor, before the mod bus fires its
        // registry events.
        ModItems.register(modEventBus);
        UnfinishedPotterySherd.register(modEventBus);
        UnfinishedPotterySherdRecipes.register(modEventBus);

        // BrushBlockHandler is registered as an instance, so its instance listener methods are
        // found; the five below are registered as classes, so only their static listener methods
        // are.
        MinecraftForge.EVENT_BUS.register(new BrushBlockHandler());
        MinecraftForge.EVENT_BUS.register(PotionInfusionHandler.class);
        MinecraftForge.EVENT_BUS.register(PotionTooltipHandler.class);
        MinecraftForge.EVENT_BUS.register(ShieldPotion.class);
        MinecraftForge.EVENT_BUS.register(TotemPotion.class);
        MinecraftForge.EVENT_BUS.register(WeaponPotion.class);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        if (Config.logDirtBlock)
            LOGGER.info("DIRT BLOCK >> {}", ForgeRegistries.BLOCKS.getKey(Blocks.f_50493_));

        LOGGER.info(Config.magicNumberIntroduction + Config.magicNumber);

        Config.items.forEach((item) -> LOGGER.info("ITEM >> {}", item.toString()));
    }
}

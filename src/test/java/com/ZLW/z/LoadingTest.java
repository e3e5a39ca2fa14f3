/*
 * Checks that the mod hooks into the game at startup. It looks for registry entries and for a
 * handler that cancels a block right-click. It checks that common setup prints the configured
 * values, and that the common config file has its sections and falls back on refused entries when
 * reloaded. It also checks that achievement items have display names. Each test posts events
 * straight to the shared level and player, with no client involved.
 */
package com.ZLW.z;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {
    @Test
    void modLoadsItsRegistriesAndHandlers() {
        // Registry keys carry a slash-separated path, so the item id is checked in its
        // folder-style form rather than as a plain sherd name.
        assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("z_mod:unfinished_pottery_sherd/unfinished_snort_pottery_sherd")));
        assertTrue(ForgeRegistries.RECIPE_SERIALIZERS.containsKey(new ResourceLocation("z_mod:pottery_sherd_dupe")));

        // BrushBlockHandler has no bus annotation: only the start class registers it
        BlockPos pos = new BlockPos(1, 63, 1);
        // The block is placed and the item put in the main hand before the click is posted, so the
        // event has a block and an item to act on.
        level.m_7731_(pos, Blocks.STONE.m_49966_(), 3);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_271356_));
        // The handler cancelling the event is the test's only sign that it ran, so isCanceled()
        // serves as the registration check.
        assertTrue(post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos)).isCanceled());
    }

    @Test
    void commonSetupLogsWhatGeneralAsks() {
        // Standard output is swapped for a buffer and restored in finally, so a failing post still
        // leaves System.out working for later tests.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush is on, so each printed line reaches the buffer before toString reads it.
        System.setOut(new PrintStream(log, true));
        try {
            FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        } finally {
            System.setOut(out);
        }
        // The supplier prints the captured log only when this assertion fails.
        assertTrue(log.toString().contains("DIRT BLOCK >> minecraft:dirt"), log::toString);
        assertTrue(log.toString().contains("The magic number is... 42"));
        assertTrue(log.toString().contains("ITEM >> minecraft:iron_ingot"));
    }

    @Test
    void configFileHoldsSectionsAndRefusedEntriesFallBack() throws Exception {
        // The original text is kept and written back in finally, so later tests see the unedited
        // config.
        Path file = ModLoader.gameDir().resolve("config/z_mod-common.toml");
        String text = Files.readString(file);
        // A Chinese comment line is compared verbatim; Files.readString and writeString both use
        // UTF-8 by default, so it survives the round trip.
        assertTrue(text.contains("[potionFusion.weapon]") && text.contains("#烧制时间（刻），200=10秒") && text.contains("smeltTime = 200"), text);

        // Three edits are made: a legal integer, an item id that is not registered, and a flavor
        // entry with a changed last segment; only the integer is expected to stick.
        Files.writeString(file, text.replace("magicNumber = 42", "magicNumber = 7")
                .replace("\"minecraft:iron_ingot\"", "\"minecraft:no_such_item\"")
                .replace("\"minecraft:kelp:SALTY\"", "\"minecraft:kelp:UMAMI\""));
        // Rereading the edited file shows the refused entries falling back to their defaults.
        ModLoader.loadConfigs(true);
        try {
            assertEquals(7, Config.magicNumber);
            // The unknown id does not leave an empty set: the default iron ingot returns.
            assertEquals(Set.of(Items.IRON_INGOT), Config.items);
            assertTrue(Config.flavorSystem_flavorSourcesList.contains("minecraft:kelp:SALTY"));
            // The refused list is also written back to disk with its default value.
            assertTrue(Files.readString(file).contains("items = [\"minecraft:iron_ingot\"]"));
        } finally {
            Files.writeString(file, text);
        }
    }

    @Test
    void achievementItemsHaveNames() {
        assertEquals("Grace Stone", item("z_mod:achievements/grace_stone").m_41466_().getString());
        assertEquals("Courage Stone", item("z_mod:achievements/courage_stone").m_41466_().getString());
        assertEquals("Harvest Leave", item("z_mod:achievements/harvest_leave").m_41466_().getString());
    }
}

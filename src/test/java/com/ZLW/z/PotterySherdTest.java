/*
 * Tests the pottery sherd duplication recipe and the smelting recipes that turn unfinished sherds
 * back into vanilla ones. A sherd ringed by eight clay balls in a 3x3 grid crafts one unfinished
 * copy, and the crafted-item event then hands the template sherd back to the player. Each
 * unfinished sherd smelts into its sherd with the configured time and experience. Recipes are
 * rebuilt from the current config before each test and once after all of them, so a config change
 * reaches the recipes only through a reload.
 */
package com.ZLW.z;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PotterySherdTest extends GameTest {
    /**
     * Every unfinished sherd id starts with this prefix; appending a vanilla sherd path gives both
     * its item id and its smelting recipe id.
     */
    private static final String UNFINISHED = "z_mod:unfinished_pottery_sherd/unfinished_";

    /** The recipes as a datapack (re)load builds them from the config of this moment (GameTest restores it after each test). */
    @BeforeEach
    void reloadRecipes() {
        ModLoader.loadRecipes();
    }

    @AfterAll
    static void reloadRecipesFromRestoredConfig() {
        ModLoader.loadRecipes();
    }

    @SuppressWarnings("unchecked")
    private static Recipe<CraftingContainer> dupe() {
        return (Recipe<CraftingContainer>) ModLoader.getRecipes().get(new ResourceLocation("z_mod:pottery_sherd_dupe"));
    }

    private static SmeltingRecipe smelting(String sherd) {
        // The smelting recipe has the same id as the unfinished item it takes.
        return (SmeltingRecipe) ModLoader.getRecipes().get(new ResourceLocation(UNFINISHED + sherd));
    }

    /** A width by height grid, the centre (slot 4) holding centre and the first clay slots around it clay balls. */
    private static TransientCraftingContainer grid(int width, int height, Item centre, int clay) {
        // Index 4 is the centre of a 3x3 grid; in the 3x4 case it is the middle of the second row,
        // and the extra row stays empty.
        TransientCraftingContainer grid = new TransientCraftingContainer(width, height);
        grid.setItem(4, new ItemStack(centre));
        // Clay fills slots 0 to 8 in order, skipping 4, so clay 8 makes the full ring and clay 7
        // leaves slot 8 empty.
        for (int i = 0, placed = 0; i < 9 && placed < clay; i++) {
            if (i != 4) {
                grid.setItem(i, new ItemStack(Items.f_42461_));
                placed++;
            }
        }
        return grid;
    }

    private boolean matches(CraftingContainer grid) {
        return dupe().m_5818_(grid, level);
    }

    @Test
    void sherdRingedByClayCraftsItsUnfinishedSherdAndTheTemplateComesBack() {
        TransientCraftingContainer grid = grid(3, 3, item("minecraft:angler_pottery_sherd"), 8);
        assertTrue(matches(grid));
        // The output is the unfinished copy of the centre sherd, built with RegistryAccess.EMPTY.
        ItemStack result = dupe().m_5874_(grid, RegistryAccess.EMPTY);
        assertEquals(item(UNFINISHED + "angler_pottery_sherd"), result.m_41720_());
        assertEquals(1, result.m_41613_());
        assertEquals("Unfinished Angler Pottery Sherd", result.m_41786_().getString());

        // the result is taken: the game posts ItemCraftedEvent while the grid still holds its items
        post(new PlayerEvent.ItemCraftedEvent(player, result, grid));
        // The template sherd comes back to the inventory exactly once, while the clay does not.
        assertEquals(1, player.m_150109_().countItem(item("minecraft:angler_pottery_sherd")));
        assertEquals(0, player.m_150109_().countItem(Items.f_42461_));
    }

    @Test
    void eachUnfinishedSherdSmeltsIntoItsSherdWithTheConfiguredTimeAndExperience() {
        SmeltingRecipe angler = smelting("angler_pottery_sherd");
        TransientCraftingContainer furnaceInput = new TransientCraftingContainer(1, 1);
        furnaceInput.setItem(0, new ItemStack(item(UNFINISHED + "angler_pottery_sherd")));
        // A 1x1 crafting container holds the furnace input in slot 0 for the match check.
        assertTrue(angler.m_5818_(furnaceInput, level));
        assertEquals(item("minecraft:angler_pottery_sherd"), angler.m_5874_(furnaceInput, RegistryAccess.EMPTY).m_41720_());
        // The cooking time matches the smeltTime = 200 line in the config file.
        assertEquals(200, angler.getCookingTime());
        assertEquals(0.1f, angler.getExperience());

        furnaceInput.setItem(0, new ItemStack(item("minecraft:angler_pottery_sherd")));
        // The finished sherd does not match, so a result cannot be smelted again.
        assertFalse(angler.m_5818_(furnaceInput, level));

        int unfinishedItems = 0;
        // Goes through every registered item, so an unfinished item added without a matching
        // recipe fails this loop.
        for (Item unfinished : ForgeRegistries.ITEMS.getValues()) {
            String path = ForgeRegistries.ITEMS.getKey(unfinished).toString();
            if (!path.startsWith(UNFINISHED)) {
                continue;
            }
            unfinishedItems++;
            // For example, ...unfinished_angler_pottery_sherd gives angler_pottery_sherd, the
            // vanilla id path.
            String sherd = path.substring(UNFINISHED.length());
            SmeltingRecipe recipe = smelting(sherd);
            assertNotNull(recipe, sherd);
            assertTrue(recipe.getIngredient().test(new ItemStack(unfinished)), sherd);
            assertEquals(item("minecraft:" + sherd), recipe.getResultItem(RegistryAccess.EMPTY).m_41720_(), sherd);
        }
        // The number of registered unfinished sherds is fixed at 20.
        assertEquals(20, unfinishedItems);
    }

    @Test
    void otherLayoutsDoNotMatch() {
        Item angler = item("minecraft:angler_pottery_sherd");
        assertFalse(matches(grid(3, 3, angler, 7)), "seven clay balls");

        TransientCraftingContainer withStick = grid(3, 3, angler, 8);
        withStick.setItem(0, new ItemStack(Items.STICK));
        assertFalse(matches(withStick), "a stick around the centre");

        // The same ring of 8 in a 3x4 grid still fails, so the recipe needs exactly 3x3.
        assertFalse(matches(grid(3, 4, angler, 8)), "a 3x4 grid");
        // An unfinished sherd in the centre is refused, so copies cannot be copied again.
        assertFalse(matches(grid(3, 3, item(UNFINISHED + "angler_pottery_sherd"), 8)), "an unfinished sherd in the centre");

        config(Config.PotteryDupe.enableDupe, false);
        // No reload comes before this check, so enableDupe is read when matching, unlike smeltTime
        // and smeltExp.
        assertFalse(matches(grid(3, 3, angler, 8)), "enableDupe off");
    }

    @Test
    void noTemplateComesBackWhenReturnTemplateIsOff() {
        config(Config.PotteryDupe.returnTemplate, false);
        TransientCraftingContainer grid = grid(3, 3, item("minecraft:blade_pottery_sherd"), 8);
        post(new PlayerEvent.ItemCraftedEvent(player, dupe().m_5874_(grid, RegistryAccess.EMPTY), grid));
        assertEquals(0, player.m_150109_().countItem(item("minecraft:blade_pottery_sherd")));
        // Only the player is in the level, so the template was neither given nor dropped as an
        // item entity.
        assertEquals(1, level.getEntities().size(), "nothing dropped beside the player");
    }

    @Test
    void changedSmeltTimeAndExpReachTheSmeltingRecipe() {
        config(Config.PotteryDupe.smeltTime, 400);
        config(Config.PotteryDupe.smeltExp, 1.5);
        // This reload is needed: cooking time and experience are fixed into the recipes when they
        // are built.
        ModLoader.loadRecipes();
        assertEquals(400, smelting("snort_pottery_sherd").getCookingTime());
        assertEquals(1.5f, smelting("snort_pottery_sherd").getExperience());
    }
}

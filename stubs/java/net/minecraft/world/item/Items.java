// Stand-in for the host's (Minecraft's) class of this name: the vanilla items the project and its runs use, registered under minecraft: ids.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each field registers its item under its plain id when the class loads. Only a subset of the
 * game's items is covered, and several that are special classes in the game, such as the milk
 * bucket, goat horn and brush, are plain items here.
 */
public class Items {
    public static final Item f_41852_ = register("air", new BlockItem(new Item.Properties())); // AIR
    public static final Item f_151065_ = register("candle", new BlockItem(new Item.Properties())); // CANDLE
    public static final Item f_151066_ = register("white_candle", new BlockItem(new Item.Properties())); // WHITE_CANDLE
    public static final Item f_151067_ = register("orange_candle", new BlockItem(new Item.Properties())); // ORANGE_CANDLE
    public static final Item f_151068_ = register("magenta_candle", new BlockItem(new Item.Properties())); // MAGENTA_CANDLE
    public static final Item f_151069_ = register("light_blue_candle", new BlockItem(new Item.Properties())); // LIGHT_BLUE_CANDLE
    public static final Item f_151070_ = register("yellow_candle", new BlockItem(new Item.Properties())); // YELLOW_CANDLE
    public static final Item f_151071_ = register("lime_candle", new BlockItem(new Item.Properties())); // LIME_CANDLE
    public static final Item f_151072_ = register("pink_candle", new BlockItem(new Item.Properties())); // PINK_CANDLE
    public static final Item f_151073_ = register("gray_candle", new BlockItem(new Item.Properties())); // GRAY_CANDLE
    public static final Item f_151074_ = register("light_gray_candle", new BlockItem(new Item.Properties())); // LIGHT_GRAY_CANDLE
    public static final Item f_151075_ = register("cyan_candle", new BlockItem(new Item.Properties())); // CYAN_CANDLE
    public static final Item f_151076_ = register("purple_candle", new BlockItem(new Item.Properties())); // PURPLE_CANDLE
    public static final Item f_151077_ = register("blue_candle", new BlockItem(new Item.Properties())); // BLUE_CANDLE
    public static final Item f_151078_ = register("brown_candle", new BlockItem(new Item.Properties())); // BROWN_CANDLE
    public static final Item f_151080_ = register("green_candle", new BlockItem(new Item.Properties())); // GREEN_CANDLE
    public static final Item f_151081_ = register("red_candle", new BlockItem(new Item.Properties())); // RED_CANDLE
    public static final Item f_151082_ = register("black_candle", new BlockItem(new Item.Properties())); // BLACK_CANDLE
    public static final Item f_220219_ = register("goat_horn", new Item(new Item.Properties().stacksTo(1))); // GOAT_HORN
    public static final Item f_271356_ = register("brush", new Item(new Item.Properties().durability(64))); // BRUSH
    public static final Item f_41951_ = register("wither_rose", new BlockItem(new Item.Properties())); // WITHER_ROSE
    public static final Item f_41982_ = register("cactus", new BlockItem(new Item.Properties())); // CACTUS
    public static final Item f_42047_ = register("carved_pumpkin", new BlockItem(new Item.Properties())); // CARVED_PUMPKIN
    public static final Item f_42363_ = register("blue_ice", new BlockItem(new Item.Properties())); // BLUE_ICE
    public static final Item f_42455_ = register("milk_bucket", new Item(new Item.Properties().stacksTo(1))); // MILK_BUCKET
    public static final Item f_42461_ = register("clay_ball", new Item(new Item.Properties())); // CLAY_BALL
    public static final Item f_42529_ = register("pufferfish", new Item(new Item.Properties().food())); // PUFFERFISH
    public static final Item f_42585_ = register("blaze_rod", new Item(new Item.Properties())); // BLAZE_ROD
    public static final Item f_42589_ = register("potion", new PotionItem(new Item.Properties().stacksTo(1))); // POTION
    public static final Item f_42591_ = register("spider_eye", new Item(new Item.Properties().food())); // SPIDER_EYE
    public static final Item f_42592_ = register("fermented_spider_eye", new Item(new Item.Properties())); // FERMENTED_SPIDER_EYE
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties())); // EMERALD
    public static final Item f_42675_ = register("poisonous_potato", new Item(new Item.Properties().food())); // POISONOUS_POTATO
    public static final Item f_42679_ = register("wither_skeleton_skull", new BlockItem(new Item.Properties())); // WITHER_SKELETON_SKULL
    public static final Item f_42747_ = register("totem_of_undying", new Item(new Item.Properties().stacksTo(1))); // TOTEM_OF_UNDYING
    public static final Item f_42784_ = register("honeycomb", new Item(new Item.Properties())); // HONEYCOMB
    public static final Item f_42787_ = register("honey_bottle", new Item(new Item.Properties().food().stacksTo(16))); // HONEY_BOTTLE

    // Host-side items that the config defaults name and that runs and tests use
    public static final Item IRON_INGOT = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item SWEET_BERRIES = register("sweet_berries", new Item(new Item.Properties().food()));
    public static final Item GLOW_BERRIES = register("glow_berries", new Item(new Item.Properties().food()));
    public static final Item CHORUS_FRUIT = register("chorus_fruit", new Item(new Item.Properties().food()));
    public static final Item BLAZE_POWDER = register("blaze_powder", new Item(new Item.Properties()));
    public static final Item KELP = register("kelp", new Item(new Item.Properties()));
    public static final Item BREAD = register("bread", new Item(new Item.Properties().food()));
    public static final Item DIAMOND_SWORD = register("diamond_sword", new SwordItem(new Item.Properties().durability(1561)));
    public static final Item IRON_AXE = register("iron_axe", new AxeItem(new Item.Properties().durability(250)));
    /**
     * A plain item here, not the game's pickaxe class, so it has durability but none of that
     * class's mining behaviour.
     */
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new Item(new Item.Properties().durability(1561)));
    public static final Item SHIELD = register("shield", new ShieldItem(new Item.Properties().durability(336)));
    public static final Item STICK = register("stick", new Item(new Item.Properties()));

    static {
        // The sherds are registered with no static field to reach them, unlike the game, so code
        // can find them only by id through the registry.
        for (String sherd : new String[]{"angler", "archer", "arms_up", "blade", "brewer", "burn", "danger", "explorer",
                "friend", "heart", "heartbreak", "howl", "miner", "mourner", "plenty", "prize", "sheaf", "shelter", "skull", "snort"}) {
            register(sherd + "_pottery_sherd", new Item(new Item.Properties()));
        }
    }

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}

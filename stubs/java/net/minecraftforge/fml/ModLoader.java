// Stand-in for the host's (Forge's) class of this name: plays FML's part in starting the mod found on the classpath.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    /** The stand-in's own packages, which the build compiles beside the mod; they are not scanned. */
    private static final List<String> HOST_PACKAGES = List.of("net.minecraft.", "net.minecraftforge.", "com.mojang.");
    private static final Map<ResourceLocation, Recipe<?>> RECIPES = new LinkedHashMap<>();
    private static final Map<VillagerProfession, Int2ObjectMap<List<VillagerTrades.ItemListing>>> TRADES = new LinkedHashMap<>();
    private static Path modRoot;
    private static boolean started;

    private ModLoader() {
    }

    /** The game directory, where config/ lies: the system property standin.gameDir, or the working directory. */
    public static Path gameDir() {
        return Path.of(System.getProperty("standin.gameDir", "."));
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        Bootstrap.bootStrap();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        try {
            // 1. mods.toml names the mod; its classes lie beside it
            URL modsToml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
            if (modsToml == null) {
                throw new IllegalStateException("No META-INF/mods.toml on the classpath");
            }
            String modId;
            try (Reader reader = new java.io.InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
                List<Config> mods = new TomlParser().parse(reader).get("mods");
                modId = mods.get(0).get("modId");
            }
            modRoot = Path.of(modsToml.toURI()).getParent().getParent();
            Language.NAMESPACES.add(modId);
            List<Class<?>> classes = scanClasses(modRoot);

            // 2. @Mod.EventBusSubscriber classes, on the bus each names (client and server run in this one process)
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }

            // 3. the @Mod class
            ModLoadingContext.get().setActiveModId(modId);
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    type.getDeclaredConstructor().newInstance();
                }
            }
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the mod", e);
        }

        // 4. the registries
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.MOB_EFFECTS,
                ForgeRegistries.POTIONS, ForgeRegistries.RECIPE_SERIALIZERS, ForgeRegistries.VILLAGER_PROFESSIONS)) {
            modBus.post(new RegisterEvent(registry));
        }

        // 5. configs; 6. common setup; 7. recipes; 8. villager trades
        loadConfigs(false);
        modBus.post(new FMLCommonSetupEvent());
        loadRecipes();
        for (VillagerProfession profession : ForgeRegistries.VILLAGER_PROFESSIONS.getValues()) {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            for (int level = 1; level <= 5; level++) {
                trades.put(level, new ArrayList<>());
            }
            // Forge hands this event each level's vanilla trades to edit; here the five lists
            // start empty, so listeners see no vanilla trades and only what they add ends up in
            // TRADES.
            MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.village.VillagerTradesEvent(trades, profession));
            TRADES.put(profession, trades);
        }
    }

    private static List<Class<?>> scanClasses(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                if (HOST_PACKAGES.stream().noneMatch(name::startsWith)) {
                    classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
                }
            }
        }
        return classes;
    }

    /**
     * Reads each registered config from config/MODID-common.toml, written with its defaults and comments when missing;
     * a missing or refused value goes back to its default and the file is saved. Then ModConfigEvent.Loading, or
     * Reloading when reloading, is posted on the mod bus.
     */
    public static void loadConfigs(boolean reloading) {
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            // Every config, SERVER type included, is read from config/ at start, while Forge reads
            // SERVER configs from each world's serverconfig folder when a world loads.
            Path file = gameDir().resolve("config").resolve(config.getFileName());
            try {
                Files.createDirectories(file.getParent());
            } catch (IOException e) {
                throw new IllegalStateException("Cannot create " + file.getParent(), e);
            }
            CommentedFileConfig data = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().autosave().build();
            data.load();
            if (config.getSpec().correct(data)) {
                data.save();
            }
            config.getSpec().setConfig(data);
            FMLJavaModLoadingContext.get().getModEventBus().post(reloading ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
        }
    }

    /** Builds each data/NAMESPACE/recipes/**.json of the mod through the serializer its "type" names. */
    public static void loadRecipes() {
        RECIPES.clear();
        // Only the mod's own data folder is read and no Forge conditions are checked, so vanilla
        // and datapack recipes are absent and a recipe with unmet conditions still loads.
        Path data = modRoot.resolve("data");
        if (!Files.isDirectory(data)) {
            return;
        }
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                Path relative = data.relativize(file);
                if (relative.getNameCount() < 3 || !relative.getName(1).toString().equals("recipes")) {
                    continue;
                }
                String path = relative.subpath(2, relative.getNameCount()).toString().replace(file.getFileSystem().getSeparator(), "/");
                ResourceLocation id = new ResourceLocation(relative.getName(0).toString(), path.substring(0, path.length() - ".json".length()));
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
                if (serializer == null) {
                    System.err.println("Parsing error loading recipe " + id + ": unknown type " + json.get("type"));
                    continue;
                }
                RECIPES.put(id, serializer.m_6729_(id, json));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read recipes", e);
        }
    }

    public static Map<ResourceLocation, Recipe<?>> getRecipes() {
        return RECIPES;
    }

    public static Int2ObjectMap<List<VillagerTrades.ItemListing>> getTrades(VillagerProfession profession) {
        return TRADES.get(profession);
    }
}

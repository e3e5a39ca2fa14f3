/*
 * Lets a player add a flavor to the food in the main hand, using a flavor source held in the off
 * hand, on either right-click event. Both events go through handleFlavoring, which reads the
 * flavor levels kept as "key:level" strings in the food's NBT list. It refuses once the summed
 * levels reach the configured cap or the chosen flavor is at level 2. Otherwise, when
 * level.f_46443_ is false, it splits one item off, stores the raised level, renames the item and
 * reports the new total. One-flavor names come from FlavorType prefixes and two-flavor names from
 * a fixed blend table.
 */
package com.ZLW.z.simple_flavor;

import com.ZLW.z.Config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod.EventBusSubscriber
public class FlavoringHandler {

    /**
     * NBT key of the flavor list; getFlavorMap and saveFlavorMap must agree on it and on the
     * "key:level" entry format.
     */
    public static final String FLAVOR_TAG = "z_mod_Flavors";

    /**
     * Maps each unordered pair of flavor keys to a Chinese blend name; Set equality ignores order,
     * so {"sour", "sweet"} finds the same entry as {"sweet", "sour"}.
     */
    private static final Map<Set<String>, String> BLEND_NAMES = new LinkedHashMap<>();

    static {
        BLEND_NAMES.put(Set.of("sweet", "sour"), "酸甜");
        BLEND_NAMES.put(Set.of("sweet", "bitter"), "甘苦");
        BLEND_NAMES.put(Set.of("sweet", "spicy"), "甜辣");
        BLEND_NAMES.put(Set.of("sweet", "salty"), "咸甜");
        BLEND_NAMES.put(Set.of("sour", "bitter"), "酸涩");
        BLEND_NAMES.put(Set.of("sour", "spicy"), "酸辣");
        BLEND_NAMES.put(Set.of("sour", "salty"), "咸酸");
        BLEND_NAMES.put(Set.of("bitter", "spicy"), "苦辣");
        BLEND_NAMES.put(Set.of("bitter", "salty"), "咸苦");
        BLEND_NAMES.put(Set.of("spicy", "salty"), "咸辣");
    }

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        handleFlavoring(event);
    }

    @SubscribeEvent
    public static void onRightClickEmpty(PlayerInteractEvent.RightClickEmpty event) {
        handleFlavoring(event);
    }

    private static void handleFlavoring(PlayerInteractEvent event) {
        if (!Config.flavorSystem_enableFlavorSystem) return;

        Player player = event.getEntity();
        Level level = player.m_9236_();

        // Only the main-hand event proceeds, so one click cannot add a flavor twice when the event
        // also arrives for the off hand.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (!player.m_6144_()) return;

        ItemStack mainHand = player.m_21120_(InteractionHand.MAIN_HAND);
        ItemStack offHand = player.m_21120_(InteractionHand.OFF_HAND);

        if (!mainHand.m_41720_().m_41472_()) return;
        if (!FlavorSources.isFlavorSource(offHand)) return;

        FlavorType newFlavor = FlavorSources.getFlavorType(offHand);
        Map<String, Integer> flavorMap = getFlavorMap(mainHand);

        int maxTotal = Config.flavorSystem_maxFlavorStacks;
        // The total counts levels, not flavors: sweet:2 plus sour:1 gives 3, so with a cap of 3
        // nothing more of any flavor can be added.
        int totalStacks = flavorMap.values().stream().mapToInt(Integer::intValue).sum();
        int currentStack = flavorMap.getOrDefault(newFlavor.getName(), 0);

        // The total cap is checked before the per-flavor cap, so when both are reached the player
        // sees the total message.
        if (totalStacks >= maxTotal) {
            if (!level.f_46443_) {
                player.m_5661_(Component.m_237110_("message.z_mod.max_total", maxTotal)
                        .m_130940_(ChatFormatting.RED), true);
            }
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
            return;
        }

        // The per-flavor ceiling of 2 is fixed here rather than in Config, and it matches the
        // level >= 2 test that adds the 超 / Super prefix.
        if (currentStack >= 2) {
            if (!level.f_46443_) {
                player.m_5661_(Component.m_237110_("message.z_mod.max_level",
                        newFlavor.getChineseFullName()).m_130940_(ChatFormatting.RED), true);
            }
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.FAIL);
            return;
        }

        if (!level.f_46443_) {
            // Only a one-item copy gets the new NBT, so the rest of the main-hand stack keeps its
            // old flavors.
            ItemStack result = mainHand.m_41777_();
            result.m_41764_(1);

            // flavorMap is a fresh map read from the stack, so nothing changes on any item until
            // saveFlavorMap writes it to the copy; a new flavor is appended last, while an
            // existing flavor keeps its position.
            flavorMap.put(newFlavor.getName(), currentStack + 1);
            saveFlavorMap(result, flavorMap);
            updateFlavoredName(result, flavorMap);

            offHand.m_41774_(1);
            mainHand.m_41774_(1);

            // If that was the last item, the flavored copy takes its place in the main hand;
            // otherwise it goes through m_150109_().m_36054_, falling back to m_36176_ when that
            // returns false.
            if (mainHand.m_41619_()) {
                player.m_21008_(InteractionHand.MAIN_HAND, result);
            } else {
                if (!player.m_150109_().m_36054_(result)) {
                    player.m_36176_(result, false);
                }
            }

            // Volume grows by 0.2 for each level already on the food: 0.5 with none, 0.9 with two.
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11871_, SoundSource.PLAYERS, 0.5F + totalStacks * 0.2F,
                    level.f_46441_.m_188501_() * 0.4F + 0.8F);

            // One level was just added, so the reported total is the earlier sum plus one.
            int newTotal = totalStacks + 1;
            String flavorName = isChineseLanguage() ?
                    newFlavor.getChineseFullName() : newFlavor.getEnglishFullName();
            player.m_5661_(Component.m_237110_("message.z_mod.flavor_success",
                            flavorName, newTotal, maxTotal)
                    .m_130940_(ChatFormatting.GREEN), true);
        }

        // This is reached for either value of f_46443_, so the event ends as SUCCESS even where
        // the item itself was not changed.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    /**
     * Returns a new mutable LinkedHashMap in stored order, empty when the stack has no tag or no
     * flavor list.
     */
    public static Map<String, Integer> getFlavorMap(ItemStack stack) {
        Map<String, Integer> map = new LinkedHashMap<>();
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(FLAVOR_TAG)) {
            ListTag list = tag.m_128437_(FLAVOR_TAG, 8);
            for (Tag t : list) {
                // Each entry is stored as "flavor:level"
                String[] parts = t.m_7916_().split(":");
                // Entries that do not split into exactly two parts are skipped; a non-numeric
                // level makes parseInt throw NumberFormatException.
                if (parts.length == 2) {
                    map.put(parts[0], Integer.parseInt(parts[1]));
                }
            }
        }
        return map;
    }

    /**
     * Replaces the whole list under FLAVOR_TAG, so the stored entries always mirror the map, in
     * its iteration order.
     */
    private static void saveFlavorMap(ItemStack stack, Map<String, Integer> map) {
        ListTag list = new ListTag();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            list.add(StringTag.m_129297_(entry.getKey() + ":" + entry.getValue()));
        }
        stack.m_41784_().m_128365_(FLAVOR_TAG, list);
    }

    /**
     * Renames only one- and two-flavor items; with three or more flavors the name stays as it was.
     * Example: sweet at level 2 gives "超甜" plus the base name in Chinese, or "Super Sweet " plus
     * the base name otherwise.
     */
    private static void updateFlavoredName(ItemStack stack, Map<String, Integer> flavorMap) {
        // The base name comes from the stack's item rather than the stack, so prefixes are not
        // added again on top of an earlier flavored name.
        String baseName = stack.m_41720_().m_41466_().getString();
        boolean isChinese = isChineseLanguage();

        if (flavorMap.size() == 1) {
            Map.Entry<String, Integer> entry = flavorMap.entrySet().iterator().next();
            // An unknown key yields null, leaving only the level prefix, or an empty prefix at
            // level 1.
            FlavorType flavor = getFlavorTypeSafe(entry.getKey());
            int level = entry.getValue();

            String prefix;
            if (isChinese) {
                prefix = (level >= 2 ? "超" : "") + (flavor != null ? flavor.getChinesePrefix() : "");
            } else {
                prefix = (level >= 2 ? "Super " : "") +
                        (flavor != null ? flavor.getEnglishPrefix() + " " : "");
            }

            stack.m_41787_();
            stack.m_41714_(Component.m_237113_(prefix + baseName)
                    .m_130938_(style -> style.m_131155_(false)));

        } else if (flavorMap.size() == 2) {
            String blendName = getBlendName(flavorMap.keySet());
            // Blend names are Chinese in both languages; a pair missing from the table falls back
            // to its raw keys joined with no separator.
            String displayName = (blendName != null ? blendName : String.join("", flavorMap.keySet())) + baseName;

            stack.m_41787_();
            stack.m_41714_(Component.m_237113_(displayName)
                    .m_130938_(style -> style.m_131155_(false)));
        }
    }

    private static boolean isChineseLanguage() {
        // A dedicated server has no client classes to ask for a language, so it names in English.
        if (FMLEnvironment.dist != Dist.CLIENT) return false;
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        // Only zh_cn and zh_tw count as Chinese; any other language code gives English names.
        return lang.equals("zh_cn") || lang.equals("zh_tw");
    }

    /**
     * Linear scan of the ten pairs; returns null for any set without an entry, including sets that
     * do not have exactly two keys.
     */
    public static String getBlendName(Set<String> flavors) {
        for (Map.Entry<Set<String>, String> entry : BLEND_NAMES.entrySet()) {
            if (entry.getKey().equals(flavors)) {
                return entry.getValue();
            }
        }
        return null;
    }

    private static FlavorType getFlavorTypeSafe(String name) {
        try {
            // valueOf matches constant names exactly, so "sweet" becomes SWEET; a null name throws
            // NullPointerException, which is not caught here.
            return FlavorType.valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

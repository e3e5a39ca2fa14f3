/*
 * Adds flavor lines to item tooltips on the client, using FlavoringHandler's flavor map for the
 * stack and choosing Chinese or English text from the selected language. A stack with one flavor
 * gets its name, a level-dependent description and a cure line. A stack with two gets a blend
 * title, a blend description and both cure names. Every stack that reaches the end also gets a
 * progress line comparing the summed flavor levels with Config.flavorSystem_maxFlavorStacks, and
 * descriptions come from static tables keyed by flavor name or by the pair of names.
 */
package com.ZLW.z.simple_flavor;

import com.ZLW.z.Config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class FlavorTooltipHandler {

    // ========== 单一味道描述 ==========
    private static final Map<String, String[]> SINGLE_DESC_ZH = new LinkedHashMap<>();
    /**
     * Each array holds the level 1 text at index 0 and the text for level 2 and above at index 1;
     * keys must equal flavor.getName() for the lookup to hit, and a miss falls back to two empty
     * strings.
     */
    private static final Map<String, String[]> SINGLE_DESC_EN = new LinkedHashMap<>();
    static {
        // 甜味
        SINGLE_DESC_ZH.put("sweet", new String[]{"散发着甜蜜的香气", "浓郁到令人沉醉的甘甜"});
        // 酸味
        SINGLE_DESC_ZH.put("sour", new String[]{"闻起来让人直流口水", "酸味直冲鼻腔，提神醒脑"});
        // 苦味
        SINGLE_DESC_ZH.put("bitter", new String[]{"带着一丝苦涩的味道", "浓厚的苦味在舌尖久久不散"});
        // 辣味
        SINGLE_DESC_ZH.put("spicy", new String[]{"散发着灼热的辛辣气息", "光是闻着就觉得喉咙发烫"});
        // 咸味
        SINGLE_DESC_ZH.put("salty", new String[]{"充满了海洋的咸香", "咸香浓郁，如同海风扑面"});

        // 甜味
        SINGLE_DESC_EN.put("sweet", new String[]{"A sweet aroma fills the air", "An overwhelmingly rich sweetness"});
        // 酸味
        SINGLE_DESC_EN.put("sour", new String[]{"Makes your mouth water", "A sharp sourness that wakes you up"});
        // 苦味
        SINGLE_DESC_EN.put("bitter", new String[]{"A hint of bitterness lingers", "A thick bitterness that refuses to fade"});
        // 辣味
        SINGLE_DESC_EN.put("spicy", new String[]{"A burning spicy aura surrounds it", "Your throat burns just from the smell"});
        // 咸味
        SINGLE_DESC_EN.put("salty", new String[]{"The salty scent of the ocean", "Rich and salty like a sea breeze"});
    }

    // ========== 混合味道描述 ==========
    private static final Map<Set<String>, String> BLEND_DESC_ZH;
    /**
     * Set.of keys compare by contents, so the lookup in onItemTooltip matches the two flavor names in
     * any order and from any Set implementation.
     */
    private static final Map<Set<String>, String> BLEND_DESC_EN;
    static {
        // Ten entries per language, one for each unordered pair of the five names; Set.of rejects
        // duplicate elements, so each key must name two different flavors.
        BLEND_DESC_ZH = new LinkedHashMap<>();
        BLEND_DESC_EN = new LinkedHashMap<>();

        // 甜味与酸味
        BLEND_DESC_ZH.put(Set.of("sweet", "sour"), "酸甜交织，层次分明");
        // 甜味与苦味
        BLEND_DESC_ZH.put(Set.of("sweet", "bitter"), "甘中带苦，回味悠长");
        // 甜味与辣味
        BLEND_DESC_ZH.put(Set.of("sweet", "spicy"), "甜中带辣，刺激味蕾");
        // 甜味与咸味
        BLEND_DESC_ZH.put(Set.of("sweet", "salty"), "咸甜交融，风味独特");
        // 酸味与苦味
        BLEND_DESC_ZH.put(Set.of("sour", "bitter"), "酸涩并存，口感复杂");
        // 酸味与辣味
        BLEND_DESC_ZH.put(Set.of("sour", "spicy"), "酸辣碰撞，让人上瘾");
        // 酸味与咸味
        BLEND_DESC_ZH.put(Set.of("sour", "salty"), "酸咸结合，别具一格");
        // 苦味与辣味
        BLEND_DESC_ZH.put(Set.of("bitter", "spicy"), "苦辣相随，浓烈霸道");
        // 苦味与咸味
        BLEND_DESC_ZH.put(Set.of("bitter", "salty"), "咸中透苦，滋味厚重");
        // 辣味与咸味
        BLEND_DESC_ZH.put(Set.of("spicy", "salty"), "咸辣齐聚，爽快过瘾");

        // 甜味与酸味
        BLEND_DESC_EN.put(Set.of("sweet", "sour"), "Sweet and sour intertwined, layer by layer");
        // 甜味与苦味
        BLEND_DESC_EN.put(Set.of("sweet", "bitter"), "Sweet with a bitter edge, a lingering aftertaste");
        // 甜味与辣味
        BLEND_DESC_EN.put(Set.of("sweet", "spicy"), "Sweet meets spicy, awakening the taste buds");
        // 甜味与咸味
        BLEND_DESC_EN.put(Set.of("sweet", "salty"), "Sweet and salty in perfect harmony");
        // 酸味与苦味
        BLEND_DESC_EN.put(Set.of("sour", "bitter"), "Sour and bitter coexist, a complex taste");
        // 酸味与辣味
        BLEND_DESC_EN.put(Set.of("sour", "spicy"), "Sour and spicy collide, addictively good");
        // 酸味与咸味
        BLEND_DESC_EN.put(Set.of("sour", "salty"), "Sour and salty combined, uniquely styled");
        // 苦味与辣味
        BLEND_DESC_EN.put(Set.of("bitter", "spicy"), "Bitter and spicy together, bold and fierce");
        // 苦味与咸味
        BLEND_DESC_EN.put(Set.of("bitter", "salty"), "Salty with a bitter undertone, deep and rich");
        // 辣味与咸味
        BLEND_DESC_EN.put(Set.of("spicy", "salty"), "Salty and spicy unite, refreshing and bold");
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        if (!Config.flavorSystem_enableFlavorSystem) return;

        ItemStack stack = event.getItemStack();
        if (stack.m_41619_()) return;

        Map<String, Integer> flavorMap = FlavoringHandler.getFlavorMap(stack);
        if (flavorMap.isEmpty()) return;

        boolean isChinese = isChineseLanguage();
        // Summed over every flavor, so sweet 2 and sour 1 give 3, shown against maxTotal in the
        // progress line.
        int total = flavorMap.values().stream().mapToInt(Integer::intValue).sum();
        int maxTotal = Config.flavorSystem_maxFlavorStacks;

        // Only sizes 1 and 2 add descriptive lines; three or more flavors skip straight to the
        // progress line.
        if (flavorMap.size() == 1) {
            // 单一味道
            var entry = flavorMap.entrySet().iterator().next();
            FlavorType flavor = getFlavorTypeSafe(entry.getKey());
            // An unknown single flavor returns here, so the stack gets no flavor lines at all, not
            // even progress.
            if (flavor == null) return;
            // The description index needs a level of at least 1: level 1 uses index 0 and every
            // level from 2 uses index 1, and 2 or more also adds the 超 or Super prefix and the
            // cure_level_2 key.
            int level = entry.getValue();

            // 名称
            String name = (level >= 2 ? (isChinese ? "超" : "Super ") : "") +
                    (isChinese ? flavor.getChineseFullName() : flavor.getEnglishFullName());

            // 描述
            String desc = isChinese ?
                    SINGLE_DESC_ZH.getOrDefault(flavor.getName(), new String[]{"", ""})[Math.min(level - 1, 1)] :
                    SINGLE_DESC_EN.getOrDefault(flavor.getName(), new String[]{"", ""})[Math.min(level - 1, 1)];

            event.getToolTip().add(Component.m_237113_("· " + name)
                    .m_130938_(style -> style.m_178520_(flavor.getColor())));
            event.getToolTip().add(Component.m_237113_("  " + desc)
                    .m_130940_(ChatFormatting.GRAY));

            // 获取药水效果名称
            String cureName = flavor.getCureEffect() != null ? 
                flavor.getCureEffect().m_19482_().getString() : "";

            // 功效
            if (level >= 2) {
                // Both branches pass the cure effect's display name, or an empty string when the
                // type has none, into message.z_mod.cure_desc, and they differ only in the level
                // key appended.
                event.getToolTip().add(Component.m_237113_("  ")
                        .m_7220_(Component.m_237110_("message.z_mod.cure_desc", cureName))
                        .m_7220_(Component.m_237115_("message.z_mod.cure_level_2"))
                        .m_130940_(ChatFormatting.DARK_GREEN));
            } else {
                event.getToolTip().add(Component.m_237113_("  ")
                        .m_7220_(Component.m_237110_("message.z_mod.cure_desc", cureName))
                        .m_7220_(Component.m_237115_("message.z_mod.cure_level_1"))
                        .m_130940_(ChatFormatting.DARK_GREEN));
            }

        } else if (flavorMap.size() == 2) {
            // 混合味道
            String blendName = FlavoringHandler.getBlendName(flavorMap.keySet());
            // getBlendName may return null, in which case the title falls back to the generic 混合
            // or Blend word before the flavor suffix.
            String title = (blendName != null ? blendName : (isChinese ? "混合" : "Blend")) +
                    (isChinese ? "风味" : " Flavor");
            event.getToolTip().add(Component.m_237113_("· " + title)
                    .m_130940_(ChatFormatting.GOLD));

            // A pair missing from the tables falls back to a generic phrase.
            String blendDesc = isChinese ?
                    BLEND_DESC_ZH.getOrDefault(flavorMap.keySet(), "多种味道完美融合") :
                    BLEND_DESC_EN.getOrDefault(flavorMap.keySet(), "A perfect fusion of flavors");
            event.getToolTip().add(Component.m_237113_("  " + blendDesc)
                    .m_130940_(ChatFormatting.GRAY));

            // 功效：固定为Lv.1
            List<String> flavorNames = new ArrayList<>(flavorMap.keySet());
            // Cure order follows the flavor map's key iteration order, since the list is copied
            // from keySet; unknown names contribute an empty cure name through getCureName.
            String cure1 = getCureName(flavorNames.get(0));
            String cure2 = getCureName(flavorNames.get(1));
            event.getToolTip().add(Component.m_237113_("  ")
                    .m_7220_(Component.m_237110_("message.z_mod.cure_desc", cure1))
                    .m_130946_("，")
                    .m_7220_(Component.m_237110_("message.z_mod.cure_desc", cure2))
                    .m_7220_(Component.m_237115_("message.z_mod.cure_level_1"))
                    .m_130940_(ChatFormatting.DARK_GREEN));
        }

        // 进度
        event.getToolTip().add(Component.m_237110_("message.z_mod.flavor_progress", total, maxTotal)
                .m_130940_(ChatFormatting.DARK_GRAY));
    }

    private static String getCureName(String flavorName) {
        FlavorType type = getFlavorTypeSafe(flavorName);
        // Returns an empty string for unknown names or types without a cure effect, so the tooltip
        // still shows the cure_desc line with a blank name.
        if (type == null || type.getCureEffect() == null) return "";
        return type.getCureEffect().m_19482_().getString();
    }

    private static boolean isChineseLanguage() {
        String lang = Minecraft.m_91087_().m_91102_().m_264236_();
        // Exact, case-sensitive match on the two codes; every other language gets the English
        // text.
        return lang.equals("zh_cn") || lang.equals("zh_tw");
    }

    private static FlavorType getFlavorTypeSafe(String name) {
        try {
            // Upper-cases with the default locale and maps an unknown name to null instead of
            // letting valueOf's exception escape.
            return FlavorType.valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

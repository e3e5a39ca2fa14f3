/*
 * Appends a potion-infusion section to the tooltip of an eligible item that carries stored
 * effects. The section has a header chosen by item kind, the stored potion's name, and one line
 * per effect with its level and scaled duration. Weapons and shields also get a remaining-uses
 * line, and every kind gets a usage hint. PotionHelper supplies the effects, uses and stored
 * potion stack, and the stored data is cleared here once PotionHelper reports the uses depleted.
 */
package com.ZLW.z.simple_potion;

import com.ZLW.z.Config;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PotionTooltipHandler {
    
    /**
     * Display-only divisors: stored durations are shown divided by 4 for weapons and by 2 for
     * shields and candles, while the totem shows the full duration.
     */
    private static final int WEAPON_DURATION_DIVIDER = 4;  // 武器药水效果时间除数
    private static final int SHIELD_DURATION_DIVIDER = 2;  // 盾牌药水效果时间除数

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();

        if (!canShowTooltip(stack)) return;

        List<MobEffectInstance> effects = PotionHelper.getAllEffectsFromEquipment(stack);
        if (effects.isEmpty()) return;

        // 检查是否已经消耗完
        if (PotionHelper.isUsesDepleted(stack)) {
            // Depleted data is removed while the tooltip is being built, so this display event
            // changes the stack and later tooltips show nothing.
            PotionHelper.clearPotionData(stack);
            return;
        }

        ItemStack potionStack = PotionHelper.getPotionStackFromEquipment(stack);
        List<Component> tooltip = event.getToolTip();

        boolean isShield = stack.m_41720_() instanceof ShieldItem;
        boolean isCandle = PotionHelper.isCandle(stack.m_41720_());
        boolean isTotem = stack.m_41720_() == Items.f_42747_;

        // 显示标题信息
        tooltip.add(Component.m_237119_());
        if (isShield) {
            tooltip.add(Component.m_237113_("✦ 盾牌药水附魔 ✦").m_130940_(ChatFormatting.DARK_PURPLE));
        } else if (isCandle) {
            tooltip.add(Component.m_237113_("✦ 蜡烛药水附魔 ✦").m_130940_(ChatFormatting.DARK_PURPLE));
        } else if (isTotem) {
            tooltip.add(Component.m_237113_("✦ 图腾药水附魔 ✦").m_130940_(ChatFormatting.GOLD));
        } else {
            tooltip.add(Component.m_237113_("✦ 武器药水附魔 ✦").m_130940_(ChatFormatting.DARK_PURPLE));
        }

        // 显示具体药水名称
        if (potionStack != null) {
            String potionName = potionStack.m_41786_().getString();
            // 检查是否是空气或空气名称
            if (potionName.equals("空气") || potionName.equals("Air")) {
                potionName = "实验药水";
            }
            // 移除原版药水的方括号格式 [xxx]
            potionName = potionName.replace("[", "").replace("]", "");
            // 格式：[药水名]
            tooltip.add(Component.m_237113_(" [" + potionName + "]").m_130940_(ChatFormatting.LIGHT_PURPLE));
        } else {
            tooltip.add(Component.m_237113_(" [实验药水]").m_130940_(ChatFormatting.DARK_PURPLE));
        }

        int durationDivider = (isShield || isCandle) ? SHIELD_DURATION_DIVIDER : WEAPON_DURATION_DIVIDER;

        for (MobEffectInstance effect : effects) {
            // 盾牌和蜡烛只显示增益效果
            if ((isShield || isCandle) && !effect.m_19544_().m_19486_()) {
                continue;
            }

            String name = effect.m_19544_().m_19482_().getString();
            int amplifier = effect.m_19564_();

            // The suffix appears only above amplifier 0, so amplifier 1 prints II. Amplifier 10
            // and up print digits; amplifier 10 gives 11.
            String level = amplifier > 0 ? " " + toRomanNumeral(amplifier + 1) : "";
            // Weapon example: 1800 ticks / 4 = 450 ticks, shown as 22s. The max keeps at least 1
            // tick, which still formats as 0s.
            int duration = isTotem ? effect.m_19557_() : Math.max(1, effect.m_19557_() / durationDivider);
            String durStr = formatDuration(duration);

            tooltip.add(Component.m_237113_("   " + name + level + " (" + durStr + ")")
                    .m_130940_(effect.m_19544_().m_19486_() ? ChatFormatting.BLUE : ChatFormatting.RED));
        }

        // 图腾和蜡烛不显示使用次数
        if (!isTotem && !isCandle) {
            int remaining = PotionHelper.getRemainingUses(stack);
            int max = PotionHelper.getMaxUses(stack);
            // A max of 0 hides the uses line entirely.
            if (max > 0) {
                tooltip.add(Component.m_237119_());
                tooltip.add(Component.m_237113_("   使用次数: " + remaining + "/" + max).m_130940_(ChatFormatting.GOLD));
            }
        }

        // 显示使用说明
        String hint;
        if (isShield) {
            hint = "格挡成功时对自己施加有益效果，破盾无效";
        } else if (isCandle) {
            hint = "放置后为周围" + Config.potionFusion_candleRange + "格玩家持续施加效果";
        } else if (isTotem) {
            hint = "复活时触发完整药水效果";
        } else {
            hint = "攻击时对目标施加药水效果（1/4持续时间）";
        }

        tooltip.add(Component.m_237113_(hint).m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
    }

    private static boolean canShowTooltip(ItemStack stack) {
        Item item = stack.m_41720_();
        return item instanceof SwordItem || item instanceof AxeItem ||
                item instanceof TridentItem || item instanceof ShieldItem ||
                PotionHelper.isCandle(item) ||
                item == Items.f_42747_;
    }

    private static String toRomanNumeral(int number) {
        // Only 1 to 10 have numerals; any other value falls back to its decimal digits.
        if (number <= 0 || number > 10) return String.valueOf(number);
        String[] romanNumerals = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};
        return romanNumerals[number - 1];
    }

    private static String formatDuration(int ticks) {
        // Assumes 20 ticks per second and truncates. For example, 1290 ticks is 64 seconds, shown
        // as 1:04, and 399 ticks shows as 19s.
        int seconds = ticks / 20;
        if (seconds >= 60) {
            return String.format("%d:%02d", seconds / 60, seconds % 60);
        }
        return seconds + "s";
    }
}

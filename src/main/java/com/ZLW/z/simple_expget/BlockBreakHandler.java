/*
 * Handles Forge block-break events. After the master switch, side and player checks, a random roll
 * against expDropChance decides whether to act. The first matching of three block tags then picks
 * a configured base amount, and applyEnchantmentEffects adds a random bonus. The result replaces
 * the event's experience.
 */
package com.ZLW.z.simple_expget;

import com.ZLW.z.Config;

import java.util.Random;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 方块破坏事件处理器，为石头、农作物与原木提供额外的经验奖励。
 */
@Mod.EventBusSubscriber(modid = "z_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BlockBreakHandler {

    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!Config.expMining_enableExpGet) return; // 主开关，若设置为 false，则不进行经验修改
        // 我们只需要在服务端处理经验逻辑
        if (event.getLevel().m_5776_()) return;

        Player player = event.getPlayer();
        if (player == null || player.m_7500_()) return;

        // 基于配置的经验掉落概率：未中奖则直接跳过
        if (RANDOM.nextDouble() >= Config.expMining_expDropChance) {
            return;
        }

        BlockState state = event.getState();

        boolean isStone = state.m_204336_(BlockTags.f_13061_); // 石头类
        boolean isCrop = state.m_204336_(BlockTags.f_13073_); // 农作物
        boolean isLog = state.m_204336_(BlockTags.f_13106_); // 原木

        if (!isStone && !isCrop && !isLog) return; // 只处理特定分类块

        // 基础经验
        int baseXp;
        // A block in several tags takes the first match in the order isStone, isCrop, isLog.
        if (isStone) {
            baseXp = Config.expMining_baseStoneXp;
        } else if (isCrop) {
            baseXp = Config.expMining_cropXp;
        } else /* isLog */ {
            baseXp = Config.expMining_logXp;
        }

        // 叠加附魔效果
        int finalXp = applyEnchantmentEffects(player, baseXp);

        // 最低保障 1 点经验
        finalXp = Math.max(1, finalXp);

        // 设置要掉落的经验值
        event.setExpToDrop(finalXp);
    }

    /**
     * 根据玩家主手工具的时运附魔随机增加经验值。
     */
    private static int applyEnchantmentEffects(Player player, int baseXp) {
        ItemStack itemStack = player.m_21205_();
        int xp = baseXp;

        // 时运：对石头、农作物与原木均有效
        int fortune = itemStack.getEnchantmentLevel(Enchantments.f_44987_);
        if (fortune > 0) {
            // nextInt(fortune + 1) is uniform over 0..fortune, so level 3 with base 2 yields 2 to
            // 5.
            xp += RANDOM.nextInt(fortune + 1); // 0..fortune 随机增加
        }

        return xp;
    }
}

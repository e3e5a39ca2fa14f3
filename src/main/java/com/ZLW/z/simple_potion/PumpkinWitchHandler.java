/*
 * Changes how witches treat players that isWearingPumpkin accepts (Items.f_42047_ in m_36052_(3)).
 * On each tick, a witch whose nearest player is such a player holding a TRADES item turns toward
 * them and walks up. Witches also drop or refuse such players as targets. A main-hand right-click
 * spends the held stack for a fixed, named potion thrown toward the player. Two WeakHashMaps of
 * millisecond stamps throttle trades per witch and chat messages per player. Luring and targeting
 * follow villagerTrades_enablePumpkinWitch; trading follows villagerTrades_enableWitchTrades.
 */
package com.ZLW.z.simple_potion;

import com.ZLW.z.Config;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "z_mod")
public class PumpkinWitchHandler {
    
    // 资源键名
    private static final String KEY_WEAKNESS = "weakness";
    /**
     * Each key is appended to "potion.pumpkin_witch." by getPotionName to form the translation key
     * used as the reward's custom name. TRADES below builds its rewards once when the class loads,
     * and Map.of there fails on a duplicate item key.
     */
    private static final String KEY_SLOWNESS = "slowness";
    private static final String KEY_POISON = "poison";
    private static final String KEY_NAUSEA = "nausea";
    private static final String KEY_INSTANT_DAMAGE = "instant_damage";
    private static final String KEY_POISON_II = "poison_ii";
    private static final String KEY_WITHER = "wither";
    private static final String KEY_POISON_III = "poison_iii";
    private static final String KEY_WITHER_II = "wither_ii";
    
    // 交易配置：交易物品 -> [所需数量, 奖励药水]
    private static final Map<Item, Trade> TRADES = Map.of(
        Items.f_42585_, new Trade(1, createPotion(getPotionName(KEY_WEAKNESS), ChatFormatting.GRAY, 
            List.of(new MobEffectInstance(MobEffects.f_19613_, 1800, 0)))),
            
        Items.f_42363_, new Trade(1, createPotion(getPotionName(KEY_SLOWNESS), ChatFormatting.DARK_GRAY,
            List.of(new MobEffectInstance(MobEffects.f_19597_, 1800, 0)))),
            
        Items.f_42592_, new Trade(2, createPotion(getPotionName(KEY_POISON), ChatFormatting.DARK_GREEN,
            List.of(new MobEffectInstance(MobEffects.f_19614_, 900, 0)))),
            
        Items.f_42675_, new Trade(2, createPotion(getPotionName(KEY_NAUSEA), ChatFormatting.DARK_GREEN,
            List.of(new MobEffectInstance(MobEffects.f_19604_, 300, 0)))),
            
        Items.f_41982_, new Trade(16, createPotion(getPotionName(KEY_INSTANT_DAMAGE), ChatFormatting.DARK_RED,
            List.of(new MobEffectInstance(MobEffects.f_19602_, 1, 0)))),
            
        Items.f_42591_, new Trade(16, createPotion(getPotionName(KEY_POISON_II), ChatFormatting.DARK_GREEN,
            List.of(new MobEffectInstance(MobEffects.f_19614_, 400, 1)))),
            
        Items.f_41951_, new Trade(3, createPotion(getPotionName(KEY_WITHER), ChatFormatting.DARK_GRAY,
            List.of(new MobEffectInstance(MobEffects.f_19615_, 600, 0)))),
            
        Items.f_42529_, new Trade(32, createPotion(getPotionName(KEY_POISON_III), ChatFormatting.DARK_GREEN,
            List.of(new MobEffectInstance(MobEffects.f_19614_, 400, 2)))),
            
        Items.f_42679_, new Trade(1, createPotion(getPotionName(KEY_WITHER_II), ChatFormatting.DARK_GRAY,
            List.of(new MobEffectInstance(MobEffects.f_19615_, 600, 1))))
    );

    /**
     * Keys are held weakly, so removed witches and players drop out of the maps. Both maps are
     * read and written only in onWitchInteract.
     */
    private static final Map<Witch, Long> WITCH_COOLDOWNS = new WeakHashMap<>();
    private static final Map<Player, Long> PLAYER_MESSAGE_COOLDOWN = new WeakHashMap<>();
    /**
     * A witch completes at most one trade per 2000 ms; chat messages have their own 500 ms
     * throttle per player.
     */
    private static final long COOLDOWN_MS = 2000;

    // 交易数据类
    private record Trade(int cost, ItemStack reward) {}

    @SubscribeEvent
    public static void onWitchTick(LivingEvent.LivingTickEvent event) {
        // 检查配置
        if (!Config.villagerTrades_enablePumpkinWitch) return;
        
        if (!(event.getEntity() instanceof Witch witch)) return;
        // Returns early when the witch's level reports m_5776_ true.
        if (witch.m_9236_().m_5776_()) return;

        // 寻找10格内的穿戴南瓜头的玩家
        Player nearest = witch.m_9236_().m_45930_(witch, 10.0);
        if (nearest != null && isWearingPumpkin(nearest)) {
            ItemStack held = nearest.m_21205_();
            Trade trade = TRADES.get(held.m_41720_());

            if (trade != null) {
                witch.m_21561_(false);
                witch.m_21563_().m_24960_(nearest, 30.0F, 30.0F);

                // 检查距离（2.5格内停止移动）
                double dist = witch.m_20280_(nearest);
                // 6.25 is 2.5 squared, matching the 2.5-block stop distance above, so dist is
                // compared as a squared value: beyond it the witch paths toward the player, and
                // within it navigation stops.
                if (dist > 6.25) {
                    witch.m_21573_().m_5624_(nearest, 1.0);
                } else {
                    witch.m_21573_().m_26573_();
                }
                // Returning here skips the target reset below while the witch is being lured.
                return;
            }
        }

        LivingEntity target = witch.m_5448_();
        // A witch already targeting a pumpkin-wearing player drops that target on every tick;
        // onWitchTarget blocks new ones.
        if (target instanceof Player player && isWearingPumpkin(player)) {
            witch.m_6710_(null);
        }
    }

    @SubscribeEvent
    public static void onWitchTarget(LivingChangeTargetEvent event) {
        // 检查配置
        if (!Config.villagerTrades_enablePumpkinWitch) return;
        
        if (!(event.getEntity() instanceof Witch)) return;
        if (event.getNewTarget() instanceof Player player && isWearingPumpkin(player)) {
            // Cancelling the change keeps the previous target instead of switching to this player.
            event.setCanceled(true);
        }
    }
    
    @SubscribeEvent
    public static void onWitchInteract(PlayerInteractEvent.EntityInteract event) {
        // 检查配置
        if (!Config.villagerTrades_enableWitchTrades) return;
        
        if (!(event.getTarget() instanceof Witch witch)) return;
        if (event.getLevel().m_5776_()) return;

        Player player = event.getEntity();
        if (!isWearingPumpkin(player)) return;

        // Cancelling and the look-at run for both hands, so the off-hand click is consumed without
        // trading.
        event.setCanceled(true);
        witch.m_21563_().m_24960_(player, 30.0F, 30.0F);
        // The game posts the click for the off hand as well; only the main hand's trades.
        if (event.getHand() != InteractionHand.MAIN_HAND) return;

        long now = System.currentTimeMillis();
        Long lastMsg = PLAYER_MESSAGE_COOLDOWN.get(player);
        // A null stamp means no message has been sent yet; otherwise more than 500 ms must have
        // passed.
        boolean canSendMsg = lastMsg == null || now - lastMsg > 500;

        Long lastTradeTime = WITCH_COOLDOWNS.get(witch);
        // Inside the 2000 ms window a click only yields the sorting message. For example, a click
        // 1500 ms after a trade is refused.
        if (lastTradeTime != null && now - lastTradeTime < COOLDOWN_MS) {
            if (canSendMsg) {
                player.m_5661_(Component.m_237115_("message.pumpkin_witch.sorting")
                    .m_130940_(ChatFormatting.DARK_PURPLE), false);
                PLAYER_MESSAGE_COOLDOWN.put(player, now);
            }
            return;
        }

        ItemStack held = player.m_21205_();
        Trade trade = TRADES.get(held.m_41720_());

        // The cost is checked against the held stack alone, not the inventory, so a cost of 16
        // needs 16 of the item in the main hand.
        if (trade != null && held.m_41613_() >= trade.cost) {
            // 交易逻辑
            held.m_41774_(trade.cost);

            // Spawns a copy of the reward 1.5 above the witch, so the shared stack inside TRADES
            // is never handed out itself.
            ItemEntity itemEntity = new ItemEntity(witch.m_9236_(),
                witch.m_20185_(), witch.m_20186_() + 1.5, witch.m_20189_(), trade.reward.m_41777_());

            // Velocity is 0.3 of the horizontal offset, plus 0.15 of the height gap and 0.02 per
            // block of horizontal distance upward. A player 3 blocks east at the same height gives
            // dx=3 and dy=0.5, so velocity is (0.9, 0.135, 0).
            double dx = player.m_20185_() - witch.m_20185_();
            double dy = player.m_20186_() + 1.0 - witch.m_20186_() - 0.5;
            double dz = player.m_20189_() - witch.m_20189_();
            double dist = Math.sqrt(dx * dx + dz * dz);

            itemEntity.m_20334_(dx * 0.3, dy * 0.15 + dist * 0.02, dz * 0.3);
            itemEntity.m_32010_(0);

            witch.m_9236_().m_7967_(itemEntity);
            witch.m_5496_(SoundEvents.f_12553_, 1.0F, 0.4F);

            // The cooldown starts only on a completed trade; failed attempts leave it unchanged.
            WITCH_COOLDOWNS.put(witch, now);
        } else if (trade != null) {
            if (canSendMsg) {
                player.m_5661_(Component.m_237115_("message.pumpkin_witch.not_enough")
                    .m_130940_(ChatFormatting.DARK_PURPLE), false);
                PLAYER_MESSAGE_COOLDOWN.put(player, now);
            }
        } else {
            if (canSendMsg) {
                player.m_5661_(Component.m_237115_("message.pumpkin_witch.refuse")
                    .m_130940_(ChatFormatting.DARK_PURPLE), false);
                PLAYER_MESSAGE_COOLDOWN.put(player, now);
            }
        }
    }

    private static boolean isWearingPumpkin(Player player) {
        // Checks slot 3 of m_36052_ only.
        return player.m_150109_().m_36052_(3).m_41720_() == Items.f_42047_;
    }

    /**
     * Writes the effects onto an Items.f_42589_ stack through m_43552_ and names it with the
     * translated key in the given colour.
     */
    private static ItemStack createPotion(String name, ChatFormatting color, List<MobEffectInstance> effects) {
        ItemStack stack = new ItemStack(Items.f_42589_);
        PotionUtils.m_43552_(stack, effects);
        stack.m_41714_(Component.m_237115_(name).m_130940_(color));
        return stack;
    }
    
    // 构建药水名称的翻译键
    private static String getPotionName(String key) {
        return "potion.pumpkin_witch." + key;
    }
}

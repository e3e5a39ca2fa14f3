/*
 * On a LivingAttackEvent whose source m_7639_() is a server-side Player, the main-hand stack is
 * checked. It must be a SwordItem, AxeItem or TridentItem carrying PotionHelper effects with uses
 * left. Each effect is then applied to the attacked entity with a shortened duration, and one use
 * is spent. With the configured chance, the weapon also takes one point of damage.
 */
package com.ZLW.z.simple_potion;

import com.ZLW.z.Config;

import java.util.List;
import java.util.Random;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class WeaponPotion {

    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (!Config.potionFusion_enableWeapon) return;

        if (!(event.getSource().m_7639_() instanceof Player player) || player.m_9236_().m_5776_()) {
            return;
        }

        ItemStack weapon = player.m_21205_();
        if (!isWeapon(weapon)) return;

        List<MobEffectInstance> effects = PotionHelper.getAllEffectsFromEquipment(weapon);
        if (effects.isEmpty()) return;

        // 检查次数是否已用尽
        if (PotionHelper.isUsesDepleted(weapon)) {
            return;
        }

        // Each copy keeps the effect, amplifier and three flags of the stored instance; only the
        // duration changes, divided by potionFusion_weaponDurationDivider and floored at 1, e.g.
        // 400 with divider 3 gives 133.
        LivingEntity target = event.getEntity();
        for (MobEffectInstance effect : effects) {
            target.m_7292_(new MobEffectInstance(
                    effect.m_19544_(),
                    Math.max(1, effect.m_19557_() / Config.potionFusion_weaponDurationDivider),
                    effect.m_19564_(),
                    effect.m_19571_(),
                    effect.m_19572_(),
                    effect.m_19575_()
            ));
        }

        // 消耗次数
        PotionHelper.consumeUse(weapon);

        // nextDouble lies in [0, 1), so a chance of 0.25 fires on about one attack in four, 0
        // never fires and 1 or more always fires; damage then needs m_41763_() true and the
        // player's f_35937_ flag false.
        if (RANDOM.nextDouble() < Config.potionFusion_weaponDurabilityCostChance) {
            if (weapon.m_41763_() && !player.m_150110_().f_35937_) {
                weapon.m_41622_(1, player, p -> p.m_21190_(p.m_7655_()));
            }
        }
    }

    private static boolean isWeapon(ItemStack stack) {
        Item item = stack.m_41720_();
        return item instanceof SwordItem || item instanceof AxeItem || item instanceof TridentItem;
    }
}

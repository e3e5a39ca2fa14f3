/*
 * Summons Config.goatHorn_singGolemCount iron golems beside a player who uses Items.f_220219_
 * whose instrument tag is minecraft:sing_goat_horn. SUMMONED_GOLEMS is one flat list with no
 * owner, so each use adds golems rather than replacing earlier ones. Each end-of-tick pass drops
 * golems that are gone and despawns those older than the configured lifetime. The summon time is
 * stored in each golem's persistent data, so that onEntityJoin can list a golem again when it
 * returns as a new object. onLivingDrops clears the drops of listed golems when configured.
 */
package com.ZLW.z.goathorn;

import com.ZLW.z.Config;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "z_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SingGoatHornHandler {

    private record SummonedGolem(IronGolem golem, long summonTime) {
    }

    /**
     * Entries appear in summon or join order, and entries from every level share this list.
     */
    private static final List<SummonedGolem> SUMMONED_GOLEMS = new ArrayList<>();

    /**
     * The summon time is also saved with the golem, as the list holds only the object in the level.
     */
    private static final String SUMMON_TIME_KEY = "z_mod_sing_summon_time";

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {

        if (!Config.goatHorn_enableGoatHorn) {
            return;
        }
        Player player = event.getEntity();
        Level level = player.m_9236_();
        if (level.m_5776_()) return;

        ItemStack itemStack = event.getItemStack();
        if (!itemStack.m_150930_(Items.f_220219_)) return;
        if (!isSingGoatHorn(itemStack)) return;
        // The cooldown is keyed by the item, not the instrument, so it is shared with the ponder
        // horn.
        if (player.m_36335_().m_41519_(Items.f_220219_)) return;

        summonIronGolems(level, player);

        // Index 1 of f_215702_, where the ponder handler uses index 0.
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_215702_.get(1).get(), SoundSource.PLAYERS, 1.0f, 1.0f);
        player.m_36335_().m_41524_(Items.f_220219_, Config.goatHorn_singCooldownSeconds * 20);
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Level level = event.level;
        if (level.m_5776_()) return;

        if (SUMMONED_GOLEMS.isEmpty()) return;

        long currentTime = level.m_46467_();
        int lifetimeTicks = Config.goatHorn_singGolemLifetimeSeconds * 20;

        var it = SUMMONED_GOLEMS.iterator();
        while (it.hasNext()) {
            SummonedGolem summonedGolem = it.next();
            IronGolem golem = summonedGolem.golem();

            if (!golem.m_6084_() || golem.m_213877_()) {
                it.remove();
                continue;
            }

            // With 120 seconds, lifetimeTicks is 2400: a golem summoned at 1000 despawns once the
            // ticking level's time reaches 3400.
            if (currentTime >= summonedGolem.summonTime() + lifetimeTicks) {
                // Only m_146870_ is called here, unlike the horse path, which calls m_20153_
                // first.
                golem.m_146870_();
                it.remove();
            }
        }
    }

    /**
     * A golem whose chunk unloads, or that changes dimension, leaves the list as removed; when the
     * game reads it back as a new object, its saved summon time puts it on the list again.
     */
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_() || !(event.getEntity() instanceof IronGolem golem)) return;
        CompoundTag data = golem.getPersistentData();
        // Golems without the key, such as naturally spawned ones, are not listed.
        if (data.m_128441_(SUMMON_TIME_KEY)) {
            SUMMONED_GOLEMS.add(new SummonedGolem(golem, data.m_128454_(SUMMON_TIME_KEY)));
        }
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {

        if (!Config.goatHorn_goatHornNoDrops) {
            return;
        }

        if (event.getEntity() instanceof IronGolem golem) {
            // Linear scan over every listed golem from all summons.
            if (SUMMONED_GOLEMS.stream().anyMatch(sg -> sg.golem().equals(golem))) {
                event.getDrops().clear();
            }
        }
    }

    private static boolean isSingGoatHorn(ItemStack itemStack) {
        if (itemStack.m_41783_() == null) return false;
        if (!itemStack.m_41783_().m_128441_("instrument")) return false;
        return "minecraft:sing_goat_horn".equals(itemStack.m_41783_().m_128461_("instrument"));
    }

    private static void summonIronGolems(Level level, Player player) {
        double x = player.m_20185_();
        double y = player.m_20186_();
        double z = player.m_20189_();

        // A count of zero or less spawns nothing, yet the sound and cooldown still follow in the
        // caller.
        int count = Config.goatHorn_singGolemCount;

        // Golems alternate sides along the X axis, moving further out every pair
        for (int i = 0; i < count; i++) {
            // Even indices go to +X and odd ones to -X, with the distance growing by 2 for each
            // pair: i = 0, 1, 2, 3 give x+2, x-2, x+4, x-4, all at the player's y and z.
            int side = i % 2 == 0 ? 1 : -1;
            int row = i / 2;
            double offsetX = x + side * (2.0 + row * 2.0);
            spawnGolem(level, offsetX, y, z);
        }
    }

    private static void spawnGolem(Level level, double x, double y, double z) {
        IronGolem golem = new IronGolem(EntityType.f_20460_, level);
        golem.m_6034_(x, y, z);
        golem.m_28887_(true);
        golem.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        // The key is written only after m_7967_, so any onEntityJoin call during that add finds no
        // key and cannot list the golem a second time.
        level.m_7967_(golem);
        SUMMONED_GOLEMS.add(new SummonedGolem(golem, level.m_46467_()));
        golem.getPersistentData().m_128356_(SUMMON_TIME_KEY, level.m_46467_());
    }
}

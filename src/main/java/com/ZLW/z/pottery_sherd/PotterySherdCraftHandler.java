/*
 * Listens on the Forge event bus for crafted items. When the crafted item's registry path contains
 * "unfinished_pottery_sherd/", it gives the player one copy of the first finished sherd found in
 * the crafting inventory. It runs only while Config.potteryDupe_returnTemplate is set, and it
 * pairs with PotterySherdDupeRecipe, which takes a sherd in and puts out its unfinished form.
 */
package com.ZLW.z.pottery_sherd;

import com.ZLW.z.Config;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "z_mod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PotterySherdCraftHandler {

    @SubscribeEvent
    public static void onItemCrafted(PlayerEvent.ItemCraftedEvent event) {
        if (!Config.potteryDupe_returnTemplate) return;
        // The event also fires on the client, where a copy would be a ghost item.
        if (event.getEntity().m_9236_().m_5776_()) return;

        ResourceLocation key = ForgeRegistries.ITEMS.getKey(event.getCrafting().m_41720_());
        if (key == null) return;
        String path = key.m_135815_();
        // The test is a substring match on the path only, so it fires for the items registered in
        // UnfinishedPotterySherd whatever recipe produced them.
        if (path.contains("unfinished_pottery_sherd/")) {
            // 优先尝试将物品放入玩家背包或掉落在地上
            for (int i = 0; i < event.getInventory().m_6643_(); i++) {
                ItemStack s = event.getInventory().m_8020_(i);
                ResourceLocation sKey = ForgeRegistries.ITEMS.getKey(s.m_41720_());
                if (sKey != null) {
                    String sPath = sKey.m_135815_();
                    // Same finished-sherd test as PotterySherdDupeRecipe.m_5818_ uses for its
                    // center slot.
                    if (sPath.contains("pottery_sherd") && !sPath.contains("unfinished")) {
                        ItemStack ret = s.m_41777_();
                        ret.m_41764_(1);
                        if (!event.getEntity().m_150109_().m_36054_(ret)) {
                            event.getEntity().m_36176_(ret, false);
                        }
                        // Returning here caps the handler at one copy per craft, even if several
                        // sherds sit in the inventory.
                        return;
                    }
                }
            }
        }
    }
}

// Stand-in for the host's (Minecraft's) interface of this name: numbered item slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();

    ItemStack m_8020_(int slot);

    void setItem(int slot, ItemStack stack);
}

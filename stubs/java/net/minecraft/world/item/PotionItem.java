// Stand-in for the host's (Minecraft's) class of this name: a potion bottle, named after the potion in its tag.
package net.minecraft.world.item;

import net.minecraft.world.item.alchemy.PotionUtils;

public class PotionItem extends Item {
    public PotionItem(Properties properties) {
        super(properties);
    }

    @Override
    public String getDescriptionId(ItemStack stack) {
        return PotionUtils.m_43579_(stack).getName(getDescriptionId() + ".effect.");
    }
}

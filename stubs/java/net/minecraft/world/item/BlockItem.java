// Stand-in for the host's (Minecraft's) class of this name: the item of a block, named after it.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockItem extends Item {
    public BlockItem(Properties properties) {
        super(properties);
    }

    @Override
    public String getDescriptionId() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "block." + id.getNamespace() + "." + id.m_135815_();
    }
}

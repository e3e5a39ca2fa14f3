// Stand-in for the host's (Minecraft's) class of this name: the block tags the project reads; Blocks fills them.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_13061_ = new TagKey<>(new ResourceLocation("base_stone_overworld"));
    public static final TagKey<Block> f_13073_ = new TagKey<>(new ResourceLocation("crops"));
    public static final TagKey<Block> f_13106_ = new TagKey<>(new ResourceLocation("logs"));
}

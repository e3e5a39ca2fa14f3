// Stand-in for the host's (Minecraft's) class of this name: the base of blocks, and of block states.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class BlockBehaviour {
    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        public boolean m_204336_(TagKey<Block> tag) {
            return tag.contains(owner);
        }

        public boolean m_60713_(Block block) {
            return owner == block;
        }

        public Block m_60734_() {
            return owner;
        }

        public boolean m_60795_() {
            // Only this stub's air block counts as air here. In the game, cave air and void air
            // are air as well.
            return owner == Blocks.f_50016_;
        }
    }
}

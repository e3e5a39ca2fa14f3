// Stand-in for the host's (Minecraft's) class of this name.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class CoralFanBlock extends Block {
    public CoralFanBlock(Property<?>... properties) {
        super(properties);
    }
}

// Stand-in for the host's (Minecraft's) class of this name: the enchantments the project reads.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44987_ = new Enchantment("minecraft:fortune"); // BLOCK_FORTUNE
}

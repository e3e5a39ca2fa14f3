// Stand-in for the host's (Minecraft's) class of this name: an enchantment by its id.
package net.minecraft.world.item.enchantment;

public class Enchantment {
    private final String id;

    public Enchantment(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

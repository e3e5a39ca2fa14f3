// Stand-in for the host's (Minecraft's) class of this name: a player's abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_; // instabuild: creative mode
}

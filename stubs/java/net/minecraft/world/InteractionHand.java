// Stand-in for the host's (Minecraft's) enum of this name.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}

// Stand-in for the host's (Minecraft's) enum of this name.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL
}

// Stand-in for the host's (Forge's) enum of this name.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}

// Stand-in for the host's (Forge's) class of this name: the side this game runs as; the stand-in runs the client, with its integrated server.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}

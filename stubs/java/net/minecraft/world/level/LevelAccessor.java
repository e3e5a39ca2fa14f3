// Stand-in for the host's (Minecraft's) interface of this name: what events hand on as "the level".
package net.minecraft.world.level;

public interface LevelAccessor {
    boolean m_5776_();
}

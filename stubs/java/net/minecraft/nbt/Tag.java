// Stand-in for the host's (Minecraft's) interface of this name: one NBT value.
package net.minecraft.nbt;

public interface Tag {
    byte getId();

    String m_7916_();

    Tag copy();
}

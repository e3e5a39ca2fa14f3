// Stand-in for the host's (Minecraft's) class of this name: an NBT int.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    @Override
    public byte getId() {
        return 3;
    }

    @Override
    public String m_7916_() {
        return Integer.toString(value);
    }

    @Override
    public Tag copy() {
        return this;
    }
}

// Stand-in for the host's (Minecraft's) class of this name: an NBT byte, which also holds booleans.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
    @Override
    public byte getId() {
        return 1;
    }

    @Override
    public String m_7916_() {
        return value + "b";
    }

    @Override
    public Tag copy() {
        return this;
    }
}

// Stand-in for the host's (Minecraft's) class of this name: an NBT string.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }

    @Override
    public byte getId() {
        return 8;
    }

    @Override
    public String m_7916_() {
        return value;
    }

    @Override
    public Tag copy() {
        return this;
    }
}

// Stand-in for the host's (Minecraft's) class of this name: an NBT long.
package net.minecraft.nbt;

public record LongTag(long value) implements Tag {
    @Override
    public byte getId() {
        return 4;
    }

    @Override
    public String m_7916_() {
        return value + "L";
    }

    @Override
    public Tag copy() {
        return this;
    }
}

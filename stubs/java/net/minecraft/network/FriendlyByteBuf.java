// Stand-in for the host's (Minecraft's) class of this name: a network buffer, its values written and read in order.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

public class FriendlyByteBuf {
    private final List<Object> values = new ArrayList<>();
    private int readIndex;

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[read()];
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) {
        return write(value.ordinal());
    }

    public FriendlyByteBuf write(Object value) {
        values.add(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T read() {
        return (T) values.get(readIndex++);
    }
}

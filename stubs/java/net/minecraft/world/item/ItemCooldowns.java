// Stand-in for the host's (Minecraft's) class of this name: item cooldowns, counted in the owner's level game time.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.LongSupplier;

public class ItemCooldowns {
    private final Map<Item, Long> ends = new HashMap<>();
    private final LongSupplier clock;

    public ItemCooldowns(LongSupplier clock) {
        this.clock = clock;
    }

    public boolean m_41519_(Item item) {
        return ends.getOrDefault(item, Long.MIN_VALUE) > clock.getAsLong();
    }

    public void m_41524_(Item item, int ticks) {
        ends.put(item, clock.getAsLong() + ticks);
    }
}

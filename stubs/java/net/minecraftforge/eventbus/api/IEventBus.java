// Stand-in for the host's (Forge's) interface of this name.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static listeners, any other object its instance listeners. */
    void register(Object target);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer);

    /** Returns true when the event ends cancelled. */
    boolean post(Event event);
}

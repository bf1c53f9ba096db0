// Stand-in for Forge's IEventBus: listeners registered from @SubscribeEvent methods or given directly.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance methods. */
    void register(Object target);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    /** True when the event ended cancelled. */
    boolean post(Event event);
}

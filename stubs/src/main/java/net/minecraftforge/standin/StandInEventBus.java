// Stand-in for Forge's event bus implementation: listeners in priority order, stable within a priority.
package net.minecraftforge.standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class StandInEventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> handler) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method m : type.getDeclaredMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                throw new IllegalArgumentException("Listener " + m + " must take one event");
            }
            m.setAccessible(true);
            Object owner = statics ? null : target;
            add(new Listener(sub.priority(), sub.receiveCanceled(), m.getParameterTypes()[0], e -> {
                try {
                    m.invoke(owner, e);
                } catch (InvocationTargetException ex) {
                    if (ex.getCause() instanceof RuntimeException r) throw r;
                    if (ex.getCause() instanceof Error r) throw r;
                    // A checked exception from a listener comes out wrapped in
                    // IllegalStateException here; Forge's bus rethrows the listener's exception as
                    // it is.
                    throw new IllegalStateException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        add(new Listener(EventPriority.NORMAL, false, type, e -> listener.accept((T) e)));
    }

    private synchronized void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = List.copyOf(listeners);
        }
        for (Listener l : snapshot) {
            if (l.type().isInstance(event) && (!event.isCanceled() || l.receiveCanceled())) l.handler().accept(event);
        }
        return event.isCanceled();
    }
}

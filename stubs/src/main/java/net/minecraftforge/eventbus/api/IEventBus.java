// Stand-in for Forge's event bus (not Forge): handlers are called in registration order.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public interface IEventBus {
    void register(Object target);

    boolean post(Event event);

    class Bus implements IEventBus {
        private final List<Object[]> listeners = new ArrayList<>();

        /** An object brings its @SubscribeEvent instance methods, a class its static ones. */
        @Override
        public void register(Object target) {
            Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
            for (Method method : type.getMethods()) {
                SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                boolean isStatic = Modifier.isStatic(method.getModifiers());
                if (subscribe == null || isStatic != (target instanceof Class)) {
                    continue;
                }
                if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                    throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
                }
                listeners.add(new Object[] {isStatic ? null : target, method, subscribe.receiveCanceled()});
            }
        }

        /** Returns whether the event ended cancelled; a cancelled event reaches only receiveCanceled handlers. */
        @Override
        public boolean post(Event event) {
            // Forge orders handlers by priority before registration order; this stub has no
            // priorities, so only registration order counts.
            for (Object[] listener : new ArrayList<>(listeners)) {
                Method method = (Method) listener[1];
                if (!method.getParameterTypes()[0].isInstance(event) || (event.isCanceled() && !(Boolean) listener[2])) {
                    continue;
                }
                try {
                    method.invoke(listener[0], event);
                } catch (ReflectiveOperationException ex) {
                    Throwable cause = ex.getCause() != null ? ex.getCause() : ex;
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new RuntimeException(cause);
                }
            }
            return event.isCancelable() && event.isCanceled();
        }
    }
}

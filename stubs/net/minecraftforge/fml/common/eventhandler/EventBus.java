/*
 * Handlers are called through Method.invoke here, while Forge generates a listener class for each
 * handler.
 */
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for Forge's EventBus: calls @SubscribeEvent methods by reflection, ordered by priority. */
public class EventBus {
    private final List<Object> targets = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    public void register(Object target) {
        for (Object known : targets) {
            if (known == target) {
                return;
            }
        }
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        List<Handler> found = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Method[] methods = c.getDeclaredMethods();
            Arrays.sort(methods, Comparator.comparing(Method::getName).thenComparing(Method::toString));
            for (Method method : methods) {
                SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(method.getModifiers()) != statics) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                    throw new IllegalArgumentException("@SubscribeEvent method " + method
                            + " must take exactly one Event parameter");
                }
                if (!seen.add(method.getName() + Arrays.toString(params))) {
                    continue; // overridden in a subclass, already taken
                }
                method.setAccessible(true);
                found.add(new Handler(statics ? null : target, method, sub, genericFilter(method)));
            }
        }
        targets.add(target);
        handlers.addAll(found);
        Collections.sort(handlers, Comparator.comparing((Handler h) -> h.priority)); // stable
    }

    public boolean post(Event event) {
        for (Handler handler : new ArrayList<>(handlers)) {
            if (!handler.eventType.isInstance(event)) {
                continue;
            }
            if (handler.genericType != null && event instanceof GenericEvent
                    && handler.genericType != ((GenericEvent<?>) event).getGenericType()) {
                continue;
            }
            if (event.isCanceled() && !handler.receiveCanceled) {
                continue;
            }
            // A handler's exception leaves post with nothing reported first, while Forge passes it
            // to the bus's exception handler and then rethrows it.
            handler.invoke(event);
        }
        // Forge returns isCancelable() && isCanceled(); this stub treats every event as
        // cancelable, so only the flag counts.
        return event.isCanceled();
    }

    public List<Object> getTargets() {
        return Collections.unmodifiableList(targets);
    }

    /** The raw class of the parameter's first type argument, or null for a raw or wildcard parameter. */
    private static Class<?> genericFilter(Method method) {
        Type param = method.getGenericParameterTypes()[0];
        if (!(param instanceof ParameterizedType)) {
            return null;
        }
        Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType) {
            arg = ((ParameterizedType) arg).getRawType();
        }
        return arg instanceof Class ? (Class<?>) arg : null;
    }

    private static final class Handler {
        final Object instance;
        final Method method;
        final Class<?> eventType;
        final Class<?> genericType;
        final EventPriority priority;
        final boolean receiveCanceled;

        Handler(Object instance, Method method, SubscribeEvent sub, Class<?> genericType) {
            this.instance = instance;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            this.genericType = genericType;
            this.priority = sub.priority();
            this.receiveCanceled = sub.receiveCanceled();
        }

        void invoke(Event event) {
            try {
                method.invoke(instance, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}

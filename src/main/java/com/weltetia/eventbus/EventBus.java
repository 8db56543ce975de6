/*
 * Routes events to subscribers by reflection. register scans a subscriber's public methods once
 * and stores them under the object's identity. post copies that map under the lock and delivers
 * outside it, so a handler may register or unregister without deadlock or concurrent modification.
 * Each matching method runs on the posting thread or on a cached pool, as its annotation's
 * threadMode says.
 */
package com.weltetia.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Delivers posted events to the @Subscribe methods of registered objects whose parameter type
 * accepts the event.
 */
public class EventBus {

    /**
     * Volatile, so the double-checked getDefault hands other threads a fully built bus.
     */
    private static volatile EventBus defaultInstance;

    /**
     * Keyed by identity, not equals: two equal subscriber objects are registered separately, and
     * unregister removes only the exact instance.
     */
    private final Map<Object, List<Method>> subscriptions = new IdentityHashMap<>();

    /**
     * Cached pool: idle threads are reused and new ones are made when all are busy, so async
     * handlers do not wait for one another.
     */
    private final ExecutorService asyncPool = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public synchronized void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        // getMethods returns only public methods, inherited ones included, so a non-public
        // @Subscribe method is never found.
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                methods.add(method);
            }
        }
        // Registering the same object again replaces its method list rather than adding to it, so
        // each handler still runs once per post.
        subscriptions.put(subscriber, methods);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscriptions.containsKey(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        subscriptions.remove(subscriber);
    }

    public void post(Object event) {
        Map<Object, List<Method>> snapshot;
        synchronized (this) {
            // Because of this copy, a subscriber registered during delivery gets events only from
            // the next post, and one unregistered during delivery may still get the current event.
            snapshot = new IdentityHashMap<>(subscriptions);
        }
        for (Map.Entry<Object, List<Method>> entry : snapshot.entrySet()) {
            for (Method method : entry.getValue()) {
                // Matches subtypes too, so a handler taking Object receives every event. A null
                // event matches nothing, since isInstance(null) is false.
                if (method.getParameterTypes()[0].isInstance(event)) {
                    deliver(entry.getKey(), method, event);
                }
            }
        }
    }

    private void deliver(final Object subscriber, final Method method, final Object event) {
        if (method.getAnnotation(Subscribe.class).threadMode() == ThreadMode.ASYNC) {
            asyncPool.execute(new Runnable() {
                @Override
                public void run() {
                    invoke(subscriber, method, event);
                }
            });
        } else {
            invoke(subscriber, method, event);
        }
    }

    private void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            // Wraps the handler's own exception as the cause. For POSTING handlers it propagates
            // out of post and skips the remaining subscribers; for ASYNC handlers it ends only
            // that pool task.
            throw new RuntimeException("Subscriber " + method + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

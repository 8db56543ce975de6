/*
 * Process-wide singleton that passes each object given to send to the subscribers whose class
 * filter it matches. The serialized subject lets send be called from several threads at once.
 * Nothing is stored, so a subscriber only sees events sent after it subscribed.
 */
package com.jd.framework.utils;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus for screen updates: send reaches the actions subscribed to the event's type.
 */
public class RxBus {

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile RxBus mInstance;

    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (mInstance == null) {
            synchronized (RxBus.class) {
                if (mInstance == null) {
                    mInstance = new RxBus();
                }
            }
        }
        return mInstance;
    }

    public void send(Object event) {
        mBus.onNext(event);
    }

    /**
     * ofType also passes subclasses of type, and delivery continues until the returned
     * Subscription is unsubscribed.
     */
    public <T> Subscription toSubscription(Class<T> type, Action1<T> action) {
        return mBus.ofType(type).subscribe(action);
    }

    public <T> Subscription toSubscription(Class<T> type, Action1<T> action, Action1<Throwable> error) {
        return mBus.ofType(type).subscribe(action, error);
    }
}

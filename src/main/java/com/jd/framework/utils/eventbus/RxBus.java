/*
 * Lazily created singleton bus. Because the subject is serialized, post may be called from any
 * thread, and subscribers receive on a posting thread unless they add observeOn.
 */
package com.jd.framework.utils.eventbus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Application-wide event bus: post sends an event to every subscriber of its type.
 */
public class RxBus {

    /**
     * volatile so the double-checked creation in getDefault publishes a fully built instance.
     */
    private static volatile RxBus mDefaultInstance;

    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getDefault() {
        if (mDefaultInstance == null) {
            synchronized (RxBus.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new RxBus();
                }
            }
        }
        return mDefaultInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * Events of eventType (or a subclass) posted after the subscription.
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // Each call gives a new filtered view of the same subject, and the caller keeps and
        // unsubscribes its Subscription to stop delivery.
        return mBus.ofType(eventType);
    }
}

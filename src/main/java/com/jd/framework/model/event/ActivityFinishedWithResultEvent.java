/*
 * Event object pairing an intent with a result. The intent is transient and so left out of Java
 * serialization and Gson output, while the result is bound to Serializable so that it can be
 * carried.
 */
package com.jd.framework.model.event;

import android.content.Intent;

import java.io.Serializable;

/**
 * Posted on RxBus when an activity finishes with a result for the one that started it.
 */
public class ActivityFinishedWithResultEvent<T extends Serializable> extends BaseEvent {

    private transient Intent intent;

    private T result;

    public ActivityFinishedWithResultEvent(Intent intent, T result) {
        this.intent = intent;
        this.result = result;
    }

    public Intent getIntent() {
        return intent;
    }

    public T getResult() {
        return result;
    }
}

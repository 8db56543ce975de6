/*
 * Event object wrapping one intent; the field is transient, so Java serialization and Gson both
 * leave the intent out.
 */
package com.jd.framework.model.event;

import android.content.Intent;

/**
 * Posted on RxBus whenever an activity joins the managed stack, with the intent that started it.
 */
public class ActivityAddedEvent extends BaseEvent {

    private transient Intent intent;

    public ActivityAddedEvent(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}

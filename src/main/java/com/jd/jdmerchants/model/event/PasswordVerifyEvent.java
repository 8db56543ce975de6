/*
 * Event with a translucence flag. The no-argument constructor leaves it false, and the other
 * constructor sets it explicitly.
 */
package com.jd.jdmerchants.model.event;

import com.jd.framework.model.event.BaseEvent;

public class PasswordVerifyEvent extends BaseEvent {
    private boolean isTranslucence = false;

    public PasswordVerifyEvent() {
    }

    public PasswordVerifyEvent(boolean isTranslucence) {
        this.isTranslucence = isTranslucence;
    }

    public boolean isTranslucence() {
        return isTranslucence;
    }
}

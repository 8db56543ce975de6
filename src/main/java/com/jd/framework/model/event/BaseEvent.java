/*
 * Serializable root for bus events. ActivityRemovedEvent extends it, and ActivityManager's
 * registerEventSubscriber accepts only event types derived from it.
 */
package com.jd.framework.model.event;

import java.io.Serializable;

public class BaseEvent implements Serializable {

    public BaseEvent() {
    }

}

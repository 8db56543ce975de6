/*
 * Event that ActivityManager.removeActivity posts on RxBus with the class of the activity it has
 * just taken off its stack. The class can be replaced through setActClass.
 */
package com.jd.framework.model.event;

public class ActivityRemovedEvent extends BaseEvent {

    private Class actClass;
    public ActivityRemovedEvent(Class actClass) {
        this.actClass = actClass;
    }

    public Class getActClass() {
        return actClass;
    }

    public void setActClass(Class actClass) {
        this.actClass = actClass;
    }
}

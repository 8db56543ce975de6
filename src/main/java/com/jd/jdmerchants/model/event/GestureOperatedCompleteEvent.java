package com.jd.jdmerchants.model.event;

import com.jd.framework.model.event.BaseEvent;

/**
 * Tells that the gesture screen finished the operation of the given type.
 */
public class GestureOperatedCompleteEvent extends BaseEvent {
    /**
     * Holds the finished operation's code, set once and read unchanged through getOperateType,
     * with no range check.
     */
    private int operateType;

    public GestureOperatedCompleteEvent(int operateType) {
        this.operateType = operateType;
    }

    public int getOperateType() {
        return operateType;
    }
}

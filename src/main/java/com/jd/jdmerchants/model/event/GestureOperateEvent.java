/*
 * Immutable event holding one int operation code fixed at construction; the code is not checked,
 * so any int is accepted.
 */
package com.jd.jdmerchants.model.event;

import com.jd.framework.model.event.BaseEvent;

/**
 * Asks for a gesture operation (257 verify, 258 set, 259 change...); the application opens the gesture screen.
 */
public class GestureOperateEvent extends BaseEvent {
    private int operateType;

    public GestureOperateEvent(int operateType) {
        this.operateType = operateType;
    }

    public int getOperateType() {
        return operateType;
    }
}

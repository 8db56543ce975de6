package com.jd.jdmerchants.model.event;

import com.jd.framework.model.event.BaseEvent;

/**
 * Tells the result of the password check (257 success, 258 cancelled).
 */
public class PasswordVerifiedCompleteEvent extends BaseEvent {
    /**
     * Holds one int result code set at construction and returned unchanged by getOperateType; any
     * int is accepted.
     */
    private int operateType;

    public PasswordVerifiedCompleteEvent(int operateType) {
        this.operateType = operateType;
    }

    public int getOperateType() {
        return operateType;
    }
}

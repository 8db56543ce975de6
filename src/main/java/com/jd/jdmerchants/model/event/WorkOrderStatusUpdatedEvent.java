/*
 * Event carrying the reply permission flag. The field's default of 0 is always overwritten,
 * because the only constructor requires a value.
 */
package com.jd.jdmerchants.model.event;

import com.jd.framework.model.event.BaseEvent;

/**
 * 售后工单状态
 */
public class WorkOrderStatusUpdatedEvent extends BaseEvent {
    //是否可回复,1 可以,0 不可以
    int isReply=0;
   public WorkOrderStatusUpdatedEvent(int isReply) {
        this.isReply=isReply;
    }

    public int getIsReply() {
        return isReply;
    }
}

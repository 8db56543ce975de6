/*
 * Event holding one message-type string set at construction, kept exactly as given, null included.
 */
package com.jd.jdmerchants.model.event;

import com.jd.framework.model.event.BaseEvent;

/**
 * Tells that an unread count changed, so the badges reload; the type is the message type
 * ("1" notices, "3" feedback).
 */
public class NoticeCountUpdatedEvent extends BaseEvent {
    private String type;

    public NoticeCountUpdatedEvent(String type) {
        this.type = type;
    }
}

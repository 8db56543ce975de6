/*
 * Event with no payload, posted to ask the pending page to refresh.
 */
package com.jd.jdmerchants.ui.core.aftersale.event;

/**
 * 待处理页面 刷新事件
 */
public class PendingHomeRefreshEvent {
    public PendingHomeRefreshEvent() {
    }
}

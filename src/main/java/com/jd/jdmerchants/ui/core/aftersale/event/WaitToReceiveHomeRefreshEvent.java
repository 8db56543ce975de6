/*
 * Event with no payload, posted to ask the wait-to-receive page to refresh.
 */
package com.jd.jdmerchants.ui.core.aftersale.event;

/**
 * 待收货页面 刷新事件
 */

public class WaitToReceiveHomeRefreshEvent {
    public WaitToReceiveHomeRefreshEvent() {
    }
}

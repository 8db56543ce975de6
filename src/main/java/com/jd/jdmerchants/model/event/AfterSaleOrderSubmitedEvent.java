package com.jd.jdmerchants.model.event;

import com.jd.framework.model.event.BaseEvent;

/**
 * Event：退货单提交成功事件
 */
public class AfterSaleOrderSubmitedEvent extends BaseEvent {
}

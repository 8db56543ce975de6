package com.jd.jdmerchants.model.event;

import com.jd.framework.model.event.BaseEvent;

/**
 * 代采订单状态更新
 */
public class PurchaseOrderStatusUpdatedEvent extends BaseEvent {

}

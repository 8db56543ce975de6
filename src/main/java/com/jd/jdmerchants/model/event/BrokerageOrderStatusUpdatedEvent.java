package com.jd.jdmerchants.model.event;

import com.jd.framework.model.event.BaseEvent;

/**
 * 精选代采订单状态更新
 */
public class BrokerageOrderStatusUpdatedEvent extends BaseEvent {

}

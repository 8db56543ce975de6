package com.jd.jdmerchants.model.event;

import com.jd.framework.model.event.BaseEvent;

/**
 * 更新售后订单操作状态
 */
public class AfterSaleOrderSubmitEvent extends BaseEvent {
}

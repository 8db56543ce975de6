package com.jd.jdmerchants.model.event;

import com.jd.framework.model.event.BaseEvent;

/**
 * 升级结算单操作状态
 */
public class UpgradeCheckoutSubmitSuccessEvent extends BaseEvent {
}

package com.jd.jdmerchants.model.event;

import com.jd.framework.model.event.BaseEvent;

/**
 * 咨询状态更新
 */
public class AdvisoryStatusUpdatedEvent extends BaseEvent {
}

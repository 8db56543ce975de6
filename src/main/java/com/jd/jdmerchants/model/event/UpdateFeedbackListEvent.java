package com.jd.jdmerchants.model.event;

/**
 * 更新工单反馈列表
 */
public class UpdateFeedbackListEvent {

}

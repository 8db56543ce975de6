package com.jd.jdmerchants.ui.core.answermanager.event;

/**
 *  客服管理界面界面 list刷新 事件
 */
public class UpdateAnswerManageHomeListEvent {
}

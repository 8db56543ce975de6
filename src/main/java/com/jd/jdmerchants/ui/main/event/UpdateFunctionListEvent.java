package com.jd.jdmerchants.ui.main.event;

/**
 * 通知刷新主页面消息
 */

public class UpdateFunctionListEvent {
}

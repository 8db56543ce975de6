/*
 * Public-field holder of one page view to report; all fields start as empty strings.
 */
package com.weltetia.jdma.minterface;

/**
 * 用来存放要发送的页面浏览参数
 */
public class PvInterfaceParam {
	public String page_name = "";//页面名称
	public String page_param = "";//页面参数
	public String pin = "";//京东帐号
}

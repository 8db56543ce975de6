package com.weltetia.jdma.minterface;

import java.util.HashMap;

/**
 * 用来存放要发送的参数
 */
public class ClickInterfaceParam {
	/**
	 * These flags are static, so every instance and every sender in the process shares them;
	 * writes are not synchronized.
	 */
	public static boolean innerAppisNew = true;
	public static boolean openAppIsNew = true;
	public static boolean sourceTagIsNew = false;
	public static boolean firstClick = true;
	/**
	 * 纬度
	 */
	public String lat = "";
	/**
	 * 经度
	 */
	public String lon = "";
	/**事件*********/
	public String event_id = "";//事件ID
	public String event_param = "";//自定义参数
	public String event_func = "";//功能,前进，后退，关闭
	public String next_page_name = "";//下一页名称,用于跳到下一页时传递
	public String page_name = "";//页面名称
	public String page_param = "";//页面参数
	public String pin = "";//京东帐号
	public String page_id = "";//页面ID,利用固定参数计算生成的md5
	public String sku_tag="";//sku 标记
	public String sku="";//商品的id
	public String ord = "";//订单编号
	public String shop = "";//店铺
	/**
	 * Null by default, so readers must check for null before use.
	 */
	public HashMap<String, String> map = null;
}

/*
 * Plain holder of the common values given when statistics start; every field is public and starts
 * as an empty string, except zipFlag, which starts at 0.
 */
package com.weltetia.jdma.minterface;

/**
 * 统计初始化时的公共参数
 */
public class MaInitCommonInfo {
	public String site_id = "";//站点ID
	public String app_device = "";//设备系统
	public String appv = "";//应用版本名
	public String appc = "";//应用版本号
	public String build = "";//编译号
	public String channel = "";//渠道
	public String guid = "";//设备标识
	public int zipFlag = 0;//上报数据压缩标记
}

/*
 * Writes the current app's record (app id, secret, device token, app and OS versions, package
 * name, timestamp) into the app-info database, and builds a new record if no row matches the app
 * id. init keeps the stored update status and retries token registration when that status is "0".
 * otherAppInit always marks the status "1". Both log, rather than throw, any failure inside their
 * try block.
 */
package com.weltetia.jdpush_new.datahandle;

import android.content.Context;

import com.weltetia.jdpush_new.constant.RunningData;
import com.weltetia.jdpush_new.db.AppInfoDbUtil;
import com.weltetia.jdpush_new.entity.dbEntity.AppInfo;
import com.weltetia.jdpush_new.util.CommonUtil;
import com.weltetia.jdpush_new.util.logs.LogImpl;

import java.util.Date;

public class InitPushSdk {

	private static final String TAG = InitPushSdk.class.getSimpleName();

	/**
	 * 初始化sdk (由服务初始化调用)
	 * 
	 * @param mContext
	 */
	public static void init(Context mContext) {
		RunningData mData = RunningData.getInstance();
		mData.setContext(mContext);
		String _appid = CommonUtil.getAppID(mContext);
		AppInfo _appInfo = AppInfoDbUtil.getInstance(mContext).findAppByAppid(_appid);
		// A new record starts with status "1". An existing record with "0" gets one registToken
		// attempt: success stores "1", failure keeps "0". Any other stored value is left as it is.
		if (_appInfo == null) {
			// 查询不到就构建一个
			_appInfo = new AppInfo();
			_appInfo.setUpdateStatus("1");

		} else {
			// 未更新时重新注册token并更新状态
			if ("0".equals(_appInfo.getUpdateStatus())) {
				_appInfo.setUpdateStatus(CommonUtil.registToken(mContext) ? "1" : "0");
			}
		}
		// Every field is overwritten from current values, whether the record was found or new, and
		// updateItem then stores it.
		try {
			_appInfo.setAppId(CommonUtil.getAppID(mContext));
			_appInfo.setAppSecret(CommonUtil.getAppSecret(mContext));
			_appInfo.setDeviceToken(CommonUtil.makeDeviceToken(mContext));
			_appInfo.setVersion_app(CommonUtil.getVersionName(mContext));
			_appInfo.setVersion_os(CommonUtil.getSdkVersion());
			_appInfo.setPackageName(CommonUtil.getPackageName(mContext));
			_appInfo.setTime(String.valueOf(new Date().getTime()));
			AppInfoDbUtil.getInstance(mContext).updateItem(_appInfo);
		} catch (Exception e) {
			LogImpl.getInstance().e(TAG, e.toString());
		}
	}

	/**
	 * 其他应用初始化
	 * 
	 * @param mContext
	 */
	public static void otherAppInit(Context mContext) {
		RunningData.getInstance().setContext(mContext);
		String _appid = CommonUtil.getAppID(mContext);
		AppInfo _appInfo = AppInfoDbUtil.getInstance(mContext).findAppByAppid(_appid);
		if (_appInfo == null) {
			// 查询不到就构建一个
			_appInfo = new AppInfo();
		}
		try {
			_appInfo.setAppId(CommonUtil.getAppID(mContext));
			_appInfo.setAppSecret(CommonUtil.getAppSecret(mContext));
			_appInfo.setDeviceToken(CommonUtil.makeDeviceToken(mContext));
			_appInfo.setVersion_app(CommonUtil.getVersionName(mContext));
			_appInfo.setVersion_os(CommonUtil.getSdkVersion());
			_appInfo.setPackageName(CommonUtil.getPackageName(mContext));
			_appInfo.setTime(String.valueOf(new Date().getTime()));
			// Unlike init, the status is forced to "1" and no token registration is tried.
			_appInfo.setUpdateStatus("1");
			AppInfoDbUtil.getInstance(mContext).updateItem(_appInfo);
		} catch (Exception e) {
			LogImpl.getInstance().e(TAG, e.toString());
		}
	}
}

/*
 * Makes sure JDSPushService is running and, when it already is, performs the startup sends. If the
 * service is not running, run starts it and returns. Otherwise otherAppInit runs when registToken
 * returns true, and the registration, necessary and record-push pages are then sent in that order.
 */
package com.weltetia.jdpush_new.util;

import android.content.Context;
import android.content.Intent;

import com.weltetia.jdpush_new.JDSPushService;
import com.weltetia.jdpush_new.datahandle.InitPushSdk;
import com.weltetia.jdpush_new.datahandle.JDPushMsgParse;
import com.weltetia.jdpush_new.util.logs.Log;
import com.weltetia.jdpush_new.util.logs.LogImpl;

/**
 * 开启sdk服务的线程
 */
public final class StartPushThread implements Runnable {

	private final static String TAG = "StartPushThread";
	private Context mContext;
	private Log mLog;

	public StartPushThread(Context context) {
		mContext = context;
		mLog = LogImpl.getInstance();
	}

	@Override
	public void run() {
		try {
			mLog.i(TAG, "process:%s", CommonUtil.getProcessName(mContext));
			//if service is not running, start it and stop here
			if (!CommonUtil.isServiceRunning(mContext, JDSPushService.class)) {
				Intent intent = new Intent(mContext, JDSPushService.class);
				mContext.startService(intent);
				// Returning here means the sends below happen only on a run that finds the service
				// already running.
				return;
			}

			if (CommonUtil.registToken(mContext)) {
				InitPushSdk.otherAppInit(mContext);
			}

			JDPushMsgParse.getInstance().sendRegistrationPage(mContext);
			JDPushMsgParse.getInstance().sendNecessaryPage(mContext);
			JDPushMsgParse.getInstance().sendRecordPushPage(mContext);
		} catch (Exception e) {
			// Both Exception and Error are logged and swallowed, so nothing thrown here escapes
			// run.
			mLog.e(TAG, e.toString());
		} catch (Error e) {
			mLog.e(TAG, e.toString());
		}
	}
}

/*
 * Schedules a heartbeat as a one-shot wake-up alarm that fires a broadcast carrying request code 0
 * and the package name. Callers use the process-wide singleton, and openOrCloseHeartBeat either
 * sets the on flag and schedules through startHeart, or clears the flag and cancels. After an
 * open, the first alarm fires at once. Each later startHeart call schedules the next alarm 210
 * seconds out, so the heartbeat goes on only while startHeart is called again after each alarm.
 */
package com.weltetia.jdpush_new.datahandle;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.weltetia.jdpush_new.util.CommonUtil;
import com.weltetia.jdpush_new.util.logs.Log;
import com.weltetia.jdpush_new.util.logs.LogImpl;

import java.util.Calendar;

public class HeartbeatManager {

	private static final String TAG = HeartbeatManager.class.getSimpleName(); // LOG

	/**
	 * volatile, so the double-checked lock in getInstance gives other threads a fully built
	 * instance.
	 */
	private volatile static HeartbeatManager mInstance;

	private static final int HEARTBEAT_REQUEST_CODE = 0;// 定时器请求标示

	private AlarmManager mAlarmManager;
	private PendingIntent mPendingIntent;

	private boolean mIsOpenHeartBeat;

	/**
	 * Read and cleared by getNextStartTime, and reset to true on close so that the next open fires
	 * at once.
	 */
	private boolean mIsImmediately = true; // 是否立即开启 注意：此属性不可在其他类中使用

	private Log mLog = LogImpl.getInstance();

	/** 单例模式 **/
	private HeartbeatManager() {
	}

	public static HeartbeatManager getInstance() {
		if (mInstance == null) {
			synchronized (HeartbeatManager.class) {
				if (mInstance == null) {
					mInstance = new HeartbeatManager();
				}
			}
		}
		return mInstance;
	}

	/**
	 * 获取下一次心跳时间
	 * 
	 * @return 首次立即返回当前时间，之后为当前时间加210秒
	 */
	private long getNextStartTime() {

		// Example: right after a close, the first call returns the current time and flips the
		// flag. A later call made at 12:00:00 returns 12:03:30, which is 210000 ms on.
		if (mIsImmediately) {
			mIsImmediately = false;
			return Calendar.getInstance().getTimeInMillis();
		} else {
			return Calendar.getInstance().getTimeInMillis() + 210000L;
		}
	}

	/**
	 * 获取心跳返回的PeadingIntent
	 * 
	 * @param context
	 * @return
	 */
	private PendingIntent getPendingIntent(Context context) {

		// Built once and cached, so scheduling and cancel use the same PendingIntent;
		// FLAG_UPDATE_CURRENT refreshes the extras of a matching existing intent.
		if (mPendingIntent == null) {

			Intent intent = new Intent("com.weltetia.jdpush.MSG_CENTER"); // 心跳动作
			intent.putExtra("bc_center_action_type", HEARTBEAT_REQUEST_CODE);
			intent.putExtra("bc_center_action_packagename", CommonUtil.getPackageName(context));

			mPendingIntent = PendingIntent.getBroadcast(context, HEARTBEAT_REQUEST_CODE, intent,
					PendingIntent.FLAG_UPDATE_CURRENT
							| (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
		}

		return mPendingIntent;

	}

	/**
	 * 获取心跳是否开启了
	 * 
	 * @return
	 */
	public boolean isOpenHeartBeat() {
		return mIsOpenHeartBeat;
	}

	/**
	 * 
	 * @param context
	 * @param isOpen
	 *            true 开启心跳单例模式 false 关闭心跳单例模式
	 */
	public void openOrCloseHeartBeat(Context context, boolean isOpen) {
		if (isOpen) {
			mIsOpenHeartBeat = true;
			startHeart(context);
			// startHeart has already used up the immediate flag through getNextStartTime. Clearing
			// it here also covers the early return when no AlarmManager is available.
			mIsImmediately = false; // 立即心跳注册 设置立即开关关闭
		} else {
			mIsOpenHeartBeat = false;
			if (mAlarmManager != null) {
				mAlarmManager.cancel(mPendingIntent);
			}
			mIsImmediately = true; // 立即心跳取消 开启立即心跳
		}
	}

	/**
	 * 启动心跳
	 */
	public void startHeart(Context context) {
		// 心跳

		if (mAlarmManager == null) {
			mAlarmManager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
		}

		if (mAlarmManager == null) {
			mLog.e(TAG, "ERROR:开启心跳定时器失败!AlarmManager为空!");
			return;
		}

		// Cancels any pending alarm first, so that only one heartbeat alarm is waiting.
		if (mPendingIntent != null) {
			mAlarmManager.cancel(mPendingIntent);
		}

		PendingIntent _pi = getPendingIntent(context);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Android M及以上采用AlarmManager.setExactAndAllowWhileIdle精确唤醒系统
			mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, getNextStartTime(), _pi);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Android L 以上采用AlarmManager.setAlarmClock定时唤醒系统
			AlarmManager.AlarmClockInfo al = new AlarmManager.AlarmClockInfo(getNextStartTime(), _pi);
			mAlarmManager.setAlarmClock(al, _pi);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Android 4.4 及以上使用setExact保证定时的准确
			mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, getNextStartTime(), _pi);
		} else {
			mAlarmManager.set(AlarmManager.RTC_WAKEUP, getNextStartTime(), _pi);
		}
	}
}

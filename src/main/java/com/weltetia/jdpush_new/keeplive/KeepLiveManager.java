/*
 * Schedules and cancels a repeating alarm that starts the push service again. unregister can
 * cancel the alarm only because getPendingIntent rebuilds an equal PendingIntent from the kept
 * service class and the same request code.
 */
package com.weltetia.jdpush_new.keeplive;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.weltetia.jdpush_new.config.ConfigManager;

/**
 * Keeps the push service alive: while registered, an alarm starts the service again every
 * fifteen minutes, so a service the system killed comes back. Only when ConfigManager allows the
 * daemon.
 */
public class KeepLiveManager {

	private static final int KEEP_LIVE_REQUEST_CODE = 2;

	private static volatile KeepLiveManager mInstance;

	/**
	 * Stays null until register runs with the daemon allowed. unregister treats null as meaning
	 * that no alarm is set.
	 */
	private Class<? extends Service> mServiceClass;

	public static KeepLiveManager getInstance() {
		if (mInstance == null) {
			synchronized (KeepLiveManager.class) {
				if (mInstance == null) {
					mInstance = new KeepLiveManager();
				}
			}
		}
		return mInstance;
	}

	private KeepLiveManager() {
	}

	public void register(Context context, Service service) {
		if (!ConfigManager.getInstance().isAllowDaemonService()) {
			return;
		}
		mServiceClass = service.getClass();
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// ELAPSED_REALTIME is not a wake-up alarm, so it does not wake a sleeping device. The
		// first start comes fifteen minutes from now, not at once. Calling register again replaces
		// the earlier alarm because the PendingIntent matches.
		alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
				SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
				AlarmManager.INTERVAL_FIFTEEN_MINUTES, getPendingIntent(context));
	}

	public void unregister(Context context) {
		if (mServiceClass == null) {
			return;
		}
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(getPendingIntent(context));
		mServiceClass = null;
	}

	/**
	 * FLAG_UPDATE_CURRENT reuses the existing PendingIntent for the same service intent and
	 * request code instead of creating a second one.
	 */
	private PendingIntent getPendingIntent(Context context) {
		return PendingIntent.getService(context, KEEP_LIVE_REQUEST_CODE, new Intent(context, mServiceClass),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}

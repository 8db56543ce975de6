/*
 * Holds one process-wide set of on/off switches, read and written through a single lazily created
 * instance. By default the job service and daemon service are allowed, while the one-pixel
 * activity and raising to foreground are not.
 */
package com.weltetia.jdpush_new.config;

public class ConfigManager {
	private static volatile ConfigManager mInstance = null;
	/**
	 * 是否显示一像素Activity
	 */
	private boolean mAllowStartOnePxActivity = false;

	/**
	 * 是否允许提权
	 */
	private boolean mAllowSetForeground = false;
	/**JobService是否允许启动*/
	private boolean mAllowStartJobService = true;
	/**
	 * 是否允许守护进程
	 */
	private boolean mAllowDaemonService = true;

	/**
	 * The null check runs twice, outside and inside the class lock, so callers after creation skip
	 * locking while two first callers still create only one instance. volatile makes the finished
	 * object visible to other threads.
	 */
	public static ConfigManager getInstance() {
		if (mInstance == null) {
			synchronized (ConfigManager.class) {
				if (mInstance == null) {
					mInstance = new ConfigManager();
				}
			}
		}

		return mInstance;
	}

	private ConfigManager() {

	}

	public boolean isAllowDaemonService() {
		return mAllowDaemonService;
	}

	public boolean isAllowSetForeground() {
		return mAllowSetForeground;
	}

	public boolean isAllowStartJobService() {
		return mAllowStartJobService;
	}

	public boolean isAllowStartOnePxActivity() {
		return mAllowStartOnePxActivity;
	}

	public void setAllowDaemonService(boolean mAllowDaemonService) {
		this.mAllowDaemonService = mAllowDaemonService;
	}

	public void setAllowSetForeground(boolean mAllowSetForeground) {
		this.mAllowSetForeground = mAllowSetForeground;
	}

	public void setAllowStartJobService(boolean mAllowStartJobService) {
		this.mAllowStartJobService = mAllowStartJobService;
	}

	public void setAllowStartOnePxActivity(boolean mAllowStartOnePxActivity) {
		this.mAllowStartOnePxActivity = mAllowStartOnePxActivity;
	}
}

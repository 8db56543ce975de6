/*
 * Reads and writes typed values in Android SharedPreferences, by default in one private
 * preferences file. The runtime type of the default or stored value picks which typed getter or
 * setter runs. One lazily created instance is shared through getInstance, and the four-argument
 * overloads take the preferences file name as a parameter. getPushService and putPushService keep
 * one string under a fixed key in the default file, reading back empty when none was saved.
 */
package com.weltetia.jdpush_new.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PushSPUtil {

	private static final String FILE_NAME = "jspush_data";
	/**
	 * Volatile so that a thread passing the unlocked null check in getInstance sees a fully
	 * constructed instance.
	 */
	private static volatile PushSPUtil pushSPUtil;

	interface Constants {
		String JSP_INTENT_SERVICE = "jsp_intentService";
	}

	/**
	 * Double-checked locking: the outer check avoids locking once the instance exists, and the
	 * inner check stops two threads that both saw null from each creating one.
	 */
	public static PushSPUtil getInstance() {
		if (pushSPUtil == null) {
			synchronized (PushSPUtil.class) {
				if (pushSPUtil == null) {
					pushSPUtil = new PushSPUtil();
				}
			}
		}
		return pushSPUtil;
	}

	public Object get(Context mContext, String key, Object defaultObject) {
		return get(mContext, FILE_NAME, key, defaultObject);
	}

	/**
	 * The default's type picks the getter, e.g. default 0 (Integer) calls getInt. A null default
	 * or any other type, such as Double, skips reading and returns an empty string.
	 */
	public Object get(Context mContext, String intentServiceName, String key, Object defaultObject) {
		SharedPreferences sp = mContext.getSharedPreferences(intentServiceName, Context.MODE_PRIVATE);
		if (defaultObject instanceof String) {
			return sp.getString(key, (String) defaultObject);
		} else if (defaultObject instanceof Integer) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float) {
			return sp.getFloat(key, (Float) defaultObject);
		} else if (defaultObject instanceof Long) {
			return sp.getLong(key, (Long) defaultObject);
		}
		return "";
	}

	public void put(Context mContext, String key, Object object) {
		put(mContext, FILE_NAME, key, object);
	}

	/**
	 * A type not handled below is stored as its toString() text, so a Double 1.5 is saved as the
	 * String "1.5" and can be read back only with a String default; a null object throws
	 * NullPointerException there.
	 */
	public void put(Context mContext, String intentServiceName, String key, Object object) {
		SharedPreferences sp = mContext.getSharedPreferences(intentServiceName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if (object instanceof String) {
			editor.putString(key, (String) object);
		} else if (object instanceof Integer) {
			editor.putInt(key, (Integer) object);
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, (Boolean) object);
		} else if (object instanceof Float) {
			editor.putFloat(key, (Float) object);
		} else if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else {
			editor.putString(key, object.toString());
		}
		// apply updates the in-memory values at once and writes to disk asynchronously, without
		// reporting failure.
		editor.apply();
	}

	/**
	 * 获取需要转接的推送服务
	 * @param context
	 * @return 服务名，默认为空
	 */
	public String getPushService(Context context) {
		// The empty-string default sends get down its getString branch, so the cast holds for any
		// value that key has stored.
		return (String) get(context, Constants.JSP_INTENT_SERVICE, "");
	}

	/**
	 * 保存需要转接的推送服务
	 * @param context
	 * @param intentServiceName 推送服务名称
	 */
	public void putPushService(Context context, String intentServiceName) {
		put(context, Constants.JSP_INTENT_SERVICE, intentServiceName);
	}
}

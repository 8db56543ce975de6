/*
 * Static wrappers that read and write typed values in one private SharedPreferences file, whose
 * name and context come from the Config held by ConfigProvider. Every call looks the preferences
 * up again, so a Config must be in place before the first call. Writes use apply, so a later read
 * sees the value at once while the disk write happens later.
 */
package com.jd.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jd.framework.Config;
import com.jd.framework.ConfigProvider;

/**
 * Key-value store of the app, in the SharedPreferences file named by Config.getSPID().
 */
public class SPUtil {

    private static SharedPreferences getSP() {
        Config config = ConfigProvider.getConfigInstance();
        // MODE_PRIVATE keeps the file readable only by this app.
        return config.getApplicationContext().getSharedPreferences(config.getSPID(), Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        getSP().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // Gives null when the key was never stored.
        return getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return getSP().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSP().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSP().getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        getSP().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getSP().getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        getSP().edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        // Gives 0 when the key was never stored.
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defValue) {
        return getSP().getLong(key, defValue);
    }

    /**
     * Removing a key that is not stored changes nothing.
     */
    public static void remove(String key) {
        getSP().edit().remove(key).apply();
    }
}

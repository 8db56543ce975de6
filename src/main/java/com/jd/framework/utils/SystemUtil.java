/*
 * Static lookups of app and device facts from the PackageManager, TelephonyManager, secure
 * settings and Build. Each turns a failed lookup into a default ("", 0, null or false) instead of
 * throwing. Version name and code share getPackageInfo for the app's own package. The three
 * meta-data readers share getApplicationMetaData, which returns the manifest meta-data Bundle.
 */
package com.jd.framework.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device, app version and manifest meta-data facts.
 */
public class SystemUtil {

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 is returned when the package lookup failed.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for the basic package info only, which is enough for the version
            // fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The phone's IMEI; "" when the READ_PHONE_STATE permission is missing or the system withholds it.
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service and a null id both end as "".
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        // Reads ANDROID_ID through the content resolver, and a null answer becomes "".
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getSystemSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrandAndModel() {
        // Joined with one space, so brand X and model Y give "X Y".
        return getBrand() + " " + getModel();
    }

    private static Bundle getApplicationMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Null when the manifest declares no meta-data.
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getApplicationMetaDataString(Context context, String key) {
        Bundle metaData = getApplicationMetaData(context);
        // get accepts any stored type, so an integer value 5 comes back as "5". An absent key
        // gives null, not the text "null".
        if (metaData == null || metaData.get(key) == null) {
            return null;
        }
        return String.valueOf(metaData.get(key));
    }

    public static int getApplicationMetaDataInt(Context context, String key) {
        Bundle metaData = getApplicationMetaData(context);
        // Bundle.getInt gives 0 for an absent key or a value of another type, so 0 cannot be told
        // apart from missing.
        return metaData == null ? 0 : metaData.getInt(key);
    }

    public static boolean getApplicationMetaDataBoolean(Context context, String key) {
        Bundle metaData = getApplicationMetaData(context);
        // false when the meta-data, the key or a boolean value is absent.
        return metaData != null && metaData.getBoolean(key);
    }
}

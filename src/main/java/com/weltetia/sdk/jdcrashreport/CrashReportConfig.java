/*
 * Static holder that the SDK's classes read their settings from: init stores one
 * JDCrashReportConfig here, and the getters read the context, user and app id from it or ask the
 * package manager for version data. Every other getter returns a fixed value, so debug logging,
 * the app callback, the report listener and a custom recovery screen are always off.
 */
package com.weltetia.sdk.jdcrashreport;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.weltetia.sdk.jdcrashreport.recovery.Recovery;

/**
 * The configuration given to the last JdCrashReport.init, as the SDK's classes read it. The app
 * sets no callback, listener or recovery screen of its own, so the SDK's defaults are used.
 */
public class CrashReportConfig {

    /**
     * Volatile so that a config set by init on one thread is seen by the crash handler and
     * watchdog threads.
     */
    private static volatile JDCrashReportConfig config;

    static void setConfig(JDCrashReportConfig newConfig) {
        config = newConfig;
    }

    public static JDCrashReportConfig getConfig() {
        return config;
    }

    /**
     * Null before init; the getters below that use the context need init to have run.
     */
    public static Context getContext() {
        return config == null ? null : config.context;
    }

    public static String getPin() {
        return config.userId;
    }

    /**
     * The key the upload is signed with is derived from the app id.
     */
    public static String getEncryptedKey() {
        return config.appId;
    }

    public static String getClientVersion() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    public static int getBuildCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Looks up the app's own package; a missing package gives null, which the version getters turn
     * into "" and 0.
     */
    private static PackageInfo getPackageInfo() {
        try {
            Context context = getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getPartner() {
        return "";
    }

    /**
     * Empty: the uuid comes from IdProvider.
     */
    public static String getUuid() {
        return "";
    }

    public static boolean isDebug() {
        return false;
    }

    public static CrashHandleCallback getCrashHandleCallback() {
        return null;
    }

    public static JDCrashReportListener getReportListener() {
        return null;
    }

    public static boolean hasRecovery() {
        return false;
    }

    public static Recovery getRecovery() {
        return null;
    }
}

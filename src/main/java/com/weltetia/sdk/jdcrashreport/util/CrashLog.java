/*
 * Thin wrapper over logcat under one fixed tag, with the caller's tag put before each message.
 * Because CrashReportConfig.isDebug always returns false, every method here writes nothing.
 */
package com.weltetia.sdk.jdcrashreport.util;

import android.util.Log;

import com.weltetia.sdk.jdcrashreport.CrashReportConfig;

/**
 * The crash SDK's log; it writes to logcat only in debug mode. With arguments, the message is a
 * format string.
 */
public class CrashLog {

    private static final String TAG = "JDCrashReport";

    private static String format(String tag, String msg, Object... args) {
        // Formats only when arguments are given, so a bare message containing "%" is printed as it
        // is; e.g. ("[A]", "n=%d", 3) gives "[A] n=3".
        return tag + " " + (args == null || args.length == 0 ? msg : String.format(msg, args));
    }

    public static void log(String tag, String msg, Object... args) {
        if (CrashReportConfig.isDebug()) {
            Log.i(TAG, format(tag, msg, args));
        }
    }

    public static void logDetail(String tag, String msg, Object... args) {
        if (CrashReportConfig.isDebug()) {
            Log.v(TAG, format(tag, msg, args));
        }
    }

    public static void info(String tag, String msg, Object... args) {
        if (CrashReportConfig.isDebug()) {
            Log.i(TAG, format(tag, msg, args));
        }
    }

    public static void debug(String tag, String msg) {
        if (CrashReportConfig.isDebug()) {
            Log.d(TAG, tag + " " + msg);
        }
    }

    public static void error(String tag, Throwable throwable) {
        if (CrashReportConfig.isDebug()) {
            Log.e(TAG, tag, throwable);
        }
    }

    /**
     * Delegates to error, so it logs at error level and only in debug mode.
     */
    public static void logThrowable(String tag, Throwable throwable) {
        error(tag, throwable);
    }
}

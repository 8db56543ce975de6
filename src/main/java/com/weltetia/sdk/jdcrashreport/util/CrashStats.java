/*
 * Writes string values under keys the caller chooses into private shared preferences; apply saves
 * in the background, and init must have run so that the context exists.
 */
package com.weltetia.sdk.jdcrashreport.util;

import android.content.Context;

import com.weltetia.sdk.jdcrashreport.CrashReportConfig;

/**
 * Small facts about handled crashes, kept across runs.
 */
public class CrashStats {

    private static final String SP_NAME = "jdcrashreport_stats";

    public static void save(String key, String value) {
        CrashReportConfig.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }
}

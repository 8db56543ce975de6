/*
 * Returns a random UUID kept in private shared preferences and made on first use; the same value
 * comes back until the app's data is cleared.
 */
package com.weltetia.sdk.jdcrashreport.identity;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltetia.sdk.jdcrashreport.CrashReportConfig;

import java.util.UUID;

/**
 * Id of this installation for the crash reports, made once and kept.
 */
public class IdProvider {

    private static final String SP_NAME = "jdcrashreport_identity";
    private static final String KEY_UUID = "uuid";

    /**
     * Synchronized so that two threads cannot each create an id; apply writes in the background,
     * but the preferences in memory already hold the value.
     */
    public static synchronized String getUuid() {
        SharedPreferences sp = CrashReportConfig.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}

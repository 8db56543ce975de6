/*
 * Asks ActivityManager for the system memory state and returns its lowMemory flag; init must have
 * run, since the context comes from CrashReportConfig.
 */
package com.weltetia.sdk.jdcrashreport.util;

import android.app.ActivityManager;
import android.content.Context;

import com.weltetia.sdk.jdcrashreport.CrashReportConfig;

class MemoryUtils {

    /**
     * True when the system reports low memory.
     */
    static boolean isLowMemory() {
        ActivityManager manager = (ActivityManager) CrashReportConfig.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.lowMemory;
    }
}

/*
 * Creates and starts the watchdog on the first call only; synchronized so concurrent init calls
 * cannot start two.
 */
package com.weltetia.sdk.jdcrashreport.crash.anr;

import android.content.Context;

/**
 * Starts the one AnrWatchDog of the process.
 */
public class AnrMonitor {

    private static AnrWatchDog watchDog;

    public static synchronized void start(Context context) {
        if (watchDog == null) {
            // Keeps the application context; contexts passed to later calls are ignored.
            watchDog = new AnrWatchDog(context.getApplicationContext());
            watchDog.startWatchDog();
        }
    }
}

/*
 * Installs the SDK: init stores the config, wraps the default uncaught-exception handler once and
 * starts the ANR watchdog. On a crash, the wrapper saves a CrashInfo to the crash folder, opens
 * RecoverActivity with it as an extra and then passes the crash on to the earlier handler.
 */
package com.weltetia.sdk.jdcrashreport;

import android.content.Context;
import android.content.Intent;

import com.weltetia.sdk.jdcrashreport.common.CrashInfo;
import com.weltetia.sdk.jdcrashreport.crash.anr.AnrMonitor;
import com.weltetia.sdk.jdcrashreport.recovery.RecoverActivity;
import com.weltetia.sdk.jdcrashreport.util.CrashLog;
import com.weltetia.sdk.jdcrashreport.util.CrashReporter;

/**
 * Entry of the crash report SDK. init keeps the configuration (a later call, e.g. after login,
 * replaces it), catches uncaught exceptions and starts the ANR watchdog once.
 */
public class JdCrashReport {

    public static void init(JDCrashReportConfig config) {
        // Set first so that the handler and the watchdog, which read CrashReportConfig, see the
        // new config.
        CrashReportConfig.setConfig(config);
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // The instanceof check keeps repeated init calls from wrapping this handler again, so the
        // chain stays one level deep.
        if (!(current instanceof UncaughtHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler(current));
        }
        AnrMonitor.start(config.context);
    }

    /**
     * Records the crash in the crash folder and shows it on RecoverActivity, then hands the
     * exception to the handler that was in place before (which ends the process).
     */
    private static final class UncaughtHandler implements Thread.UncaughtExceptionHandler {

        private final Thread.UncaughtExceptionHandler previous;

        UncaughtHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            try {
                CrashInfo crashInfo = CrashInfo.generateCrashInfo(thread, throwable);
                crashInfo.msgType = "3";
                crashInfo.busiType = "java";
                // Saved before the activity starts, so the crash is on disk even if showing the
                // screen fails.
                CrashReporter.saveCrashInfo(CrashReporter.getCrashFile(crashInfo), crashInfo);

                Context context = CrashReportConfig.getContext();
                Intent intent = new Intent(context, RecoverActivity.class);
                intent.putExtra("crashInfo", crashInfo);
                // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK
                // drops the task's old activities.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            } catch (Throwable e) {
                CrashLog.logThrowable("[JdCrashReport]", e);
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}

/*
 * Final step after the recovery screen: adds the user's message to the crash's feedback, uploads
 * the crash through CrashReporter and can relaunch the app. The crash file it deletes or rewrites
 * is found under the same getCrashFile name the uncaught handler saved it under, so busiType and
 * crashTime must stay unchanged in between.
 */
package com.weltetia.sdk.jdcrashreport.report;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.weltetia.sdk.jdcrashreport.CrashReportConfig;
import com.weltetia.sdk.jdcrashreport.JDCrashReportListener;
import com.weltetia.sdk.jdcrashreport.common.CrashInfo;
import com.weltetia.sdk.jdcrashreport.util.CrashReporter;
import com.weltetia.sdk.jdcrashreport.util.FileUtils;

import java.io.File;

/**
 * Reports the crash shown on the recovery screen, with what the user wrote, and starts the app
 * again when asked to.
 */
public class RecoverReporter {

    /**
     * The crash's file in the crash folder is removed once the upload succeeded and rewritten
     * (with the user's message) when it failed.
     */
    public static void report(Context context, CrashInfo crashInfo, boolean recover, String message) {
        if (crashInfo != null) {
            // An empty or null message adds no key.
            if (!TextUtils.isEmpty(message)) {
                crashInfo.feedback.put("message", message);
            }
            JDCrashReportListener listener = CrashReportConfig.getReportListener();
            // CrashReportConfig never supplies a listener, so this default one is always used.
            if (listener == null) {
                // Resolved before the upload, because the callbacks run later and need the same
                // path.
                final File crashFile = CrashReporter.getCrashFile(crashInfo);
                listener = new JDCrashReportListener() {
                    @Override
                    public void onStart(CrashInfo info) {
                    }

                    @Override
                    public void onEnd(int errorCode, String errorMsg, CrashInfo info) {
                        FileUtils.deleteFile(crashFile);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, CrashInfo info) {
                        // Rewrites the file with the crash passed back, which now holds the
                        // message.
                        CrashReporter.saveCrashInfo(crashFile, info);
                    }
                };
            }
            CrashReporter.report(crashInfo, listener);
        }
        if (recover) {
            // Null when the package has no launcher activity, and then nothing is started.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                // NEW_TASK is needed from a non-activity context; CLEAR_TASK starts the launch
                // activity in a cleared task.
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(launch);
            }
        }
    }
}

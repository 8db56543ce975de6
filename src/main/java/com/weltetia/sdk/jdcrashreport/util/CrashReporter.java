/*
 * Decides where crash files live and how they are written, and passes single uploads on to
 * DefaultCrashReporter. A file's name depends only on busiType and crash time, so the uncaught
 * handler and RecoverReporter reach the same file for one crash.
 */
package com.weltetia.sdk.jdcrashreport.util;

import com.weltetia.sdk.jdcrashreport.CrashReportConfig;
import com.weltetia.sdk.jdcrashreport.JDCrashReportListener;
import com.weltetia.sdk.jdcrashreport.common.CrashInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * The crash folder and the upload of single crashes. (The queue of crashes waiting for the batch
 * upload is crash.uncaught.CrashReporter.)
 */
public class CrashReporter {

    /**
     * "crash" under the app's external files folder, or under its internal files folder when
     * there is no external storage.
     */
    public static File getCrashDir() {
        File dir = FileUtils.getExternalDir("crash");
        // Falls back to internal storage; mkdirs creates the folder when it is absent.
        if (dir == null) {
            dir = new File(CrashReportConfig.getContext().getFilesDir(), "crash");
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The crash's file in the crash folder: crash_info_&lt;busiType&gt;_&lt;crash time in ms&gt;.txt.
     */
    public static File getCrashFile(CrashInfo crashInfo) {
        // Example: busiType "java" and a crashTime that TimeUtil.toMillis turns into 1500 give
        // crash_info_java_1500.txt; two crashes of one type at the same time share a name.
        String filename = String.format(Locale.getDefault(), "crash_info_%s_%d.txt",
                crashInfo.busiType, TimeUtil.toMillis(crashInfo.crashTime));
        return new File(getCrashDir(), filename);
    }

    /**
     * Writes the crash, encoded by CrashCodec, to the file.
     */
    public static void saveCrashInfo(File file, CrashInfo crashInfo) {
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates, so a rewrite replaces the old content.
            out = new FileOutputStream(file);
            out.write(CrashCodec.encode(crashInfo.toString()).getBytes("UTF-8"));
        } catch (IOException e) {
            // Errors are only logged, so a failed save is silent to the caller.
            CrashLog.error("[CrashReporter]", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void report(CrashInfo crashInfo, JDCrashReportListener listener) {
        DefaultCrashReporter.report(crashInfo, listener);
    }
}

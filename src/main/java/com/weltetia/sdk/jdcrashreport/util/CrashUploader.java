/*
 * Hands a list of crashes to DefaultCrashReporter.reportBatch for one batch upload.
 */
package com.weltetia.sdk.jdcrashreport.util;

import com.weltetia.sdk.jdcrashreport.common.CrashInfo;

import java.util.List;

public class CrashUploader {

    /**
     * Uploads the crashes in one request.
     */
    public static void upload(List<CrashInfo> crashInfoList) {
        DefaultCrashReporter.reportBatch(crashInfoList);
    }
}

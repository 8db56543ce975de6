/*
 * Callback for a single crash upload; RecoverReporter supplies one that deletes the crash file on
 * success and rewrites it on failure.
 */
package com.weltetia.sdk.jdcrashreport;

import com.weltetia.sdk.jdcrashreport.common.CrashInfo;

/**
 * Follows the upload of one crash: onStart before it is sent, then onEnd on success or onError.
 */
public interface JDCrashReportListener {
    void onStart(CrashInfo crashInfo);

    void onEnd(int errorCode, String errorMsg, CrashInfo crashInfo);

    void onError(int errorCode, String errorMsg, CrashInfo crashInfo);
}

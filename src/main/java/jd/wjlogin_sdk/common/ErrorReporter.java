/*
 * Logs an SDK error code and its message as an Android warning; nothing is thrown or sent.
 */
package jd.wjlogin_sdk.common;

import android.util.Log;

/**
 * SDK 内部错误上报: 错误码 (如 261 解析 TLV 失败, 263/264 读本地存储失败) 与说明写入日志
 */
public final class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    public static void report(short code, String message) {
        Log.w(TAG, "error " + code + ": " + message);
    }
}

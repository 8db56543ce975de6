/*
 * Builds the error JSON as text, and JSONObject.quote escapes the message: (5, "x") gives
 * {"errCode":5,"errMsg":"x"}.
 */
package jd.wjlogin_sdk.util;

import org.json.JSONObject;

/**
 * 请求失败信息: {"errCode":..,"errMsg":".."}, 调用方按 errMsg 取提示
 */
public final class ResultFactory {

    public static String createError(int code, String message) {
        return "{\"errCode\":" + code + ",\"errMsg\":" + JSONObject.quote(message) + "}";
    }
}

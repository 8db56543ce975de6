/*
 * Hands crash records to a background executor for upload to a fixed crash-report endpoint. It
 * sends either one record with listener callbacks, or a list with no callbacks. Each UploadTask
 * builds its HTTP client in its constructor on the caller's thread, gathering headers, device and
 * config query parameters, and a JSON body that holds the records under "msg", so setup failures
 * surface inside report or reportBatch. When the task later runs, it sends the request, checks the
 * response's "code" field, notifies the listener and then disconnects the client.
 */
package com.weltetia.sdk.jdcrashreport.util;

import com.weltetia.sdk.jdcrashreport.JDCrashReportListener;
import com.weltetia.sdk.jdcrashreport.CrashReportConfig;
import com.weltetia.sdk.jdcrashreport.common.CrashInfo;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class DefaultCrashReporter {

    /**
     * onStart fires before the task is built, so a listener sees onStart even when setup then
     * fails and it gets onError instead.
     */
    static void report(CrashInfo crashInfo, JDCrashReportListener listener) {
        if (listener != null) {
            listener.onStart(crashInfo);
        }
        try {
            TaskExecutor.execute(new UploadTask(crashInfo, listener));
        } catch (Exception e) {
            // Setup failures from the UploadTask constructor land here and are reported with code
            // 0, unlike the -1 used for failures during the upload itself. These include a
            // rejected client config, a failure opening the connection, or an exception thrown by
            // a device getter such as getScreenSize.
            CrashLog.error("[DefaultCrashReporter]", e);
            if (listener != null) {
                listener.onError(0, e.getMessage(), crashInfo);
            }
        }
    }

    static void reportBatch(List<CrashInfo> crashInfoList) {
        try {
            // Batch uploads pass no listener, so their outcome is visible only through logging.
            TaskExecutor.execute(new UploadTask(crashInfoList));
        } catch (Exception e) {
            CrashLog.error("[DefaultCrashReporter]", e);
        }
    }

    private static class UploadTask implements Runnable {

        private volatile DefaultHttpClient2 client;
        /**
         * Only one of crashInfo and crashInfoList is set, depending on the constructor used;
         * buildBody relies on that to choose the payload.
         */
        private volatile CrashInfo crashInfo;
        private volatile List<CrashInfo> crashInfoList;
        private volatile JDCrashReportListener listener;

        // 单条上传
        private UploadTask(CrashInfo crashInfo, JDCrashReportListener listener) throws IOException, IllegalAccessException {
            // crashInfo and listener must be assigned before the builder chain, because buildBody
            // reads crashInfo while the client is built; reordering would send an empty body.
            this.crashInfo = crashInfo;
            this.listener = listener;            
            // Building the client also creates the HttpURLConnection and computes the signed URL,
            // all on the calling thread; only the exchange itself waits for run.
            client = new DefaultHttpClient2.Builder()
                    .setUrl("https://api.crashreport.example")
                    .setFunctionId("crashReport")
                    .setMethod(DefaultHttpClient2.HttpMethod.POST)
                    .setReadTimeout(15000)
                    .setConnectTimeout(10000)
                    .setHeaders(buildHeaders())
                    .setParams(buildParams())
                    .setBody(buildBody())
                    .build();
        }

        // 批量上传
        private UploadTask(List<CrashInfo> crashInfoList) throws IOException, IllegalAccessException {
            // Assigned first for the same reason as in the single-record constructor: buildBody
            // takes the list branch only when crashInfo is null and crashInfoList is set. The
            // listener stays null.
            this.crashInfoList = crashInfoList;
            client = new DefaultHttpClient2.Builder()
                    .setUrl("https://api.crashreport.example")
                    .setFunctionId("crashReport")
                    .setMethod(DefaultHttpClient2.HttpMethod.POST)
                    .setReadTimeout(15000)
                    .setConnectTimeout(10000)
                    .setHeaders(buildHeaders())
                    .setParams(buildParams())
                    .setBody(buildBody())
                    .build();
        }

        /**
         * 封装请求头
         */
        private Map<String, String> buildHeaders() {
            // The form Content-Type matches the "body=<url-encoded JSON>" text that
            // DefaultHttpClient2.execute writes.
            Map<String, String> headers = new HashMap<>();
            headers.put("connection", "close");
            headers.put("Accept-Encoding", "gzip,deflate");
            headers.put("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            return headers;
        }

        /**
         * 封装参数
         */
        private JSONObject buildBody() {
            // Either branch yields {"msg":[...]} with one element per record, so a single record
            // gives a one-element array. If serializing any record throws, or both sources are
            // null, an empty object is returned and sent instead.
            if (crashInfo != null) {
                try {
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(crashInfo.toUploadJsonObject());

                    JSONObject bodyObj = new JSONObject();
                    bodyObj.put("msg", jsonArray);
                    CrashLog.debug("crashReport Body", bodyObj.toString());
                    return bodyObj;
                } catch (Exception ignored) {
                }
            } else if (crashInfoList != null) {
                try {
                    JSONArray jsonArray = new JSONArray();
                    for (CrashInfo info : crashInfoList) {
                        jsonArray.put(info.toUploadJsonObject());
                    }

                    JSONObject bodyObj = new JSONObject();
                    bodyObj.put("msg", jsonArray);
                    CrashLog.debug("crashReport Body", bodyObj.toString());
                    return bodyObj;
                } catch (Exception ignored) {
                }
            } 
            return new JSONObject();
        }

        /**
         * 封装参数
         */
        private Map<String, String> buildParams() {
            // The map is a HashMap, so the order of these pairs in the query string is
            // unspecified; DefaultHttpClient2 later adds appid and t to this same map before
            // signing it.
            Map<String, String> params = new HashMap<>();
            params.put("networkType", DeviceUtils.getNetworkType());
            params.put("pin", CrashReportConfig.getPin());
            params.put("clientVersion", CrashReportConfig.getClientVersion());
            params.put("build", String.valueOf(CrashReportConfig.getBuildCode()));
            params.put("client", "android");
            params.put("d_brand", DeviceUtils.getBrand());
            params.put("d_model", DeviceUtils.getModel());
            params.put("osVersion", DeviceUtils.getOsVersion());
            params.put("screen", DeviceUtils.getScreenSize());
            params.put("partner", CrashReportConfig.getPartner());
            params.put("sdkVersion", String.valueOf(DeviceUtils.getSdkInt()));
            params.put("uuid", DeviceUtils.getUuid());
            return params;
        }

        @Override
        public void run() {
            try {
                // A non-200 status makes execute throw with the error text, which falls to the
                // outer catch below; a reply that isn't JSON does the same through the JSONObject
                // constructor.
                String text = client.execute();
                JSONObject resJson = new JSONObject(text);
                // code starts as "" so a reply whose code can't be read counts as a failure;
                // optString also yields "" for a missing key.
                String code = "", message;
                try {
                    code = resJson.optString("code");
                    message = resJson.optString("message");
                } catch (Throwable e) {
                    message = "no message";
                }

                // Success is the string "0", and a numeric 0 matches too because optString
                // converts it. {"code":"0","message":"ok"} gives onEnd(0, "ok"), while
                // {"code":"1"} gives onError(-1, "").
                if ("0".equals(code)) {
                    CrashLog.debug("[DefaultCrashReporter]", text);
                    if (listener != null) {
                        listener.onEnd(0, message, crashInfo);
                    }
                } else {
                    if (listener != null) {
                        listener.onError(-1, message, crashInfo);
                    }
                }
            } catch (Exception e) {
                CrashLog.debug("[DefaultCrashReporter]", e.getMessage());
                if (listener != null) {
                    listener.onError(-1, e.getMessage(), crashInfo);
                }
            } finally {
                // Runs on every path, so the connection made in the constructor is released even
                // when the request or parsing fails.
                client.disconnect();
            }
        }
    }

}

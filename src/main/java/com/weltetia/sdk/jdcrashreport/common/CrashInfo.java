/*
 * Data record for one crash that travels three ways: as a Serializable intent extra, as JSON text
 * written to the crash folder, and as the upload body. generateCrashInfo builds one from a live
 * throwable, and parse rebuilds one from the JSON that toUploadJsonObject and toString produce.
 * The two maps carry extra fields through every form.
 */
package com.weltetia.sdk.jdcrashreport.common;

import com.weltetia.sdk.jdcrashreport.util.TimeUtil;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One crash (a Java exception or an ANR) as it is stored and uploaded. toString() gives the JSON
 * text that parse reads back.
 */
public class CrashInfo implements Serializable {

    /**
     * "yyyy-MM-dd HH:mm:ss.SSS"
     */
    public String crashTime;
    public String crashType;
    public String crashStack;
    public String threadName;
    public String msgType;
    /**
     * "java" or "anr"
     */
    public String busiType;
    /**
     * Never null after construction or parse, since toMap always returns a map.
     */
    public LinkedHashMap<String, String> extraInfo = new LinkedHashMap<>();
    /**
     * What the user wrote on the recovery screen, and the app's extra data.
     */
    public LinkedHashMap<String, String> feedback = new LinkedHashMap<>();

    /**
     * The crash of the thread by the throwable, timed now. crashType is the exception's class and
     * crashStack its whole stack trace with causes.
     */
    public static CrashInfo generateCrashInfo(Thread thread, Throwable throwable) {
        CrashInfo crashInfo = new CrashInfo();
        crashInfo.crashTime = TimeUtil.format(System.currentTimeMillis());
        // getName gives the binary name, e.g. java.lang.IllegalStateException, or Outer$Inner for
        // a nested class.
        crashInfo.crashType = throwable.getClass().getName();
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        crashInfo.crashStack = writer.toString();
        crashInfo.threadName = thread.getName();
        return crashInfo;
    }

    public static CrashInfo parse(JSONObject jsonObject) {
        CrashInfo crashInfo = new CrashInfo();
        // optString with a null fallback turns a missing key into null, which matches
        // toUploadJsonObject leaving null fields out.
        crashInfo.crashTime = jsonObject.optString("crashTime", null);
        crashInfo.crashType = jsonObject.optString("crashType", null);
        crashInfo.crashStack = jsonObject.optString("crashStack", null);
        crashInfo.threadName = jsonObject.optString("threadName", null);
        crashInfo.msgType = jsonObject.optString("msgType", null);
        crashInfo.busiType = jsonObject.optString("busiType", null);
        crashInfo.extraInfo = toMap(jsonObject.optJSONObject("extraInfo"));
        crashInfo.feedback = toMap(jsonObject.optJSONObject("feedback"));
        return crashInfo;
    }

    /**
     * Nested values are stored in their string form; a missing or non-object entry gives an empty
     * map.
     */
    private static LinkedHashMap<String, String> toMap(JSONObject jsonObject) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (jsonObject != null) {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, jsonObject.optString(key));
            }
        }
        return map;
    }

    public JSONObject toUploadJsonObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put with a null value removes the key, so null fields are absent from the
        // JSON and parse restores them as null.
        jsonObject.put("crashTime", crashTime);
        jsonObject.put("crashType", crashType);
        jsonObject.put("crashStack", crashStack);
        jsonObject.put("threadName", threadName);
        jsonObject.put("msgType", msgType);
        jsonObject.put("busiType", busiType);
        // The raw Map cast fits the JSONObject(Map) constructor, which copies the entries.
        jsonObject.put("extraInfo", new JSONObject((Map) extraInfo));
        jsonObject.put("feedback", new JSONObject((Map) feedback));
        return jsonObject;
    }

    @Override
    public String toString() {
        try {
            return toUploadJsonObject().toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}

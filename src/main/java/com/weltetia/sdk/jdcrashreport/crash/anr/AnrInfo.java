/*
 * Plain holder filled by CrashInfoBuilder.parseTrace and read by toCrashInfo; time is in epoch
 * milliseconds, 0 when no header was seen and -1 when the header's time could not be parsed.
 */
package com.weltetia.sdk.jdcrashreport.crash.anr;

import java.util.Map;

import org.json.JSONObject;

/**
 * An ANR as collected from the trace file or the process error state.
 */
class AnrInfo {
    long time;
    String filePath;
    String processName;
    String shortMsg;
    String longMsg;
    /**
     * The first frame of the main thread's stack that is not system code.
     */
    String keyStack;
    String stackInfo;
    Map<String, JSONObject> threadStacks;
}

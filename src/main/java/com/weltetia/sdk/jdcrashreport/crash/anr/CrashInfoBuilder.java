/*
 * Two steps of ANR reporting: parseTrace reads a text dump into an AnrInfo, taking the time, the
 * process name and the main thread's block, and toCrashInfo turns that into a CrashInfo of
 * busiType "anr". extractKeyStack picks the first app frame of a stack, so the report leads with
 * it, and SYSTEM_PREFIXES decides what counts as platform code.
 */
package com.weltetia.sdk.jdcrashreport.crash.anr;

import android.text.TextUtils;

import com.weltetia.sdk.jdcrashreport.common.CrashInfo;
import com.weltetia.sdk.jdcrashreport.util.TimeUtil;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Turns an ANR dump into an AnrInfo and an AnrInfo into the CrashInfo that is reported.
 */
class CrashInfoBuilder {

    /**
     * Same header form as TraceFileReader reads; group 1 is the time, to whole seconds.
     */
    private static final Pattern HEADER = Pattern.compile("^----- pid \\d+ at (\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}) -----");

    private static final String[] SYSTEM_PREFIXES = {"android.", "com.android.", "java.", "javax.", "dalvik.",
            "libcore.", "sun.", "kotlin."};

    /**
     * The first frame of the stack text that is not system code, or its first frame when all
     * are; "" when it has no frame.
     */
    static String extractKeyStack(String stackInfo) {
        String first = null;
        // Example: for the lines "\"main\" prio=5", "  | group=x", "  at
        // android.os.Looper.loop(Looper.java:1)" and "  at com.app.A.b(A.java:9)", the quoted and
        // "|" lines are skipped, the android frame is kept as first, and com.app.A.b(A.java:9) is
        // returned.
        for (String line : stackInfo.split("\n")) {
            String frame = line.trim();
            if (frame.startsWith("at ")) {
                frame = frame.substring(3);
            } else if (frame.startsWith("|") || frame.startsWith("-") || frame.startsWith("native:")) {
                // a trace dump's status, lock and native lines; the watchdog's own lines have no "at "
                continue;
            }
            // Keeps only text shaped like a frame, class.method(...), and drops headers and thread
            // lines.
            if (frame.isEmpty() || frame.startsWith("-----") || frame.startsWith("\"") || !frame.contains("(")) {
                continue;
            }
            if (first == null) {
                first = frame;
            }
            if (!isSystemFrame(frame)) {
                return frame;
            }
        }
        return first == null ? "" : first;
    }

    private static boolean isSystemFrame(String frame) {
        for (String prefix : SYSTEM_PREFIXES) {
            if (frame.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for a null dump. The key stack is taken from the main thread's part of the
     * dump.
     */
    static AnrInfo parseTrace(String trace) {
        if (trace == null) {
            return null;
        }
        AnrInfo info = new AnrInfo();
        info.stackInfo = trace;
        // Falls back to the whole dump when no "main" thread block is found.
        String mainStack = trace;
        String[] lines = trace.split("\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            Matcher matcher = HEADER.matcher(line);
            if (matcher.find()) {
                // A dump with several headers keeps the time of the last one.
                info.time = TraceFileReader.parseTime(matcher.group(1));
            } else if (line.startsWith("Cmd line: ")) {
                info.processName = line.substring("Cmd line: ".length());
            } else if (line.startsWith("\"main\"")) {
                StringBuilder main = new StringBuilder();
                // The main thread's block runs from its quoted line to the first blank line.
                for (int j = i; j < lines.length && !lines[j].trim().isEmpty(); j++) {
                    main.append(lines[j]).append('\n');
                }
                mainStack = main.toString();
            }
        }
        info.keyStack = extractKeyStack(mainStack);
        return info;
    }

    /**
     * Returns null when there is no ANR or no stack. The key stack line leads the crash stack;
     * withThreadStacks appends the other threads' stacks.
     */
    static CrashInfo toCrashInfo(AnrInfo anr, boolean withThreadStacks) {
        // msgType is left null here, unlike on the uncaught-exception path.
        if (anr == null || TextUtils.isEmpty(anr.stackInfo)) {
            return null;
        }
        CrashInfo crashInfo = new CrashInfo();
        crashInfo.crashTime = TimeUtil.format(anr.time);
        crashInfo.busiType = "anr";
        crashInfo.crashType = "ANR";
        crashInfo.threadName = "main";
        StringBuilder stack = new StringBuilder();
        // Layout: the key frame, a blank line and the full dump, then for each other thread a line
        // such as "----- Worker(12) WAITING -----" followed by its stack.
        stack.append(anr.keyStack).append("\n\n").append(anr.stackInfo);
        if (withThreadStacks && anr.threadStacks != null) {
            for (Map.Entry<String, JSONObject> entry : anr.threadStacks.entrySet()) {
                stack.append("\n----- ").append(entry.getKey()).append(' ')
                        .append(entry.getValue().optString("state")).append(" -----\n")
                        .append(entry.getValue().optString("stack"));
            }
        }
        crashInfo.crashStack = stack.toString();
        return crashInfo;
    }
}

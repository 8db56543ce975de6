/*
 * Small system helpers: a sleep that keeps the interrupt flag, a process name read from /proc, and
 * a snapshot of all threads' stacks in the JSON form that CrashInfoBuilder.toCrashInfo appends to
 * ANR reports.
 */
package com.weltetia.sdk.jdcrashreport.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemUtil2 {

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching cleared, so callers can still see the
            // interrupt; the sleep ends early.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Name of the process from /proc/&lt;pid&gt;/cmdline, or "" when it cannot be read.
     */
    public static String getProcessName(int pid) {
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/" + pid + "/cmdline");
            // A single read of up to 256 bytes, so longer names are cut.
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            // cmdline separates arguments with NUL bytes, so this stops at the first one; when
            // read returns -1 for an empty file, the loop does not run and the result is "".
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, "UTF-8").trim();
        } catch (IOException e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The stacks of every live thread except the one named, keyed by "name(id)", each with its
     * state and stack text.
     */
    public static Map<String, JSONObject> getAllThreadStacks(String skipThreadName) throws JSONException {
        Map<String, JSONObject> stacks = new LinkedHashMap<>();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            // Every thread with this name is skipped, not just one.
            if (thread.getName().equals(skipThreadName)) {
                continue;
            }
            StringBuilder stack = new StringBuilder();
            for (StackTraceElement element : entry.getValue()) {
                stack.append("    ").append(element).append("\n");
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("state", thread.getState().name());
            jsonObject.put("stack", stack.toString());
            // The id keeps threads that share a name apart; each frame line is indented four
            // spaces and has no "at " prefix, a form that extractKeyStack also accepts.
            stacks.put(thread.getName() + "(" + thread.getId() + ")", jsonObject);
        }
        return stacks;
    }
}

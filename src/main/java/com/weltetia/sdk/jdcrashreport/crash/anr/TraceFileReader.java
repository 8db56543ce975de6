/*
 * Reads the ANR trace file line by line: readTraceInfo finds only the time of the first dump, and
 * readTrace cuts out the dump that belongs to one process. Both open the file afresh, close it in
 * finally and turn read errors into null.
 */
package com.weltetia.sdk.jdcrashreport.crash.anr;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the system's ANR trace file, whose dumps start with "----- pid &lt;pid&gt; at &lt;time&gt; -----",
 * then "Cmd line: &lt;process&gt;", and end with "----- end &lt;pid&gt; -----".
 */
class TraceFileReader {

    /**
     * Group 1 is the pid and group 2 the time handed to parseTime.
     */
    private static final Pattern HEADER = Pattern.compile("^----- pid (\\d+) at (\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}) -----");

    static class TraceInfo {
        /**
         * Time of the first dump in the file, -1 when it has none.
         */
        long crashTime = -1;
    }

    /**
     * Returns null when the file cannot be read.
     */
    static TraceInfo readTraceInfo(String path) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            // A header whose time cannot be parsed also leaves crashTime at -1, the same as a file
            // with no header.
            TraceInfo info = new TraceInfo();
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher matcher = HEADER.matcher(line);
                if (matcher.find()) {
                    info.crashTime = parseTime(matcher.group(2));
                    break;
                }
            }
            return info;
        } catch (IOException e) {
            return null;
        } finally {
            close(reader);
        }
    }

    /**
     * The first dump of the process, header to end line; null when the file holds none or cannot
     * be read.
     */
    static String readTrace(String processName, String path) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            StringBuilder dump = null;
            String header = null;
            String line;
            while ((line = reader.readLine()) != null) {
                // Each header is kept until a "Cmd line: " line naming the process follows it; a
                // new header drops any dump gathered so far.
                if (HEADER.matcher(line).find()) {
                    header = line;
                    dump = null;
                } else if (header != null && line.equals("Cmd line: " + processName)) {
                    // The header line was read earlier, so it goes in first; the Cmd line itself
                    // is appended just below.
                    dump = new StringBuilder(header).append('\n');
                    header = null;
                }
                if (dump != null) {
                    dump.append(line).append('\n');
                    // The first complete dump wins; a file that ends mid-dump returns what was
                    // gathered.
                    if (line.startsWith("----- end ")) {
                        return dump.toString();
                    }
                }
            }
            return dump == null ? null : dump.toString();
        } catch (IOException e) {
            return null;
        } finally {
            close(reader);
        }
    }

    /**
     * Whole seconds in the device's default time zone; Locale.US keeps the parse independent of
     * the user's locale; a mismatch gives -1.
     */
    static long parseTime(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    private static void close(BufferedReader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException ignored) {
            }
        }
    }
}

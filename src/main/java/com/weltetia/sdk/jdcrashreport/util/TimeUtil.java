/*
 * Converts between epoch milliseconds and crash-time text in the device's default time zone, so
 * text maps back to the same instant only when the zone is the same.
 */
package com.weltetia.sdk.jdcrashreport.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The crash time's text form, "yyyy-MM-dd HH:mm:ss.SSS", and back.
 */
public class TimeUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";

    public static String format(long millis) {
        // A new formatter per call, because SimpleDateFormat is not thread-safe; Locale.US keeps
        // the digits ASCII whatever the device locale.
        return new SimpleDateFormat(PATTERN, Locale.US).format(millis);
    }

    /**
     * Returns -1 when the text is null or not in the crash time's form.
     */
    public static long toMillis(String time) {
        if (time == null) {
            return -1;
        }
        try {
            return new SimpleDateFormat(PATTERN, Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}

/*
 * Formats the current clock time for log lines. Each call builds its own SimpleDateFormat, so no
 * formatter instance is shared between threads.
 */
package com.weltetia.jdpush_new.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * The current time as text for the logs, for example "2018-03-01 12:30:05.120".
     */
    public static String currentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
    }
}

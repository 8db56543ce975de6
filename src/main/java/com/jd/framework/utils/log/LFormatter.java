/*
 * Abstract formatter that L calls to turn level, tag, message and an optional throwable into one
 * file entry. The built-in formatter prefixes a local timestamp.
 */
package com.jd.framework.utils.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns an entry into the line L writes to the file.
 */
public abstract class LFormatter {

    public abstract String format(L.LEVEL level, String tag, String msg, Throwable e);

    /**
     * "time level/tag: msg" followed by the stack trace, as in the IDE's log view.
     */
    public static class EclipseFormatterWd extends LFormatter {

        @Override
        public String format(L.LEVEL level, String tag, String msg, Throwable e) {
            // SimpleDateFormat is not thread-safe, so one is built per call and format can run on
            // any thread; the time uses the default time zone.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
            StringBuilder line = new StringBuilder()
                    .append(time).append(' ')
                    .append(level.getLevelString()).append('/')
                    .append(tag).append(": ")
                    .append(msg).append('\n');
            if (e != null) {
                // getStackTraceString includes chained causes, and the extra newline separates the
                // trace from the next entry.
                line.append(Log.getStackTraceString(e)).append('\n');
            }
            return line.toString();
        }
    }
}

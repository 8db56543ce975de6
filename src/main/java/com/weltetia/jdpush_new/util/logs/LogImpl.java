/*
 * Wraps android.util.Log behind the SDK's Log interface, with one switch that gates every call.
 * Each method returns 0 while output is off, and otherwise returns what android.util.Log returns.
 * Only the varargs overloads pass the message through String.format.
 */
package com.weltetia.jdpush_new.util.logs;

/**
 * The push SDK's log. Messages go to logcat only once setLogToLogCat(true) was called; with
 * arguments, the message is a format string.
 */
public class LogImpl implements Log {

    private static volatile LogImpl instance;

    /**
     * Volatile, so a switch made on one thread is seen by logging calls on every other thread.
     * Output starts off.
     */
    private volatile boolean logToLogCat = false;

    public static LogImpl getInstance() {
        if (instance == null) {
            synchronized (LogImpl.class) {
                if (instance == null) {
                    instance = new LogImpl();
                }
            }
        }
        return instance;
    }

    private LogImpl() {
    }

    @Override
    public void setLogToLogCat(boolean isLoginfo) {
        logToLogCat = isLoginfo;
    }

    private static String format(String msg, Object... args) {
        // Without arguments the message is used as is, so a "%" in plain text is not read as a
        // format, and a null message becomes "null". With arguments, a pattern that does not fit
        // them makes String.format throw.
        if (msg == null || args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        return String.format(msg, args);
    }

    @Override
    public int d(String tag, String msg, Object... args) {
        return logToLogCat ? android.util.Log.d(tag, format(msg, args)) : 0;
    }

    @Override
    public int d(String tag, Object msg) {
        return logToLogCat ? android.util.Log.d(tag, String.valueOf(msg)) : 0;
    }

    @Override
    public int e(String tag, String msg, Object... args) {
        return logToLogCat ? android.util.Log.e(tag, format(msg, args)) : 0;
    }

    /**
     * A two-argument call such as e(TAG, e.toString()) resolves to this Object overload rather
     * than the varargs one, so its text is never formatted.
     */
    @Override
    public int e(String tag, Object msg) {
        return logToLogCat ? android.util.Log.e(tag, String.valueOf(msg)) : 0;
    }

    /**
     * Java picks this overload over the varargs one when the third argument is a Throwable, so the
     * stack trace reaches logcat.
     */
    @Override
    public int e(String tag, String msg, Throwable tr) {
        return logToLogCat ? android.util.Log.e(tag, msg, tr) : 0;
    }

    @Override
    public int i(String tag, String msg, Object... args) {
        return logToLogCat ? android.util.Log.i(tag, format(msg, args)) : 0;
    }

    @Override
    public int i(String tag, Object msg) {
        return logToLogCat ? android.util.Log.i(tag, String.valueOf(msg)) : 0;
    }

    @Override
    public int v(String tag, String msg, Object... args) {
        return logToLogCat ? android.util.Log.v(tag, format(msg, args)) : 0;
    }

    @Override
    public int v(String tag, Object msg) {
        return logToLogCat ? android.util.Log.v(tag, String.valueOf(msg)) : 0;
    }

    @Override
    public int w(String tag, String msg, Object... args) {
        return logToLogCat ? android.util.Log.w(tag, format(msg, args)) : 0;
    }

    @Override
    public int w(String tag, Object msg) {
        return logToLogCat ? android.util.Log.w(tag, String.valueOf(msg)) : 0;
    }
}

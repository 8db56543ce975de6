/*
 * Installs itself as the process-wide default uncaught-exception handler and chains to the handler
 * that was set before it. init must run before a crash can be logged, because it sets the context
 * used to look up the process name.
 */
package com.weltetia.jdpush_new.util;

import android.content.Context;

import com.weltetia.jdpush_new.util.logs.LogImpl;

/**
 * Logs an uncaught exception of the push service's process, then hands it to the handler that
 * was in place before.
 */
public class JdPushCrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "JdPushCrashHandler";

    private static volatile JdPushCrashHandler instance;

    private Thread.UncaughtExceptionHandler defaultHandler;

    private Context context;

    public static JdPushCrashHandler getInstance() {
        if (instance == null) {
            synchronized (JdPushCrashHandler.class) {
                if (instance == null) {
                    instance = new JdPushCrashHandler();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check a second init would save this handler as its own predecessor, and
        // uncaughtException would then call itself without end.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // With a Throwable as third argument, LogImpl's Throwable overload is chosen, so the stack
        // trace is logged. Nothing appears unless logcat output was turned on.
        LogImpl.getInstance().e(TAG, "process " + CommonUtil.getProcessName(context) + " crashed in " + thread.getName(), throwable);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}

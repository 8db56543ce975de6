/*
 * Shares one scheduled pool of two threads for the crash SDK's background work. execute runs a
 * task once and schedule repeats it at a fixed rate, so at most two tasks run at any moment.
 */
package com.weltetia.sdk.jdcrashreport.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The crash SDK's background threads.
 */
public class TaskExecutor {

    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(2);

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    /**
     * Runs the task after the delay and then every period, in milliseconds.
     */
    public static void schedule(Runnable task, long delay, long period) {
        EXECUTOR.scheduleAtFixedRate(task, delay, period, TimeUnit.MILLISECONDS);
    }
}

/*
 * Detects ANRs with a heartbeat. A task on the main looper reposts itself every 4.8 s and
 * schedules a check on a background HandlerThread 5 s out, removing the previous pending check
 * each time it runs, so the check only fires when the main thread misses a beat. The check then
 * either waits for the system trace file to be rewritten or polls ActivityManager for a
 * not-responding process. From that it builds an AnrInfo, converts it to a CrashInfo, lets the
 * configured callback add extra data, and hands it to CrashReporter. The shared handlingCount
 * marks an analysis in progress, and a heartbeat that arrives during one cancels it. startWatchDog
 * must run once after construction, because the handlers only exist from then on.
 */
package com.weltetia.sdk.jdcrashreport.crash.anr;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.weltetia.sdk.jdcrashreport.CrashHandleCallback;
import com.weltetia.sdk.jdcrashreport.JDCrashReportListener;
import com.weltetia.sdk.jdcrashreport.CrashReportConfig;
import com.weltetia.sdk.jdcrashreport.util.CrashStats;
import com.weltetia.sdk.jdcrashreport.util.CrashReporter;
import com.weltetia.sdk.jdcrashreport.util.FileUtils;
import com.weltetia.sdk.jdcrashreport.util.CrashLog;
import com.weltetia.sdk.jdcrashreport.util.TimeUtil;
import com.weltetia.sdk.jdcrashreport.util.SystemUtil2;
import com.weltetia.sdk.jdcrashreport.common.CrashInfo;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Anr检测
 */
public class AnrWatchDog {
    /**
     * mainHandler carries the heartbeat on the main looper; workerHandler runs HandleTask on
     * watchThread so the check still runs while the main thread is blocked. Both stay null until
     * startWatchDog.
     */
    private Handler mainHandler, workerHandler;

    private HandlerThread watchThread;
    /**
     * 0 means idle and 1 means a HandleTask is analyzing. It is written from the worker thread
     * and, through cancel, from the main thread, so it is atomic.
     */
    private AtomicInteger handlingCount = new AtomicInteger();

    private final TickTask tickTask;

    private HandleTask handleTask;

    private Context context;

    /**
     * Only builds the objects; nothing is posted until startWatchDog. Creating HandleTask here
     * samples the trace file's modification time once, and that sample picks the detection
     * strategy.
     */
    AnrWatchDog(Context context) {
        this.context = context;
        handlingCount.set(0);
        watchThread = new HandlerThread("YY_THREAD_AnrWatchDog");
        tickTask = new TickTask();
        handleTask = new HandleTask();
    }

    /**
     * TickTask uses this to tell that the main thread came back while an analysis was still
     * running.
     */
    boolean isBusy() {
        return handlingCount.get() > 0;
    }

    /**
     * The thread must be started before getLooper, otherwise no looper is available for
     * workerHandler. A second call throws, since a Thread can only be started once.
     */
    void startWatchDog() {
        watchThread.start();
        mainHandler = new Handler(Looper.getMainLooper());
        workerHandler = new Handler(watchThread.getLooper());
        mainHandler.post(tickTask);
    }

    /**
     * Runs on the main thread; the fact that it runs at all is the proof that the main thread is
     * responsive.
     */
    class TickTask implements Runnable {
        @TargetApi(18)
        @Override
        public void run() {
            try {
                synchronized (this) {
                    // Dropping the pending check is what stops a healthy main thread from being
                    // reported.
                    workerHandler.removeCallbacks(handleTask);
                    // A beat during an analysis means the main thread recovered, so cancel makes
                    // the worker's polling loops exit and clears the busy count.
                    if (isBusy()) {
                        handleTask.cancel();
                    }
                    final long now = SystemClock.uptimeMillis();
                    // 主线程心跳比检测任务提前200ms再次投递
                    final long TIME_MINUS = 200;
                    final long WATCH_TIME = 5 * 1000;
                    // Example: a beat at t=0 schedules the next beat at 4800 and a check at 5000.
                    // If the main thread is free, the beat at 4800 removes that check and
                    // schedules 9600 and 9800. If the main thread is stuck from 4000 to 6000, the
                    // check at 5000 runs.
                    mainHandler.postAtTime(this, now + WATCH_TIME - TIME_MINUS);
                    workerHandler.postAtTime(handleTask, now + WATCH_TIME);
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Runs on watchThread and is reposted by every beat; it only executes when a beat failed to
     * remove it in time.
     */
    class HandleTask implements Runnable {
        /**
         * Modification time of the trace file when it was last seen. It is only ever raised, so
         * once it is above zero every run uses the trace-file strategy.
         */
        private long lastTraceModified = 0;
        /**
         * Kept across runs and reused if the trace reader gives nothing.
         */
        private long crashTime;
        /**
         * Set from the main thread by cancel and read by the worker's polling loops; reset clears
         * it again.
         */
        private boolean cancelled = false;

        HandleTask() {
            File traceFile = new File("/data/anr/traces.txt");
            if (traceFile.canRead()) {
                lastTraceModified = traceFile.lastModified();
            }
        }

        /**
         * Called at the end of run so that a run cut short by cancel does not make the next run
         * exit at once.
         */
        private synchronized void reset() {
            cancelled = false;
            handlingCount.set(0);
        }

        public synchronized void cancel() {
            cancelled = true;
            handlingCount.set(0);
        }

        @Override
        public void run() {
            CrashLog.logDetail("[AnrWatchDog]", "HandleTask run at %d", SystemClock.uptimeMillis());
            CrashLog.log("[AnrWatchDog]", "trace started");

            // Test-and-set under a lock, so only one analysis can claim the busy flag at a time.
            synchronized (AnrWatchDog.class) {
                if (handlingCount.get() != 0) {
                    CrashLog.log("[AnrWatchDog]", "trace started return ");
                    return;
                } else {
                    handlingCount.set(1);
                }
            }
            // lastTraceModified above zero means the trace file was readable, so the system dump
            // is waited for; otherwise ActivityManager is polled instead.
            if (lastTraceModified > 0) {
                CrashLog.logDetail("[AnrWatchDog]", "handleWithTraceFile");
                handleTraceFile();
            } else {
                CrashLog.logDetail("[AnrWatchDog]", "handleWithProcessErrorStateInfo");
                handleProcessErrorState();
            }
            reset();
        }

        private void handleTraceFile() {
            handlingCount.set(1);
            File traceFile = new File("/data/anr/traces.txt");
            long over = 20 * 1000;
            boolean dumped = false;
            // The budget drops by 499 per poll (the ++ adds 1 and the sleep subtracts 500).
            // Starting from 20000 it allows 41 polls, about 20.5 s of sleeping, unless the trace
            // file turns unreadable or the task is cancelled.
            while (!cancelled && traceFile.canRead() && over++ > 0) {
                long modify = traceFile.lastModified();
                CrashLog.logDetail("[AnrWatchDog]", "modifiedTime ---> " + modify);
                // A time no newer than the recorded one means the system has not yet written a
                // fresh dump for this ANR.
                if (modify <= lastTraceModified) {
                    SystemUtil2.sleep(500L);
                    over -= 500;
                } else {
                    lastTraceModified = modify;
                    dumped = true;
                    break;
                }
            }
            // A timeout or a cancel returns without reporting; run's reset still clears the busy
            // state.
            if (cancelled || !dumped) {
                return;
            }

            try {
                CrashLog.log("[AnrWatchDog]", "read trace file for crash time!");

                TraceFileReader.TraceInfo traceInfo = TraceFileReader.readTraceInfo("/data/anr/traces.txt");
                // If the reader returns null, crashTime keeps its earlier value (0 at first), and
                // only -1 falls back to the current time.
                if (traceInfo != null) {
                    crashTime = traceInfo.crashTime;
                }

                if (crashTime == -1) {
                    CrashLog.log("[AnrWatchDog]", "trace dump fail could not get time!");
                    crashTime = System.currentTimeMillis();
                }
                // Stack text and process details come from this process's section of the trace
                // file, not from the live threads.
                AnrInfo collectAnr = CrashInfoBuilder.parseTrace(
                        TraceFileReader.readTrace(SystemUtil2.getProcessName(android.os.Process.myPid()),
                                "/data/anr/traces.txt"));
                CrashInfo crashInfo = CrashInfoBuilder.toCrashInfo(collectAnr, false);
                if (crashInfo != null) {
                    // Callback failures are swallowed so that the report is still sent without the
                    // extra data.
                    try {
                        CrashHandleCallback callback = CrashReportConfig.getCrashHandleCallback();
                        if (callback != null) {
                            LinkedHashMap<String, String> extraData = callback
                                    .appendExtraData(crashInfo.crashType, crashInfo.crashStack);
                            if (extraData != null) {
                                crashInfo.extraInfo = extraData;
                                // The extra data is kept both as its own map and merged into the
                                // feedback fields.
                                crashInfo.feedback.putAll(extraData);
                            }
                        }
                    } catch (Throwable t) {
                        // ignored
                    }
                    JDCrashReportListener listener = CrashReportConfig.getReportListener();
                    if (listener == null) {
                        // Default listener: onError saves the CrashInfo to disk and onEnd deletes
                        // it. Both build the same crash_info_<busiType>_<millis>.txt name, so a
                        // report that ends removes what a failed attempt left.
                        listener = new JDCrashReportListener() {
                            @Override
                            public void onError(int errorCode, String errorMsg, CrashInfo crashInfo) {
                                long timestamp = TimeUtil.toMillis(crashInfo.crashTime);
                                String filename = String.format(Locale.getDefault(), "crash_info_%s_%d.txt",
                                        crashInfo.busiType, timestamp);
                                File crashInfoFile = new File(CrashReporter.getCrashDir(), filename);
                                CrashReporter.saveCrashInfo(crashInfoFile, crashInfo);
                            }

                            @Override
                            public void onStart(CrashInfo crashInfo) {
                            }

                            @Override
                            public void onEnd(int errorCode, String errorMsg, CrashInfo crashInfo) {
                                long timestamp = TimeUtil.toMillis(crashInfo.crashTime);
                                String filename = String.format(Locale.getDefault(), "crash_info_%s_%d.txt",
                                        crashInfo.busiType, timestamp);
                                File crashInfoFile = new File(CrashReporter.getCrashDir(), filename);
                                FileUtils.deleteFile(crashInfoFile);
                            }
                        };
                    }
                    CrashReporter.report(crashInfo, listener);
                    // Records the process name and ANR time of the last handled ANR under a fixed
                    // key.
                    CrashStats.save("handled_anr_head", collectAnr.processName + "---" + collectAnr.time);
                } else {
                    CrashLog.log("[AnrWatchDog]", "pack anr fail!");
                }
            } catch (Throwable e) {
                CrashLog.log("[AnrWatchDog]", "handle anr error %s", e);
            } finally {
                // Clears the busy flag even when parsing or reporting throws.
                handlingCount.set(0);
            }
        }

        /**
         * Used when the trace file could not be read at construction time; it relies on the
         * system's error-state list instead.
         */
        private void handleProcessErrorState() {
            handlingCount.set(1);

            try {
                handlingCount.set(1);
                CrashLog.log("[AnrWatchDog]", "to find!");
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null) {
                    List<ActivityManager.ProcessErrorStateInfo> procs = null;
                    ActivityManager.ProcessErrorStateInfo crashReportProcess = null;
                    long over = 20 * 1000;
                    // Same budget as the trace path, about 41 polls at 500 ms each. Here the sleep
                    // follows every poll that finds nothing, including polls where the list is
                    // null.
                    while (!cancelled && over++ > 0) {
                        CrashLog.log("[AnrWatchDog]", "waiting!");
                        procs = am.getProcessesInErrorState();
                        if (procs != null) {
                            for (ActivityManager.ProcessErrorStateInfo proc : procs) {
                                // Takes the first NOT_RESPONDING entry in the list, which may
                                // belong to another process; the pid check below filters that
                                // case.
                                if (proc.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                                    // This is the time the ANR was detected here, not when it
                                    // started.
                                    crashTime = System.currentTimeMillis();
                                    CrashLog.log("[AnrWatchDog]", "found!");
                                    crashReportProcess = proc;
                                    break;
                                }
                            }
                            if (crashReportProcess != null) {
                                break;
                            }
                        }
                        SystemUtil2.sleep(500L);
                        over -= 500;
                    }
                    if (cancelled) {
                        return;
                    }
                    CrashLog.log("[AnrWatchDog]", "end!");
                    if (crashReportProcess != null) {
                        ActivityManager.ProcessErrorStateInfo anr = crashReportProcess;
                        // ANRs of other processes are only logged, never reported.
                        if (anr.pid != android.os.Process.myPid()) {
                            CrashLog.log("[AnrWatchDog]", "not mind process! %s", anr.processName);
                            return;
                        }
                        Map<String, JSONObject> all_stack = null;
                        try {
                            // If the thread stacks cannot be collected, the run ends without a
                            // report.
                            all_stack = SystemUtil2.getAllThreadStacks("main");
                        } catch (Throwable e) {
                            CrashLog.logThrowable("[AnrWatchDog]", e);
                            CrashLog.log("[AnrWatchDog]", "get all thread stack fail!");
                            return;
                        }
                        Looper mainLooper = CrashReportConfig.getContext().getMainLooper();
                        Thread mainThread = mainLooper.getThread();
                        CrashLog.log("[AnrWatchDog]", "found visible anr , start to process!");
                        // For example, a crashTime of 123456 gives crash_info_anr_123456.txt in
                        // the crash directory, which is recorded as the AnrInfo's file path.
                        String filename = String.format(Locale.getDefault(), "crash_info_anr_%d.txt", crashTime);
                        File crashInfoFile = new File(CrashReporter.getCrashDir(), filename);
                        AnrInfo collectAnr = new AnrInfo();
                        collectAnr.time = crashTime;
                        collectAnr.filePath = crashInfoFile.getAbsolutePath();
                        collectAnr.processName = anr.processName;
                        collectAnr.shortMsg = anr.shortMsg;
                        collectAnr.longMsg = anr.longMsg;
                        collectAnr.threadStacks = all_stack;
                        StringBuilder stackInfo = new StringBuilder();
                        // Builds the main thread's live stack as a header line with its id and
                        // state, then one indented frame per line.
                        stackInfo.append("----- main(")
                                .append(mainThread.getId())
                                .append(") ")
                                .append(mainThread.getState())
                                .append(" -----\n");
                        StackTraceElement[] stackTrace = mainThread.getStackTrace();
                        for (StackTraceElement stack : stackTrace) {
                            stackInfo.append("    ")
                                    .append(stack.toString())
                                    .append("\n");
                        }
                        // The key stack is taken from the live main-thread stack just built.
                        collectAnr.keyStack = CrashInfoBuilder.extractKeyStack(stackInfo.toString());
                        File traceFile = new File("/data/anr/traces.txt");
                        if (TextUtils.isEmpty(stackInfo) && traceFile.canRead()) {
                            AnrInfo trace = CrashInfoBuilder.parseTrace(TraceFileReader.readTrace(collectAnr.processName,
                                    "/data/anr/traces.txt"));
                            stackInfo.append(trace.stackInfo);
                            collectAnr.keyStack = trace.keyStack;
                        }
                        // The system's long ANR message follows the stack after a blank line.
                        stackInfo.append("\n\n").append(collectAnr.longMsg);
                        collectAnr.stackInfo = stackInfo.toString();
                        CrashInfo crashInfo = CrashInfoBuilder.toCrashInfo(collectAnr, false);
                        if (crashInfo != null) {
                            try {
                                CrashHandleCallback callback = CrashReportConfig.getCrashHandleCallback();
                                if (callback != null) {
                                    LinkedHashMap<String, String> extraData = callback
                                            .appendExtraData(crashInfo.crashType, crashInfo.crashStack);
                                    if (extraData != null) {
                                        crashInfo.extraInfo = extraData;
                                        crashInfo.feedback.putAll(extraData);
                                    }
                                }
                            } catch (Throwable t) {
                                // ignored
                            }
                            JDCrashReportListener listener = CrashReportConfig.getReportListener();
                            if (listener == null) {
                                // Same save-on-error, delete-on-end default as the trace-file
                                // path.
                                listener = new JDCrashReportListener() {
                                    @Override
                                    public void onStart(CrashInfo crashInfo) {
                                    }

                                    @Override
                                    public void onEnd(int errorCode, String errorMsg, CrashInfo crashInfo) {
                                        long timestamp = TimeUtil.toMillis(crashInfo.crashTime);
                                        String filename = String.format(Locale.getDefault(), "crash_info_%s_%d.txt",
                                                crashInfo.busiType, timestamp);
                                        File crashInfoFile = new File(CrashReporter.getCrashDir(), filename);
                                        FileUtils.deleteFile(crashInfoFile);
                                    }

                                    @Override
                                    public void onError(int errorCode, String errorMsg, CrashInfo crashInfo) {
                                        long timestamp = TimeUtil.toMillis(crashInfo.crashTime);
                                        String filename = String.format(Locale.getDefault(), "crash_info_%s_%d.txt",
                                                crashInfo.busiType, timestamp);
                                        File crashInfoFile = new File(CrashReporter.getCrashDir(), filename);
                                        CrashReporter.saveCrashInfo(crashInfoFile, crashInfo);
                                    }
                                };
                            }
                            CrashReporter.report(crashInfo, listener);
                            CrashStats.save("handled_anr_head", collectAnr.processName + "---" + collectAnr.time);
                        } else {
                            CrashLog.log("[AnrWatchDog]", "pack anr fail!");
                        }
                    } else {
                        CrashLog.log("[AnrWatchDog]", "process state is invisible!");
                    }
                } else {
                    CrashLog.logDetail("[AnrWatchDog]", "activityManager is null");
                }
            } catch (Throwable e) {
                CrashLog.log("[AnrWatchDog]", "handle anr error %s", e);
            } finally {
                // Clears the busy flag on every exit from the try, including the early returns for
                // a cancel, another process's ANR or a failed stack dump.
                handlingCount.set(0);
            }
        }
    }
}

/*
 * Collects uncaught Java exceptions into a bounded in-memory queue and uploads them in batches.
 * report() captures the current thread and hands an ExceptionTask to TaskExecutor, so crash
 * details are built off the caller's path. Each task turns the throwable into a CrashInfo, lets
 * the app's CrashHandleCallback add extra data, and stores it in the queue in encoded form. A
 * PendingCrashUploader runs repeatedly, decodes everything queued, empties the queue and passes
 * the batch to CrashUploader. The queueFull flag is shared between the two and drives the drop
 * decision.
 */
package com.weltetia.sdk.jdcrashreport.crash.uncaught;

import android.util.Log;

import com.weltetia.sdk.jdcrashreport.CrashHandleCallback;
import com.weltetia.sdk.jdcrashreport.CrashReportConfig;
import com.weltetia.sdk.jdcrashreport.util.CrashCodec;
import com.weltetia.sdk.jdcrashreport.util.CrashUploader;
import com.weltetia.sdk.jdcrashreport.util.TaskExecutor;
import com.weltetia.sdk.jdcrashreport.common.CrashInfo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashReporter {
    /**
     * Capacity comes from maxPendingCount, so once that many encoded reports are waiting, further
     * ones cannot be added until the uploader clears the queue.
     */
    private final BlockingQueue<String> pendingQueue = new LinkedBlockingQueue<>(CrashReportConfig.getConfig().maxPendingCount);
    private static volatile CrashReporter instance;
    private static volatile long lastDumpTime;
    /**
     * True only after an offer was refused; the uploader sets it back to false when it empties the
     * queue.
     */
    private static volatile boolean queueFull = false;

    private CrashReporter() {
        // Both timing arguments are 60 000 ms, so queued reports are flushed on a one-minute cycle
        // rather than right away.
        TaskExecutor.schedule(new PendingCrashUploader(), 60 * 1000, 60 * 1000);
    }

    private synchronized void enqueue(CrashInfo crashInfo) {
        // offer does not block, so a report that does not fit is dropped and only the flag records
        // that it happened.
        queueFull = !pendingQueue.offer(CrashCodec.encode(crashInfo.toString()));
    }

    private synchronized void dispatch(ExceptionTask task) {
        TaskExecutor.execute(task);
    }

    /**
     * Reads the thread here because the report is built later on an executor thread, where
     * currentThread would be a different thread.
     */
    public synchronized static void report(Throwable e) {
        Thread thread = Thread.currentThread();
        getInstance().dispatch(new ExceptionTask(e, thread));
    }

    private synchronized static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    private synchronized boolean isQueueFull() {
        return queueFull;
    }

    private final class PendingCrashUploader implements Runnable{

        @Override
        public void run() {
            // Holds the queue's monitor so that the iteration, clear and flag reset below happen
            // as one step for code that also locks pendingQueue.
            synchronized (pendingQueue) {
                if (pendingQueue.isEmpty()) {
                    return;
                }
                List<CrashInfo> list = new LinkedList<>();
                for (String pendingContent: pendingQueue) {
                    try {
                        JSONObject jsonObject = new JSONObject(CrashCodec.decode(pendingContent));
                        CrashInfo crashInfo = CrashInfo.parse(jsonObject);
                        list.add(crashInfo);
                    } catch (JSONException e) {
                        // An entry that fails to parse is left out of the batch and is still
                        // removed by the clear below.
                        e.printStackTrace();
                    }
                }
                pendingQueue.clear();
                queueFull = false;
                CrashUploader.upload(list);
            }
        }
    }

    private static final class ExceptionTask implements Runnable {
        Throwable throwable;
        Thread thread;
        ExceptionTask(Throwable throwable, Thread thread) {
            this.throwable = throwable;
            this.thread = thread;
        }

        private void logStackTrace() {
            if (CrashReportConfig.isDebug()) {
                Log.e("JDCrashReport", "Caught the following uncaught exception:");
                Log.e("JDCrashReport", "--------------> print start <--------------");
                StringWriter writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                throwable.printStackTrace(printWriter);
                String stack = writer.toString();
                Log.e("JDCrashReport", " \n " + stack);
                Log.e("JDCrashReport", "--------------> print end <--------------");
            }
        }

        @Override
        public void run() {
            // Within a minute of the last dump, drop new reports while the pending queue is full
            if (System.currentTimeMillis() - lastDumpTime < 60 * 1000) {
                if (getInstance().isQueueFull()) {
                    return;
                }
            } else {
                // The window moves only once it has expired: with a first report at t=0, reports
                // at 30 s are dropped only while the queue is full, and a report at 61 s starts a
                // new window and proceeds even if the queue is full.
                lastDumpTime = System.currentTimeMillis();
            }
            logStackTrace();

            CrashInfo crashInfo = CrashInfo.generateCrashInfo(thread, throwable);
            // No report is queued when generateCrashInfo returns null.
            if (crashInfo == null) {
                return;
            }
            crashInfo.msgType = "3";
            crashInfo.busiType = "java";
            try {
                CrashHandleCallback crashHandleCallback = CrashReportConfig.getCrashHandleCallback();
                if (crashHandleCallback != null) {
                    // A non-null map replaces extraInfo and is also merged into feedback, so the
                    // same keys appear in both.
                    LinkedHashMap<String, String> extraMap = crashHandleCallback.appendExtraData(crashInfo.crashType, crashInfo.crashStack);
                    if (extraMap != null) {
                        crashInfo.extraInfo = extraMap;
                        crashInfo.feedback.putAll(extraMap);
                    }
                }
            } catch (Throwable throwable) {
                // failures in the app's callback are ignored
            }
            // Runs even when the callback threw, so the crash is still queued without extra data.
            getInstance().enqueue(crashInfo);
        }
    }
}

/*
 * A static lock-free queue links the broadcast receiver to this service. addJob may be called from
 * any thread. Each onStartCommand drains the whole queue through BusinessBridge, then stops itself
 * with its startId. Jobs added after a drain wait for the next start.
 */
package com.weltetia.jdpush_new;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.weltetia.jdpush_new.util.BusinessBridge;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Hands the broadcasts that PushMessageReceiver queued to the app's registered receivers
 * (JDPushManager.registerListener), in the order they came, each time it is started.
 */
public class PushIntentService extends Service {

    /**
     * Static, so queued jobs belong to the process rather than to a service instance and are lost
     * if the process dies before a start.
     */
    private static final ConcurrentLinkedQueue<PushHandle> JOBS = new ConcurrentLinkedQueue<>();

    public static void addJob(PushHandle handle) {
        JOBS.offer(handle);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushHandle handle;
        while ((handle = JOBS.poll()) != null) {
            BusinessBridge.getInstance().transfer(getApplicationContext(), handle.intent);
        }
        // stopSelf(startId) stops only when no later start request has arrived, so a job queued
        // meanwhile is still drained by that later start.
        stopSelf(startId);
        // Not recreated after being killed, since the in-memory queue would be empty then anyway.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A broadcast that reached PushMessageReceiver, waiting for the service.
     */
    public static class PushHandle {

        private final PushMessageReceiver receiver;

        private final Intent intent;

        public PushHandle(PushMessageReceiver receiver, Intent intent) {
            this.receiver = receiver;
            this.intent = intent;
        }
    }
}

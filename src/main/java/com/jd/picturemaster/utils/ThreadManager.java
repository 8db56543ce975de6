/*
 * A lazily created singleton proxy wraps a fixed pool of three threads.
 */
package com.jd.picturemaster.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for the SDK's file work; after shutDown the next execute starts a new pool.
 */
public class ThreadManager {
    private static ThreadPollProxy threadPollProxy;

    public static synchronized ThreadPollProxy getThreadPollProxy() {
        if (threadPollProxy == null) {
            threadPollProxy = new ThreadPollProxy(3);
        }
        return threadPollProxy;
    }

    public static class ThreadPollProxy {
        private final int poolSize;
        private ExecutorService executor;

        private ThreadPollProxy(int poolSize) {
            this.poolSize = poolSize;
        }

        public synchronized void execute(Runnable runnable) {
            // The pool is created on first use and again after shutDown. Tasks already queued on
            // the old pool still run, because shutdown only refuses new ones.
            if (executor == null || executor.isShutdown()) {
                executor = Executors.newFixedThreadPool(poolSize);
            }
            executor.execute(runnable);
        }

        public synchronized void shutDown() {
            if (executor != null) {
                // Lets queued tasks finish; the next execute replaces this pool rather than
                // failing.
                executor.shutdown();
            }
        }
    }
}

/*
 * Static, non-instantiable helper that appends text to a file on an executor, so callers never
 * wait on disk. The default executor has one thread, which keeps lines in the order log2file was
 * called. setExecutor swaps it for all later calls, and a replacement with several threads gives
 * up that order.
 */
package com.jd.framework.utils.log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Appends log lines to files, one at a time on its executor.
 */
public final class L2File {

    private static ExecutorService executor;

    private L2File() {
        // Thrown even when the constructor is reached through reflection.
        throw new AssertionError();
    }

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    public static synchronized void setExecutor(ExecutorService executor) {
        L2File.executor = executor;
    }

    public static void log2file(final String path, final String content) {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    // Missing directories are created first; if that fails, the open below throws
                    // and the line only reaches printStackTrace.
                    parent.mkdirs();
                }
                Writer writer = null;
                try {
                    // true opens in append mode, and the file is opened and closed for every line,
                    // so no handle stays open between calls.
                    writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
                    writer.write(content);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // writer stays null when the open failed, leaving nothing to close.
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}

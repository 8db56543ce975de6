/*
 * Keeps one lazily built Handler on the main looper and uses it to show toasts. A toast requested
 * on the main thread runs at once, and one requested elsewhere is posted through that Handler.
 */
package com.jd.framework.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jd.framework.ConfigProvider;

/**
 * Work that must run on the main thread, callable from any thread.
 */
public class MainThreadUtil {

    private static Handler mHandler;

    /**
     * synchronized so two threads calling at the same moment still create only one Handler, always
     * bound to the main looper.
     */
    public static synchronized Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    /**
     * Shows a short toast with the application context; from another thread it is posted to the
     * main thread.
     */
    public static void toast(final String message) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ConfigProvider.getConfigInstance().getApplicationContext(), message,
                        Toast.LENGTH_SHORT).show();
            }
        };
        // A background thread may have no looper, so myLooper returns null and the post branch is
        // taken.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            getHandler().post(show);
        }
    }
}

/*
 * Throttles clicks across the whole app: one shared timestamp means any click within 500 ms of the
 * last accepted one is rejected.
 */
package com.jd.picturemaster.utils;

public class NoDoubleClickUtils {
    private static final long SPACE_TIME = 500;
    private static long lastClickTime;

    /**
     * @return true for a click within SPACE_TIME ms of the last one taken
     */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < SPACE_TIME) {
            return true;
        }
        // Only accepted clicks move the window. For example, with clicks at t, t+300 and t+600,
        // the one at t+300 is rejected and the one at t+600 is accepted.
        lastClickTime = now;
        return false;
    }
}

/*
 * Holds one app-wide value, the top window padding, behind a single eagerly created instance.
 * SpinnerLayout reads it each time it works out how tall a footer may open, so a new value applies
 * from the next opening.
 */
package com.dratetro;

/**
 * Settings shared by every SpinnerLayout of the app; screens set them again when they come to the
 * front, since the instance is one for all.
 */
public class SpinnerConfig {

    private static final SpinnerConfig INSTANCE = new SpinnerConfig();

    /**
     * Room above the drop-down on the screen, in pixels (e.g. the title bar height); a footer
     * opens at most as tall as the screen height minus this and the filter bar height.
     */
    private float mWindowPaddingTop;

    private SpinnerConfig() {
    }

    public static SpinnerConfig getInstance() {
        return INSTANCE;
    }

    public float getWindowPaddingTop() {
        return mWindowPaddingTop;
    }

    public void setWindowPaddingTop(float windowPaddingTop) {
        mWindowPaddingTop = windowPaddingTop;
    }
}

package com.jd.framework.base.view.NumberProgressBar;

/**
 * Callback for progress updates; both values are passed as plain ints.
 */
public interface OnProgressBarListener {

    /**
     * @param reachedProgress  current progress
     * @param progress max progress
     */
    void onProgressChange(int reachedProgress, int progress);
}

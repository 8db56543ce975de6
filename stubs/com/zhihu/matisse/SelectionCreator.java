/*
 * Stand-in for SelectionCreator of Matisse (com.zhihu.matisse), which no registry here serves: the options of one
 * pick, made by Matisse.choose. The picker of this stubs folder has one look, so the theme, counting badges, grid
 * size, orientation, thumbnail scale, capture file strategy and image engine are taken and not used.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.support.annotation.StyleRes;

import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public final class SelectionCreator {

    private final Activity mActivity;
    private final PhotoPickerIntent mIntent;

    SelectionCreator(Activity activity) {
        mActivity = activity;
        mIntent = new PhotoPickerIntent(activity);
    }

    public SelectionCreator theme(@StyleRes int themeId) {
        return this;
    }

    /**
     * Puts a "take a photo" tile first in the grid.
     */
    public SelectionCreator capture(boolean enable) {
        mIntent.setShowCamera(enable);
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /**
     * This stub does not check the count, unlike Matisse, which throws IllegalArgumentException
     * when the count is below one.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        mIntent.setMaxTotal(maxSelectable);
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(PicassoEngine imageEngine) {
        return this;
    }

    /**
     * The picked images come back to the Activity's onActivityResult; Matisse.obtainResult reads them.
     */
    public void forResult(int requestCode) {
        mActivity.startActivityForResult(mIntent, requestCode);
    }
}

/*
 * Stand-in for PhotoPickerIntent of the lidong photopicker (com.lidong.photopicker), which no registry here serves:
 * the Intent that starts PhotoPickerActivity; the picked paths come back in PhotoPickerActivity.EXTRA_RESULT.
 */
package com.lidong.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.lidong.photopicker.PhotoPickerActivity;
import com.lidong.photopicker.SelectModel;

public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    /**
     * The picker has the one mode the app uses: several photos, up to the max total.
     */
    public void setSelectModel(SelectModel model) {
    }

    /**
     * Puts a "take a photo" tile first in the grid; the photo taken is returned as picked.
     */
    public void setShowCamera(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }

    public void setMaxTotal(int total) {
        putExtra(PhotoPickerActivity.EXTRA_SELECT_COUNT, total);
    }
}

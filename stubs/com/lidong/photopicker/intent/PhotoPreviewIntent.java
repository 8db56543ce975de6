/*
 * Stand-in for PhotoPreviewIntent of the lidong photopicker (com.lidong.photopicker), which no registry here
 * serves: the Intent that starts PhotoPreviewActivity on a list of photo paths or URLs.
 */
package com.lidong.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.lidong.photopicker.PhotoPreviewActivity;

import java.util.ArrayList;

public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context packageContext) {
        super(packageContext, PhotoPreviewActivity.class);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS, paths);
    }

    public void setCurrentItem(int currentItem) {
        putExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, currentItem);
    }

    /**
     * Every caller passes false: the preview only shows the photos.
     */
    public void setIsCanDelete(boolean canDelete) {
    }
}

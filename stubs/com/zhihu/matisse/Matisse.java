/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry here serves: starts the image picker of this stubs
 * folder (com.lidong.photopicker.PhotoPickerActivity) for an Activity's result, and reads the picked images back
 * from that result as file Uris.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lidong.photopicker.PhotoPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * The picker lists the device's images, whatever the types asked for.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mActivity);
    }

    /**
     * Builds file Uris from the picked paths, unlike Matisse, which returns the content Uris of
     * the selection.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        for (String path : data.getStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT)) {
            uris.add(Uri.fromFile(new File(path)));
        }
        return uris;
    }
}

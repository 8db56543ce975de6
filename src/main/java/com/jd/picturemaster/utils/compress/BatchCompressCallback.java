/*
 * Callback for a list compression: its start, the updated images, or the first error.
 */
package com.jd.picturemaster.utils.compress;

import com.jd.picturemaster.entry.Image;

import java.util.List;

public interface BatchCompressCallback {
    void onStart();

    void onSuccess(List<Image> images);

    void onError(Throwable e);
}

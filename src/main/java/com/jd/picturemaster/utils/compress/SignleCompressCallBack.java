/*
 * Callback for a single compression: its start, the written file, or its error.
 */
package com.jd.picturemaster.utils.compress;

import java.io.File;

public interface SignleCompressCallBack {
    void onStart();

    void onSuccess(File compressFile);

    void onError(Throwable e);
}

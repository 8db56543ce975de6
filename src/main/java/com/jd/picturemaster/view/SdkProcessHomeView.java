/*
 * Callbacks the process page implements; each type value repeats the request's type, so one page
 * can follow uploads, beautify and logo calls together.
 */
package com.jd.picturemaster.view;

import com.jd.picturemaster.entry.Image;

import java.util.List;

/**
 * What the process presenter reports back to its page.
 */
public interface SdkProcessHomeView {
    void uploadImageSuccess(int type, Image image);

    void uploadImageError(int type, String msg, Image image);

    void processSuccess(int type, List<Image> result);

    void processError(int type, String msg);

    void onCompressSuccess(List<Image> result);
}

/*
 * Callback for compressing a list of images: the resulting images, or an error message.
 */
package com.jd.picturemaster.model;

import com.jd.picturemaster.entry.Image;

import java.util.List;

public interface CompressListener {
    void onSuccess(List<Image> images);

    void onError(String errorMsg);
}

/*
 * A lazily created singleton that holds two lists of pictures. The home page appends picks to the
 * pending list and later copies a chosen subset into the processing list, which the process pages
 * read. Both read methods return copies, so callers can only change the stored lists through the
 * save and delete methods.
 */
package com.jd.picturemaster.utils;

import com.jd.picturemaster.Size;
import com.jd.picturemaster.base.MasterConstant;
import com.jd.picturemaster.entry.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the pictures between the SDK's pages: the selected ones still waiting to be processed and
 * the ones under processing; hands uploaded results to the host.
 */
public class PictureUtil {
    private static PictureUtil instance;
    //已选择待处理的图片
    private final List<Image> selectedImages = new ArrayList<>();
    //处理中的图片
    private final List<Image> processImages = new ArrayList<>();

    public static synchronized PictureUtil getInstance() {
        if (instance == null) {
            instance = new PictureUtil();
        }
        return instance;
    }

    public List<Image> readSelectedImages() {
        return new ArrayList<>(selectedImages);
    }

    public void saveSelectedImages(List<Image> images) {
        // Appends without checking, so picking a picture that is already pending stores it twice.
        selectedImages.addAll(images);
    }

    //从待处理的图片中移除
    public void deleteProcessImages(Image image) {
        // Removes the first entry equal to image by Image.equals; if there is none, the list stays
        // as it is.
        selectedImages.remove(image);
    }

    public List<Image> getProcessImages() {
        return new ArrayList<>(processImages);
    }

    public void saveProcessImages(List<Image> images) {
        // Clear before add, so each new processing batch fully replaces the previous one.
        processImages.clear();
        processImages.addAll(images);
    }

    public void setUploadImageUrls(String url) {
        MasterConstant.callBack.onUploadSuccess(url);
    }

    //方图规格
    public Size getSquareSize() {
        return new Size("800", "800");
    }

    //长图规格
    public Size getRectangleSize() {
        // Its shape is 3:4, the same shape that StringUtils.getRectScale returns.
        return new Size("750", "1000");
    }
}

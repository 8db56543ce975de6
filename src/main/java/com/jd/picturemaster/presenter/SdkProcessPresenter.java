/*
 * Forwards page requests to SdkProcessModel and routes each answer back to the attached
 * SdkProcessHomeView. Uploads share one callback, and beautify and logo calls share another. Each
 * passes its type through unchanged, so one page can tell which request answered. Compression gets
 * a new listener per call, and its errors reach the page through processError with the fixed type
 * 277. Downloads bypass the view and answer the caller's own callback.
 */
package com.jd.picturemaster.presenter;

import android.content.Context;

import com.jd.picturemaster.base.BaseMvpPresenter;
import com.jd.picturemaster.entry.Image;
import com.jd.picturemaster.model.CompressListener;
import com.jd.picturemaster.model.SdkProcessModel;
import com.jd.picturemaster.view.SdkProcessHomeView;

import java.util.List;

/**
 * Runs the process page's uploads, beautify and logo calls and compression through SdkProcessModel
 * and reports them to the page.
 */
public class SdkProcessPresenter extends BaseMvpPresenter<SdkProcessHomeView> {
    private final SdkProcessModel model = new SdkProcessModel();

    /**
     * Built once and reused by every upload; the model hands back processType and the image, so
     * the view can match each answer to the picture it belongs to.
     */
    private final SdkProcessModel.UploadImgCallBack uploadCallBack = new SdkProcessModel.UploadImgCallBack() {
        @Override
        public void onSuccess(int processType, Image image) {
            getView().uploadImageSuccess(processType, image);
        }

        @Override
        public void onError(int processType, String errorMsg, Image image) {
            getView().uploadImageError(processType, errorMsg, image);
        }
    };

    /**
     * Shared by whiteBeauty, realBeauty and addLogo; only processType tells the page which of them
     * answered.
     */
    private final SdkProcessModel.ProcessCallBack processCallBack = new SdkProcessModel.ProcessCallBack() {
        @Override
        public void onSuccess(int processType, List<Image> images) {
            getView().processSuccess(processType, images);
        }

        @Override
        public void onError(int processType, String errorMsg) {
            getView().processError(processType, errorMsg);
        }
    };

    public void uploadImage(Context context, int type, Image image) {
        model.uploadImage(type, image, uploadCallBack);
    }

    public void whiteBeauty(int type, List<Image> images) {
        model.whiteBeauty(type, images, processCallBack);
    }

    public void realBeauty(int type, List<Image> images) {
        model.realBeauty(type, images, processCallBack);
    }

    public void addLogo(int type, Image logo, List<Image> images) {
        model.addLogo(type, logo, images, processCallBack);
    }

    public void compressImages(List<Image> images, String path) {
        model.compressImages(images, path, new CompressListener() {
            @Override
            public void onSuccess(List<Image> result) {
                getView().onCompressSuccess(result);
            }

            @Override
            public void onError(String errorMsg) {
                // Compression has no error method of its own on the view, so its failures arrive
                // as processError with type 277.
                getView().processError(277, errorMsg);
            }
        });
    }

    /**
     * The callback goes straight to the model, so the download result never passes through
     * getView().
     */
    public void downLoadImage(Context context, String path, Image image, SdkProcessModel.ImageDownLoadCallBack callBack) {
        model.downLoadImage(context, path, image, callBack);
    }
}

/*
 * Saves a cropped bitmap. It first sorts the bitmap's width-to-height ratio into size model 2
 * (equal to StringUtils.getSquareScale()), 3 (equal to getRectScale()) or 1 (anything else). It
 * then compresses the bitmap into the target directory. On success it records the output as the
 * crop path and updates the image's statuses before notifying the listener.
 */
package com.jd.picturemaster.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.jd.picturemaster.base.BaseMvpModel;
import com.jd.picturemaster.entry.Image;
import com.jd.picturemaster.utils.StringUtils;
import com.jd.picturemaster.utils.compress.CompressImgUtil;
import com.jd.picturemaster.utils.compress.SignleCompressCallBack;

import java.io.File;
import java.math.BigDecimal;

public class SdkCropModel extends BaseMvpModel {
    public static interface SaveCropImgListener{
        public void onSavedSuccess(Image data);

        public void onSaveError(String errorMsg);
    }

    /**
     * 保存裁剪的图片
     */
    public void saveCropImage(Context context, final String path, Bitmap bitmap,
                              final Image data, int sizeModel,
                              final SaveCropImgListener listener) {

        //判断裁剪类型
        BigDecimal decimal = StringUtils.divideToBigDecimal(bitmap.getWidth(), bitmap.getHeight());
        // compareTo is used rather than equals, so BigDecimals with different scales, such as 1.0
        // and 1.00, still match.
        if (decimal.compareTo(StringUtils.getSquareScale()) == 0) {
            data.setSizeModel(2);
        } else if (decimal.compareTo(StringUtils.getRectScale()) == 0) {
            data.setSizeModel(3);
        } else {
            data.setSizeModel(1);
        }

        CompressImgUtil.build().loadSingle(bitmap).setTargetDir(path).setCompressListener(new SignleCompressCallBack() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File compressFile) {
                data.setCropPath(compressFile.getAbsolutePath());
                // Process status 273 and upload status 256 are written only on success; on error
                // the image keeps its earlier statuses.
                data.setProcessStatus(273);
                data.setUploadStatus(256);
                listener.onSavedSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                // The throwable's message is dropped, and the listener gets only a fixed
                // crop-failure text.
                listener.onSaveError("裁剪失败");
            }
        }).launch(false,false);
    }
}

/*
 * Stores and removes camera captures. savePicture writes the raw image bytes to a timestamped JPEG
 * on the background handler, compresses that file, and reports the compressed copy through
 * PictureCallBack.onSave. After a successful compression it deletes the uncompressed file.
 * deletePicture removes the file at the image's path and reports through onDelete. Both pass the
 * affected file to the inherited notifyImage. fileDir is the only state kept between calls.
 */
package com.jd.picturemaster.model;

import android.content.Context;

import com.jd.picturemaster.base.BaseMvpModel;
import com.jd.picturemaster.entry.Image;
import com.jd.picturemaster.utils.compress.CompressImgUtil;
import com.jd.picturemaster.utils.compress.SignleCompressCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SdkCameraModel extends BaseMvpModel {
    /**
     * Directory of the latest savePicture call; it is kept when the same path comes again and
     * replaced otherwise.
     */
    private File fileDir;

    /**
     * On failure, onSave receives a null image with an error message.
     */
    public static interface PictureCallBack {
        public void onSave(Image image, String message);

        public void onDelete(boolean isSuccess, String message);
    }

    /**
     * 删除图片
     */
    public void deletePicture(Context context, Image image, PictureCallBack back) {
        String path = image.getPath();
        File file = new File(path);
        boolean deleteSuccess = false;
        String message = "删除失败";
        // A file that does not exist counts as a failed delete, and a false result from delete()
        // keeps the failure message.
        if (file.exists()) {
            deleteSuccess = file.delete();
            message = deleteSuccess ? "删除成功" : message;
        }
        // notifyImage runs whether or not the delete worked, before the callback.
        notifyImage(context, file);
        back.onDelete(deleteSuccess, message);
    }


    /**
     * 保存图片
     */
    public void savePicture(final Context context, final String path, final Image image, final PictureCallBack callBack) {
        // fileDir follows the path of the current call, so each target directory is created.
        if (fileDir == null || !fileDir.equals(new File(path))) {
            fileDir = new File(path);
        }
        // The directory is made on the calling thread before the write is posted, so it already
        // exists when the background task opens the file.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        getBackgroundHandler().post(new Runnable() {
            @Override
            public void run() {
                // The file name is picture_ followed by the current time in milliseconds, with a
                // .jpg extension.
                String fileName = String.format("picture_%s.jpg", String.valueOf(System.currentTimeMillis()));
                final File file = new File(path, fileName);
                OutputStream os = null;
                try {
                    os = new FileOutputStream(file);
                    os.write(image.getData());
                } catch (IOException e) {
                    // After a failed write the stream is closed and dropped, so the partial file
                    // is not compressed and onSave fires only once.
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException ignored) {
                        }
                        os = null;
                    }
                    callBack.onSave(null, e.getMessage());
                } finally {
                    // Compression starts only when the write succeeded; otherwise
                    // onSave(null) is the only callback.
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            // ignored: the written file is still compressed below
                        }
                        // The path first points at the uncompressed file so the compressor reads
                        // it; onSuccess later repoints it at the compressed output.
                        image.setPath(file.getAbsolutePath());
                        // A nonzero height scale asks the compressor to crop the bitmap height.
                        boolean cropHeight = image.getHeightScale() != 0.0;
                        CompressImgUtil.build().loadSingle(image).setTargetDir(path).cropBitmapHeight(cropHeight).setCompressListener(new SignleCompressCallBack() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File compressFile) {
                                // After compression succeeds, the uncompressed original is
                                // removed, so only the compressed file is kept.
                                if (file.exists()) {
                                    file.delete();
                                }
                                image.setName(compressFile.getName());
                                image.setPath(compressFile.getAbsolutePath());
                                callBack.onSave(image, "保存成功");
                                notifyImage(context, compressFile);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // If compression fails, the image path is left on the uncompressed
                                // file, and that file is not deleted.
                                callBack.onSave(null, e.getMessage());
                            }
                        }).launch(false, true);
                    }
                }
            }
        });
    }
}

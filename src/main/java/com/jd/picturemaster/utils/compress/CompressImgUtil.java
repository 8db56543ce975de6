/*
 * A one-shot builder: build it, load a list, an Image or a Bitmap, set the target folder and the
 * callback of the matching kind, then launch. launch reports onStart on the calling thread. It
 * then works on a pool thread: it decodes each picture at a reduced sample size, turns and crops a
 * single Image when asked, and writes the result through compress. The mode is chosen by which
 * source is set, checking the list first, then the Image, then the Bitmap; the same check picks
 * which callback gets the answer posted to the main thread.
 */
package com.jd.picturemaster.utils.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import com.jd.picturemaster.entry.Image;
import com.jd.picturemaster.utils.ThreadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Compresses pictures into the target folder until each file is at most MAX_SIZE bytes: JPEG by
 * lowering the quality, then (and PNG at once) by scaling down. Runs on the ThreadManager pool and
 * answers on the main thread.
 */
public class CompressImgUtil {
    /**
     * That is 512000 bytes; compress keeps re-encoding until the encoded bytes fit under it.
     */
    static final long MAX_SIZE = 500 * 1024;
    //解码时的最长边
    private static final int MAX_SIDE = 1600;

    /**
     * Bound to the main looper, so every success and error callback runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only one source is used per launch, so setting the list hides any single Image or Bitmap.
     */
    private List<Image> images;
    private Image image;
    private Bitmap bitmap;
    private String targetDir;
    private boolean cropHeight;
    /**
     * launch calls the callback of the chosen mode directly, so that one must be set before
     * launching.
     */
    private BatchCompressCallback batchCallback;
    private SignleCompressCallBack singleCallback;

    public static CompressImgUtil build() {
        return new CompressImgUtil();
    }

    public CompressImgUtil loadList(List<Image> images) {
        this.images = images;
        return this;
    }

    public CompressImgUtil loadSingle(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public CompressImgUtil loadSingle(Image image) {
        this.image = image;
        return this;
    }

    public CompressImgUtil setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    /**
     * Keeps the middle heightScale part of the single image's height.
     */
    public CompressImgUtil cropBitmapHeight(boolean cropHeight) {
        this.cropHeight = cropHeight;
        return this;
    }

    public CompressImgUtil setCompressListener(BatchCompressCallback callback) {
        this.batchCallback = callback;
        return this;
    }

    public CompressImgUtil setCompressListener(SignleCompressCallBack callback) {
        this.singleCallback = callback;
        return this;
    }

    /**
     * @param toTempPath for a list: true writes each copy to the image's tempPath and keeps its
     *                   path, false points its path at the copy
     * @param rotate     turns a single image upright by its EXIF orientation (camera pictures)
     */
    public void launch(final boolean toTempPath, final boolean rotate) {
        // Called on the caller's thread before the work is queued, so onStart always precedes the
        // result.
        if (images != null) {
            batchCallback.onStart();
        } else {
            singleCallback.onStart();
        }
        ThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (images != null) {
                        for (Image item : images) {
                            // Each item is read from its own path and written as a new file in
                            // targetDir.
                            File file = compress(decode(item.getPath()), item.isPng(), item.getPath());
                            if (toTempPath) {
                                item.setTempPath(file.getAbsolutePath());
                            } else {
                                item.setPath(file.getAbsolutePath());
                            }
                        }
                        // List mode reports the same list object, now carrying the new paths; the
                        // file argument goes unused there.
                        postSuccess(null);
                    } else if (image != null) {
                        Bitmap source = decode(image.getPath());
                        if (rotate) {
                            // Rotation happens before cropping, so heightScale applies to the
                            // upright picture.
                            source = rotate(source, image.getPath());
                        }
                        if (cropHeight) {
                            int height = (int) (source.getHeight() * image.getHeightScale());
                            // Keeps the vertical middle. For example, height 1000 with heightScale
                            // 0.75 gives a 750 px tall band that starts at (1000 - 750) / 2 = 125.
                            source = Bitmap.createBitmap(source, 0, (source.getHeight() - height) / 2, source.getWidth(), height);
                        }
                        postSuccess(compress(source, image.isPng(), image.getPath()));
                    } else {
                        // Bitmap mode picks PNG when the bitmap has alpha; "crop.jpg" only
                        // supplies the name, giving compress_<time>_crop.png or .jpg.
                        postSuccess(compress(bitmap, bitmap.hasAlpha(), "crop.jpg"));
                    }
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (images != null) {
                                batchCallback.onError(e);
                            } else {
                                singleCallback.onError(e);
                            }
                        }
                    });
                }
            }
        });
    }

    private void postSuccess(final File file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (images != null) {
                    batchCallback.onSuccess(images);
                } else {
                    singleCallback.onSuccess(file);
                }
            }
        });
    }

    private Bitmap decode(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, so no pixels are allocated before the sample size is
        // known.
        options.inJustDecodeBounds = true;
        decodeStream(path, options);
        int sampleSize = 1;
        // Doubles the sample size until the longer side fits. For example, 4000x3000 gives 4000 at
        // size 1 and 2000 at size 2, both over 1600, so it stops at 4 and decodes about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap decoded = decodeStream(path, options);
        // BitmapFactory returns null for data it cannot decode; this becomes an IOException so
        // launch's error path handles it.
        if (decoded == null) {
            throw new IOException("无法读取图片 " + path);
        }
        return decoded;
    }

    private Bitmap decodeStream(String path, BitmapFactory.Options options) throws IOException {
        InputStream is = new FileInputStream(path);
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            is.close();
        }
    }

    private Bitmap rotate(Bitmap source, String path) throws IOException {
        // A picture with no orientation tag reads as ORIENTATION_NORMAL and stays unrotated.
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Writes compress_&lt;time&gt;_&lt;source name&gt; into the target folder, never over the source.
     */
    private File compress(Bitmap source, boolean png, String sourcePath) throws IOException {
        Bitmap.CompressFormat format = png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        // JPEG starts at quality 90. PNG is lossless and ignores quality, so for PNG only scaling
        // can shrink the bytes.
        int quality = 90;
        byte[] bytes = encode(source, format, quality);
        while (bytes.length > MAX_SIZE) {
            // JPEG drops quality in steps of 10 down to 10, which takes eight tries; after that,
            // it scales down like PNG.
            if (!png && quality > 10) {
                quality -= 10;
            } else {
                // Each pass keeps 80 % of each side, so 1000x750 becomes 800x600. Math.max keeps
                // at least 1 px.
                source = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() * 4 / 5),
                        Math.max(1, source.getHeight() * 4 / 5), true);
            }
            bytes = encode(source, format, quality);
        }
        // The folder is created on demand, so callers only need to supply the path.
        File dir = new File(targetDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = new File(sourcePath).getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a leading-dot name such as ".nomedia" whole; "IMG_1.jpeg" becomes "IMG_1"
        // and then gets .jpg.
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        // The nanoTime part keeps repeated compressions of one source from sharing a name.
        File file = new File(dir, "compress_" + System.nanoTime() + "_" + name + (png ? ".png" : ".jpg"));
        FileOutputStream os = new FileOutputStream(file);
        try {
            os.write(bytes);
        } finally {
            os.close();
        }
        return file;
    }

    private byte[] encode(Bitmap source, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Encodes into memory only, so the size test runs on bytes and the file is written once,
        // after the loop.
        source.compress(format, quality, stream);
        return stream.toByteArray();
    }
}

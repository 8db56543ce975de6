/*
 * Runs file work for SDK models on one shared HandlerThread. saveImage copies an input stream into
 * a file named after the Image, points the Image at that file and asks the media scanner to index
 * it. It then reports through the callback, on that background thread, whatever the outcome.
 */
package com.jd.picturemaster.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import com.jd.picturemaster.entry.Image;
import com.jd.picturemaster.model.SdkProcessModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of the SDK's models: one background thread for file work, saving pictures and telling the
 * media scanner about them.
 */
public class BaseMvpModel {
    /**
     * Static, so all models share one thread and their tasks run one after another.
     */
    private static Handler backgroundHandler;

    /**
     * synchronized so that two first calls cannot start two threads.
     */
    protected static synchronized Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            HandlerThread thread = new HandlerThread("picturemaster-model");
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        return backgroundHandler;
    }

    //通知相册刷新
    protected void notifyImage(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * Writes the stream to filePath under the image's name with the extension of its format; the
     * image then points at the saved file.
     */
    protected void saveImage(final Context context, final InputStream is, final String filePath, final Image data,
                             final SdkProcessModel.ImageDownLoadCallBack callBack) {
        getBackgroundHandler().post(new Runnable() {
            @Override
            public void run() {
                File dir = new File(filePath);
                if (!dir.exists()) {
                    // The mkdirs result is not checked. A failure shows up as an IOException when
                    // the file is opened.
                    dir.mkdirs();
                }
                String name = data.getName();
                // Drops the old extension. Example: "shot.final.jpeg" with png true becomes
                // "shot.final.png". The dot > 0 check keeps a leading-dot name such as ".cache"
                // whole.
                int dot = name.lastIndexOf('.');
                if (dot > 0) {
                    name = name.substring(0, dot);
                }
                // An existing file with that name is overwritten.
                File file = new File(dir, name + (data.isPng() ? ".png" : ".jpg"));
                boolean saved = false;
                OutputStream os = null;
                try {
                    os = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                    // Set only after the whole stream is written.
                    saved = true;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Both streams are closed here, including the caller's input stream. A close
                    // failure counts as not saved.
                    try {
                        is.close();
                        if (os != null) {
                            os.close();
                        }
                    } catch (IOException e) {
                        saved = false;
                    }
                }
                // The path and media scan change only on success. A failed save keeps the Image's
                // old path.
                if (saved) {
                    data.setPath(file.getAbsolutePath());
                    notifyImage(context, file);
                }
                // Called on the background thread in both cases, so any UI work in the callback
                // must be moved to the main thread.
                callBack.onDownLoadSuccess(saved, data);
            }
        });
    }
}

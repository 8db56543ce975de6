/*
 * Decodes pictures from files, shrinks them to a JPEG size limit and turns them upright from their
 * EXIF orientation. The shared decode step turns an undecodable file into an IOException.
 */
package com.jd.framework.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

    /**
     * JPEG bytes of the picture at path, at most maxKb kilobytes.
     */
    public static byte[] compressImage(String path, int maxKb) throws IOException {
        return compressImage(decode(path), maxKb);
    }

    /**
     * JPEG bytes of the bitmap, at most maxKb kilobytes: the quality is lowered in steps of 10
     * down to 10, then the picture is halved until it fits.
     */
    public static byte[] compressImage(Bitmap bitmap, int maxKb) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Example with maxKb 100: the limit is 102400 bytes. A picture of 300 KB at quality 100 is
        // re-encoded at 90, 80 and so on. Once quality reaches 10, each further round halves width
        // and height, never below 1 pixel, and encodes at quality 10.
        while (out.size() > maxKb * 1024) {
            if (quality > 10) {
                quality -= 10;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 2),
                        Math.max(1, bitmap.getHeight() / 2), true);
            }
            // reset empties the buffer, so each round measures only the latest encoding.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        out.close();
        return out.toByteArray();
    }

    /**
     * The picture at path turned upright as its EXIF orientation says (camera shots).
     */
    public static Bitmap rotateHandler(String path) throws IOException {
        Bitmap bitmap = decode(path);
        int degrees;
        switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            // Any other orientation returns the decoded bitmap unrotated. This includes NORMAL,
            // the value used when the tag is missing, and the mirrored values.
            default:
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The filter flag smooths the rotated pixels; width and height swap for 90 and 270
        // degrees.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static Bitmap decode(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        Bitmap bitmap;
        try {
            // decodeStream returns null rather than throwing for data it cannot decode, and the
            // check below turns that into an IOException; the stream is closed either way.
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        return bitmap;
    }
}

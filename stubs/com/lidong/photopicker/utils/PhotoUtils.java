/*
 * Stand-in for PhotoUtils of the lidong photopicker (com.lidong.photopicker), which no registry here serves:
 * shortcuts a Fragment uses to preview a photo, pick photos, pick one photo cut to a square, and take a photo
 * with the camera app into a file the caller made.
 */
package com.lidong.photopicker.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.lidong.photopicker.PhotoPickerActivity;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class PhotoUtils {

    public static void openPreview(Fragment fragment, String path) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        PhotoPreviewIntent intent = new PhotoPreviewIntent(fragment.getContext());
        intent.setPhotoPaths(paths);
        intent.setCurrentItem(0);
        fragment.startActivity(intent);
    }

    /**
     * The picked file paths come back in the result's "select_result" extra.
     */
    public static void openOnlyAlbums(Fragment fragment, int requestCode, int maxTotal) {
        PhotoPickerIntent intent = new PhotoPickerIntent(fragment.getContext());
        intent.setMaxTotal(maxTotal);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * The square cut of the picked image comes back as a Uri in the result's "output" extra.
     */
    public static void openAlbumsToClip(Fragment fragment, int requestCode) {
        PhotoPickerIntent intent = new PhotoPickerIntent(fragment.getContext());
        intent.putExtra(PhotoPickerActivity.EXTRA_CLIP, true);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * @return a new, not yet existing jpg file in the pictures folder, named after the prefix and the time
     */
    public static File createCameraOutputFile(String prefix) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * The camera app writes the photo into the given file; the result Intent carries nothing else.
     */
    public static void takePicture(Fragment fragment, File outputFile, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * @return the decoded image, or null if it cannot be read
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            return null;
        }
    }
}

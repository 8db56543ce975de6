/*
 * Builds a folder list from the device's MediaStore images. loadImage queries external images on
 * the background handler and turns rows larger than 1024 bytes into Image objects, PNG only when
 * onlyPNG is set. It then reverses the list and groups the images with splitFolder by parent
 * directory name. The first folder holds the whole list; later folders are made on demand by
 * getFolder. compressImages hands a selection to the batch compressor and forwards the result.
 */
package com.jd.picturemaster.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.jd.picturemaster.base.BaseMvpModel;
import com.jd.picturemaster.entry.Folder;
import com.jd.picturemaster.entry.Image;
import com.jd.picturemaster.utils.StringUtils;
import com.jd.picturemaster.utils.compress.BatchCompressCallback;
import com.jd.picturemaster.utils.compress.CompressImgUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SdkSelectPictureModel extends BaseMvpModel{
      public interface DataCallback {
          void onSuccess(ArrayList<Folder> folders);
      }


    public void loadImage(final Context context,final boolean onlyPNG,final DataCallback callback) {
        getBackgroundHandler().post(new Runnable() {
            @Override
            public void run() {
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver contentResolver = context.getContentResolver();
                Cursor cursor = contentResolver.query(contentUri,
                        new String[]{MediaStore.Images.Media.DATA,
                                MediaStore.Images.Media.DISPLAY_NAME,
                                MediaStore.Images.Media.DATE_ADDED,
                                MediaStore.Images.Media._ID,
                                MediaStore.Images.Media.MIME_TYPE,
                                MediaStore.Images.Media.SIZE},
                        null,
                        null,
                        MediaStore.Images.Media.DATE_ADDED
                );
                ArrayList<Image> images = new ArrayList<>();
                if (null != cursor) {
                    while (cursor.moveToNext()) {
                        String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                        int fileSize = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                        boolean isPNG = false;
                        // The PNG check uses the end of the mime type, so "image/png" matches; a
                        // null mime type counts as not PNG.
                        if (mimeType != null && (mimeType.endsWith("PNG") || mimeType.endsWith("png"))) {
                            isPNG = true;
                        }

                        // Files of 1024 bytes or less are skipped.
                        if (fileSize > 1024) {
                            if (onlyPNG){
                                if (isPNG){
                                    Image image = new Image(path, isPNG);
                                    // Each new image starts with upload status 256 and process
                                    // status 272.
                                    image.setUploadStatus(256);
                                    image.setProcessStatus(272);
                                    image.setName(fileName);
                                    image.setPng(isPNG);
                                    images.add(image);
                                }
                            }else {
                                // Outside PNG-only mode, files with the extension "downloading"
                                // are left out; in PNG-only mode every PNG row is kept whatever
                                // its extension.
                                if (!"downloading".equals(getExtensionName(path))) {
                                    Image image = new Image(path, isPNG);
                                    image.setUploadStatus(256);
                                    image.setProcessStatus(272);
                                    image.setName(fileName);
                                    image.setPng(isPNG);
                                    images.add(image);
                                }
                            }

                        }
                    }
                    cursor.close();
                }

                // The rows were sorted by DATE_ADDED in ascending order, so reversing them puts
                // the newest image first, and splitFolder keeps that order inside each folder.
                Collections.reverse(images);
                // The callback runs inside the posted task, on the background handler's thread.
                callback.onSuccess(splitFolder(images));
            }
        });
    }


    private ArrayList<Folder> splitFolder(ArrayList<Image> images) {
        ArrayList<Folder> folderList = new ArrayList<>();
        // The all-images folder is added even for an empty or null list, so the result always has
        // at least one folder.
        Folder folderAll = new Folder("全部图片", images);
        folderList.add(folderAll);
        if (null == images || images.isEmpty()) {
            return folderList;
        }
        int imageSize = images.size();
        for (int i = 0; i < imageSize; i++) {
            String folderName = getFolderName(images.get(i).getPath());
            // Images whose folder name comes back empty appear only in the all-images folder.
            if (StringUtils.isNotEmptyString(folderName)) {
                getFolder(folderName, folderList).addImage(images.get(i));
            }
        }

        return folderList;
    }

    /**
     * Returns the text after the last dot, or "" when there is no dot or the dot is the last
     * character; for example, a.jpg.downloading gives downloading.
     */
    private String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return "";
    }


    /**
     * Takes the second-to-last path segment; for example, /sdcard/DCIM/Camera/a.jpg gives Camera.
     */
    private static String getFolderName(String path) {
        if (StringUtils.isNotEmptyString(path)) {
            String[] strings = path.split(File.separator);
            if (strings.length >= 2) {
                return strings[strings.length - 2];
            }
        }
        return "";
    }

    /**
     * Linear search by name; a name not yet present gets a new folder appended, so each name maps
     * to a single folder.
     */
    private static Folder getFolder(String name, List<Folder> folders) {
        if (!folders.isEmpty()) {
            int size = folders.size();
            for (int i = 0; i < size; i++) {
                Folder folder = folders.get(i);
                if (name.equals(folder.getName())) {
                    return folder;
                }
            }
        }
        Folder newFolder = new Folder(name);
        folders.add(newFolder);
        return newFolder;
    }


    /**
     * 压缩图片
     */
    public void compressImages(List<Image> imageList, String path,final CompressListener listener) {
        Log.v("hzc", "开始压缩======" + new Date(System.currentTimeMillis()).toString());
        // Forwards the compressed list, or the error's message, to the listener; the start event
        // is ignored.
        CompressImgUtil.build().loadList(imageList).setTargetDir(path).setCompressListener(new BatchCompressCallback() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<Image> images) {
                listener.onSuccess(images);
                Log.v("hzc", "压缩完成======" + new Date(System.currentTimeMillis()).toString());
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e.getMessage());
            }
        }).launch(false,false);
    }
}

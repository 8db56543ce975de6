/*
 * Small storage helpers: a mount check, deletion of single files by path, and lookup or creation
 * of a folder under the app's external files directory, each giving a flag or null instead of
 * throwing.
 */
package com.weltetia.sdk.jdcrashreport.util;

import android.os.Environment;
import android.text.TextUtils;

import com.weltetia.sdk.jdcrashreport.CrashReportConfig;

import java.io.File;

public class FileUtils {

    static boolean isExternalStorageMounted() {
        try {
            String state = Environment.getExternalStorageState();
            return state.equals(Environment.MEDIA_MOUNTED);
        } catch (Throwable e) {
            CrashLog.error("FileUtils", e);
        }
        return false;
    }

    /**
     * 删除文件
     */
    public static boolean deletePath(String path) {
        if (TextUtils.isEmpty(path)) {
            // An empty path counts as already deleted.
            return true;
        }
        File file = new File(path);
        return deleteFile(file);
    }

    public static boolean deleteFile(File file) {
        // && binds tighter than ||, so this is true for null, for a missing path, or for a regular
        // file that was deleted; an existing directory always gives false.
        return file == null || !file.exists() || file.isFile() && file.delete();
    }

    /**
     * 获取外部存储目录
     */
    static File getExternalDir(String path) {
        if (CrashReportConfig.getContext() == null) {
            return null;
        }
        if (!isExternalStorageMounted()) {
            return null;
        }
        File file = CrashReportConfig.getContext().getExternalFilesDir(null);
        if (file == null) {
            return null;
        }
        if (!TextUtils.isEmpty(path)) {
            file = new File(file, File.separator + path);
        }
        // Returns an existing directory or one just created; if the path exists as a plain file,
        // mkdirs fails and null is returned.
        if (file.exists() && file.isDirectory() || file.mkdirs()) {
            return file;
        }
        return null;
    }

}

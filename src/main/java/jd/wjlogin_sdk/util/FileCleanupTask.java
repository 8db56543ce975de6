/*
 * Deletes its file when run; File.delete returns false for a missing file rather than throwing.
 */
package jd.wjlogin_sdk.util;

import java.io.File;

/**
 * 在后台线程删除已迁移的旧存储文件
 */
final class FileCleanupTask implements Runnable {

    private final File file;

    FileCleanupTask(File file) {
        this.file = file;
    }

    @Override
    public void run() {
        file.delete();
    }
}

/*
 * Queries DownloadManager by download id and reads progress, status and the local file path from
 * the first row of the cursor. The cursor is closed in every case. getStatusById reuses
 * getBytesAndStatus, so reading the status alone still costs a full query.
 */
package com.jd.framework.utils;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the progress and result of a DownloadManager download.
 */
public class DownloadManagerPro {

    /**
     * Observed for changes of the app's downloads.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");

    private final DownloadManager downloadManager;

    public DownloadManagerPro(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    /**
     * {downloaded bytes, total bytes, status}; -1 each when the download is unknown.
     */
    public int[] getBytesAndStatus(long downloadId) {
        // Each slot stays -1 when the query returns no row, so check for -1 before dividing
        // downloaded bytes by total bytes.
        int[] bytesAndStatus = new int[]{-1, -1, -1};
        Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        try {
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                // The status is one of DownloadManager's STATUS_ constants.
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    public int getStatusById(long downloadId) {
        return getBytesAndStatus(downloadId)[2];
    }

    /**
     * Path of the downloaded file, null when the download is unknown or has no file yet.
     */
    public String getFileName(long downloadId) {
        Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        try {
            if (c != null && c.moveToFirst()) {
                String localUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                // COLUMN_LOCAL_URI holds a URI string, and getPath keeps only its path part for
                // use as a file path; the column is null until the download has a file.
                return localUri == null ? null : Uri.parse(localUri).getPath();
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return null;
    }
}

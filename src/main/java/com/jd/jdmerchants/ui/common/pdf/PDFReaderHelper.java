/*
 * Downloads a PDF through the system download manager and reports start, progress and completion
 * to a caller. One lazily created instance holds the state: init stores the address, the cache key
 * prefix and the refresh flag, and downloadPdfFile reads them, so init must run first. Unless
 * refresh is requested, a download id kept in shared preferences is reused when its finished file
 * still exists. Otherwise a new download is queued, a content observer relays progress and a
 * broadcast receiver reports the finished file. Callers unregister those listeners and then call
 * onDestroy.
 */
package com.jd.jdmerchants.ui.common.pdf;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.jd.framework.utils.DownloadManagerPro;
import com.jd.framework.utils.SPUtil;
import com.jd.framework.utils.log.L;
import com.jd.jdmerchants.config.GlobalConfig;

/**
 * @description pdf 阅读器 核心类
 */

public class PDFReaderHelper {

    private static final String TAG = "PDFReaderHelper";

    private CompleteReceiver mCompleteReceiver;

    private DownloadChangeObserver mDownloadObserver;

    private DownloadManager mDownloadManager;

    private DownloadManagerPro mDownloadManagerPro;

    //缓存key 是否每次重新下载
    private boolean mRefreshDownloadEveryTime;

    private String mPdfUrl;

    private String mDownloadKey;

    private static PDFReaderHelper INSTANCE;

    private PDFReaderHelper() {
    }

    /**
     * Creates the instance on the first call; later calls return the same object, still holding
     * the settings from its last init.
     */
    public static PDFReaderHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (PDFReaderHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PDFReaderHelper();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 使用默认的downloadKey
     */
    public PDFReaderHelper init(String pdfUrl) {
        //如果你在一个请求里面有多个不同的PDF文件链接的情况 请使用 init(String downloadKey, String url)
        return init("", pdfUrl, false);
    }

    public PDFReaderHelper init(String downloadKey, String url) {
        return init(downloadKey, url, false);
    }

    /**
     * @param downloadKey
     * @param pdfUrl
     * @param refreshDownloadEveryTime true 每次打开文件都重新下载
     *                                 false 第一次下载之后下次显示PDF直接读取缓存文件
     */
    public PDFReaderHelper init(String downloadKey, String pdfUrl, boolean refreshDownloadEveryTime) {
        // Overwrites whatever the previous caller set on the shared instance.
        this.mDownloadKey = downloadKey;
        this.mPdfUrl = pdfUrl;
        this.mRefreshDownloadEveryTime = refreshDownloadEveryTime;
        return this;
    }

    public void downloadPdfFile(Context context, final OnPDFReaderListener onPDFReaderListener) {
        // Null here means init was never called, or was given a null key or address.
        if (mDownloadKey == null || mPdfUrl == null) {
            throw new IllegalArgumentException("please call the init method before downloadPdfFile");
        }
        if (TextUtils.isEmpty(mPdfUrl)) {
            Log.d(TAG, "downloadPdfFile: url 为空字符串");
            return;
        }
        // A prefix check only, so both http and https addresses pass.
        if (!mPdfUrl.startsWith("http")) {
            Log.d(TAG, "PDF网址格式不对");
            return;
        }
        mDownloadManager = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);

        // A positive id stored for this key is used only when the download manager still has a
        // finished file for it; otherwise the file is downloaded again and the stored id replaced.
        if (!mRefreshDownloadEveryTime) {
            long downloadId = SPUtil.getLong(generateDownloadKey(mPdfUrl), -1L);
            // The stored default of -1, or any non-positive value, skips the cache lookup.
            if (downloadId > 0) {
                // The download manager returns null when that download's file is no longer
                // available, which falls through to a fresh download.
                Uri pdfFileUri = mDownloadManager.getUriForDownloadedFile(downloadId);
                if (pdfFileUri != null) {
                    L.d(TAG, "使用缓存 pdf显示 downloadId = " + downloadId);
                    onPDFReaderListener.onCompleted(pdfFileUri);
                    return;
                }
            }
        }

        mDownloadManagerPro = new DownloadManagerPro(mDownloadManager);

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mPdfUrl));
        // The file goes to the public Downloads directory under a subpath built from the hashed
        // file name, so the same address always maps to the same name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, GlobalConfig.getInstance().getPDFSubPath(generatePdfFileName(mPdfUrl)));
        long downloadId = mDownloadManager.enqueue(request);
        mDownloadObserver = new DownloadChangeObserver(downloadId, new OnUpdateProgressListener() {
            @Override
            public void onUpdateProgress(long downloadId) {
                int[] bytesAndStatus = mDownloadManagerPro.getBytesAndStatus(downloadId);
                // Bytes received divided by total bytes; for example, 512 of 2048 gives 0.25.
                float progress = (float) bytesAndStatus[0] / bytesAndStatus[1];
                onPDFReaderListener.onUpdateProgress(progress);
            }
        });
        mCompleteReceiver = new CompleteReceiver(downloadId, new OnCompletedListener() {
            @Override
            public void onCompleted(Uri pdfFileUri) {
                onPDFReaderListener.onCompleted(pdfFileUri);
            }
        });
        ContentResolver resolver = context.getContentResolver();
        // Because descendants are included, any change under the downloads content URI triggers
        // the observer, which then queries only its own id.
        resolver.registerContentObserver(DownloadManagerPro.CONTENT_URI, true, mDownloadObserver);

        // The completion broadcast is sent for every download on the device, so the receiver
        // filters by id.
        context.registerReceiver(mCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // The id is stored before completion; reopening while the download is still running
        // finds this id, but the cache path is used only once the file has been downloaded.
        SPUtil.putLong(generateDownloadKey(mPdfUrl), downloadId);
        // onStart runs only on the download path; a cache hit goes straight to onCompleted without
        // it.
        onPDFReaderListener.onStart();
    }

    public interface OnPDFReaderListener {
        void onStart();

        void onUpdateProgress(float progress);

        void onCompleted(Uri uri);
    }

    private String generateDownloadKey(String pdfUrl) {
        // Joins the caller's key, the hashed file name and a fixed suffix, so the same address
        // under different keys gets separate stored ids.
        return mDownloadKey + generatePdfFileName(pdfUrl) + "rebate_agreement_pdf_download_id_key";
    }

    private String generatePdfFileName(String pdfUrl) {
        // Uses the String hash code of the URL-safe Base64 form of the address, so the name is a
        // decimal number, possibly with a minus sign, followed by .pdf.
        return String.valueOf(Base64.encodeToString(pdfUrl.getBytes(), Base64.URL_SAFE).hashCode()) + ".pdf";
    }

    /**
     * @param context 如果不取消注册会内存泄漏
     */
    public void unregisterReceiverAndResolver(Context context) {
        // Any throwable, such as one from unregistering a receiver that is not registered, is
        // logged; if the receiver call throws, the observer is not unregistered in that call.
        try {
            context.unregisterReceiver(mCompleteReceiver);
            ContentResolver resolver = context.getContentResolver();
            resolver.unregisterContentObserver(mDownloadObserver);
        } catch (Throwable t) {
            L.w(t.getMessage());
        }
    }

    public void onDestroy() {
        // Drops references without unregistering anything, so unregisterReceiverAndResolver runs
        // first, as PDFReaderFragment does.
        mCompleteReceiver = null;
        mDownloadObserver = null;
        mDownloadManagerPro = null;
    }

    class CompleteReceiver extends BroadcastReceiver {
        private long downloadId;
        private OnCompletedListener onCompletedListener;

        public CompleteReceiver(long downloadId, OnCompletedListener onCompletedListener) {
            this.downloadId = downloadId;
            this.onCompletedListener = onCompletedListener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            long mDownlaodId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Ignores other downloads and any download that did not finish successfully, so a
            // failed download never reaches onCompleted.
            if (mDownlaodId == downloadId &&
                    mDownloadManagerPro.getStatusById(downloadId) == DownloadManager.STATUS_SUCCESSFUL) {
                Uri pdfFileUri = mDownloadManager.getUriForDownloadedFile(downloadId);
                if (onCompletedListener != null) {
                    onCompletedListener.onCompleted(pdfFileUri);
                }
            }
        }
    }

    class DownloadChangeObserver extends ContentObserver {
        private long downloadId;
        private OnUpdateProgressListener onUpdateProgressListener;

        DownloadChangeObserver(long downloadId, OnUpdateProgressListener onUpdateProgressListener) {
            // The main-looper handler delivers progress callbacks on the UI thread.
            super(new Handler(Looper.getMainLooper()));
            this.downloadId = downloadId;
            this.onUpdateProgressListener = onUpdateProgressListener;
        }

        @Override
        public void onChange(boolean selfChange) {
            if (onUpdateProgressListener != null) {
                onUpdateProgressListener.onUpdateProgress(downloadId);
            }
        }
    }

    public interface OnCompletedListener {
        void onCompleted(Uri pdfFileUri);
    }

    public interface OnUpdateProgressListener {
        void onUpdateProgress(long downloadId);
    }
}

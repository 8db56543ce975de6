/*
 * Runs the splash screen's startup sequence. On resume it asks for camera, location, storage and
 * phone-state permissions one at a time, and each grant handler requests the next; a denial shows
 * a dialog that opens settings or exits the app. After the last grant it sets up request headers
 * and login, then fetches version info. If no update is needed, or the check fails while the
 * network is up, the parent activity's privacy check runs after one second. An accepted update is
 * queued with the system DownloadManager, and its id is saved in SPUtil so a content observer and
 * a completion receiver can drive the progress view and start the install.
 */
package com.jd.jdmerchants.ui.splash;

import android.Manifest;
import android.Manifest.permission;
import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.jd.framework.ConfigProvider;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.alertview.AlertView;
import com.jd.framework.base.view.alertview.OnItemClickListener;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.DownloadManagerPro;
import com.jd.framework.utils.FileUtil;
import com.jd.framework.utils.MainThreadUtil;
import com.jd.framework.utils.NetworkStateUtil;
import com.jd.framework.utils.SPUtil;
import com.jd.framework.utils.log.L;
import com.jd.framework.utils.permission.PermissionUtils;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.config.JDMerchantsApplication;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.response.main.model.VersionInfoModel;
import com.jd.jdmerchants.utils.HintUtils;
import com.trello.rxlifecycle.FragmentEvent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@SuppressWarnings("all")
public class SplashFragment extends BaseAsyncFragment {

    private static final String TAG = "SplashFragment";

    private static final int LOCATION_REQUEST_CODE = 16;
    private static final int STORAGE_REQUEST_CODE = 17;
    private static final int PHONE_STATUS_REQUEST_CODE = 18;
    private static final int CAMERA_CODE = 19;

    /**
     * Gates the permission chain in onResume. A denial dialog sets it false, and onStop sets it
     * true again, so coming back from the settings screen starts the chain over.
     */
    private boolean mEnableShowDialog = true;
    /**
     * Set only when the completion broadcast for the saved download id arrives. The flag lives in
     * memory only, so a new fragment instance treats an existing APK file as incomplete.
     */
    private boolean mIsFinishDownload = false;//是否已经下载完成


    // 升级包下载管理器
    private DownloadManager mDownloadManager;
    // 封装的下载管理器，使用机打更方便
    private DownloadManagerPro mDownloadManagerPro;
    // 最新版本信息
    private VersionInfoModel mNewVersionInfo;

    /**
     * Both are created in checkVersionInfo but registered only when a download is queued.
     */
    private CompleteReceiver mCompleteReceiver;
    private DownloadChangeObserver mDownloadObserver;

    private AlertDialog mPermissionDeniedDialog;

    @Override
    protected void initInternal(@NonNull View rootView, Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        L.d("onResume");
        if (mEnableShowDialog) {
            // The request runs from a posted Runnable, which executes later, so the flag is
            // checked again inside it in case a denial dialog has cleared it in the meantime.
            mContainer.post(new Runnable() {
                @Override
                public void run() {
                    if (mEnableShowDialog) {
                        // First link of the chain camera, location, storage, phone state; only the
                        // last grant leads to startToCheckVersionInfo.
                        MPermissions.requestPermissions(SplashFragment.this, CAMERA_CODE, permission.CAMERA);
                    }
                }
            });
        }
    }

    @PermissionGrant(CAMERA_CODE)
    public void requestCameraPermissionOnSuccess() {
        MPermissions.requestPermissions(this, LOCATION_REQUEST_CODE, permission.ACCESS_FINE_LOCATION);
    }

    @PermissionGrant(LOCATION_REQUEST_CODE)
    public void requestLocationPermissionOnSuccess() {
        MPermissions.requestPermissions(this, STORAGE_REQUEST_CODE, permission.WRITE_EXTERNAL_STORAGE);
    }

    @PermissionGrant(STORAGE_REQUEST_CODE)
    public void requestStoragePermissionOnSuccess() {
        MPermissions.requestPermissions(this, PHONE_STATUS_REQUEST_CODE, permission.READ_PHONE_STATE);
    }

    @PermissionGrant(PHONE_STATUS_REQUEST_CODE)
    public void requestPhoneStatusPermissionOnSuccess() {
        startToCheckVersionInfo();
    }

    @PermissionDenied(CAMERA_CODE)
    public void requestCameraPermissionOnFailure() {
        showPermissionDeniedDialog(getString(R.string.camera_permission_dialog_message));
    }

    @PermissionDenied(LOCATION_REQUEST_CODE)
    public void requestLocationPermissionOnFailure() {
        showPermissionDeniedDialog(getString(R.string.location_permission_dialog_message));
    }

    @PermissionDenied(STORAGE_REQUEST_CODE)
    public void requestStoragePermissionOnFailure() {
        showPermissionDeniedDialog(getString(R.string.storage_permission_dialog_message));
    }

    @PermissionDenied(PHONE_STATUS_REQUEST_CODE)
    public void requestPhoneStatusPermissionOnFailure() {
        showPermissionDeniedDialog(getString(R.string.phone_status_permission_dialog_message));
    }

    /**
     * 检查是否可以开始检查版本信息，如果所有危险权限都已经被授予
     */
    private void startToCheckVersionInfo() {
        // The grant callback can arrive after the fragment has detached, and everything below
        // needs the activity and its Application.
        if (null != getActivity()) {
            if (PermissionUtils.checkGroupPermissions(getContext(), new String[]{Manifest.permission.READ_PHONE_STATE})) {

                // 初始化API请求头参数
                ((JDMerchantsApplication)getActivity().getApplication()).initApiRequestHeads();

                // 初始化登录
                ((JDMerchantsApplication)getActivity().getApplication()).initLoginSDK();


                checkVersionInfo();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    protected void onLoading() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Re-arms onResume so the permission chain runs again when the user returns, for example
        // from the settings screen.
        mEnableShowDialog = true;
    }

    /**
     * The download's receiver and observer stay while the app is in the background, so a download
     * that completes meanwhile still starts the installation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiverAndResolver();
    }

    private void unregisterReceiverAndResolver() {
        // Unregistering a receiver or observer that was never registered throws, as it does when
        // no download was started. Catching here lets onDestroy and downLoadNewVersionApk call
        // this at any time.
        try {
            getActivity().unregisterReceiver(mCompleteReceiver);
            getActivity().getContentResolver().unregisterContentObserver(mDownloadObserver);
        } catch (Throwable e) {
            L.w(e.getMessage());
        }
    }


    /**
     * API: 版本检测
     */
    private void checkVersionInfo() {
        // 初始化下载管理类
        mDownloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // Used for progress, status and file-name queries by download id.
        mDownloadManagerPro = new DownloadManagerPro(mDownloadManager);

        // 初始化下载进度监听接口
        mDownloadObserver = new DownloadChangeObserver();
        // 初始化下载完成广播监听接口
        mCompleteReceiver = new CompleteReceiver();

        DataLayer.getInstance().getLauncherService().getVersionInfo()
                .compose(RxJavaHelper.getNetRequestTransformer(this))
                .subscribe(new Action1<VersionInfoModel>() {
                    @Override
                    public void call(VersionInfoModel model) {
                        mNewVersionInfo = model;

                        // Any tag other than UPDATE_NO_NEED offers an update;
                        // showNotifyNewVersionDialog tells forced from optional.
                        if (mNewVersionInfo.getUpdatetag() != VersionInfoModel.UPDATE_NO_NEED) {
                            showNotifyNewVersionDialog();
                        } else {
                            // 不需要升级软件
                            completeSplash();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        MainThreadUtil.toast("版本检测失败，请检查网络！！");
                        // 检查网络是否通畅
                        if (!NetworkStateUtil.isNetworkConnected()) {
                            showInfoDialogAndCloseActivity("错误", "网络出现问题，请检查网络后再试！");
                        } else {
                            completeSplash();
                        }
                    }
                });
    }


    /**
     * 版本信息通知窗口
     */
    private void showNotifyNewVersionDialog() {

        AlertView alertView;
        // The forced variant passes null as the cancel text, so only the upgrade button is shown.
        // The cancel branch below still finishes the splash if AlertView reports CANCEL_POSITION.
        if (mNewVersionInfo.getUpdatetag() == VersionInfoModel.UPDATE_FORCED) {
            // The regex matches a literal backslash followed by n in the description, so the text
            // a\nb with a real backslash shows as two lines.
            alertView = new AlertView("新版本", mNewVersionInfo.getUpdatedes().replaceAll("\\\\n", "\n"), null, new String[]{"升级"}, null, getActivity(), AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position != AlertView.CANCEL_POSITION) {
                                downLoadNewVersionApk();
                            } else {
                                completeSplash();
                            }
                        }
                    });
        } else {
            alertView = new AlertView("新版本", mNewVersionInfo.getUpdatedes().replaceAll("\\\\n", "\n"), "取消", new String[]{"升级"}, null, getActivity(), AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            if (position != AlertView.CANCEL_POSITION) {

                                downLoadNewVersionApk();
                            } else {
                                completeSplash();
                            }
                        }
                    });
        }
        alertView.show();
    }



    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void downLoadNewVersionApk() {
        // 检查最新版本是否已经下载过
        File lastUpdateApkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                GlobalConfig.getInstance().getPDFSubPath(getNewVersionApkName()));
        // The path must match the destination set on the request below; both are built from
        // getNewVersionApkName.
        if (lastUpdateApkFile.exists() && lastUpdateApkFile.isFile()) {
            L.d(TAG, "downLoadNewVersionApk lastUpdateApkFile exists installAPKFile");

            // A file counts as complete only if the download finished during this fragment's life.
            // Otherwise it is deleted and downloaded again, and a failed delete stops the update
            // with a toast.
            if (mIsFinishDownload) {
                FileUtil.installApkFile(getActivity(), lastUpdateApkFile.getAbsolutePath());
                return;
            } else {
                // 删除下载不完整的包重新下载
                boolean delete = lastUpdateApkFile.delete();
                if (!delete) {
                    HintUtils.showShortToast(getBaseActivity(), "旧版本安装包未删除，更新失败");
                    return;
                }
            }
        }


        // Reached with no file present or after a partial file was deleted.
        Request request = new Request(Uri.parse(mNewVersionInfo.getDownloadurl()));
        request.setTitle("下载");
        request.setDescription("京商慧升级包正在下载中……");

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, GlobalConfig.getInstance().getPDFSubPath(getNewVersionApkName()));
        // The system notification stays visible after completion, so the user can still see the
        // finished download.
        request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        //将下载请求放入队列
        long downloadID_New_Version = mDownloadManager.enqueue(request);
        // The id is saved so CompleteReceiver and updateDownloadProgress query the same download
        // entry.
        SPUtil.putLong("downloadID_NewVersion", downloadID_New_Version);


        // Clears any earlier registration, so tapping upgrade again does not register the receiver
        // or observer twice.
        unregisterReceiverAndResolver();
        // 注册广播接收者，监听下载状态
        getBaseActivity().registerReceiver(mCompleteReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // notifyForDescendants is true, so a change to any download row reaches the observer,
        // which then queries the saved id.
        getBaseActivity().getContentResolver().registerContentObserver(DownloadManagerPro.CONTENT_URI, true, mDownloadObserver);

        showProgressView();
    }


    @NonNull
    private String getNewVersionApkName() {
        // With app name X and latest version 2.1.0 this gives X_2.1.0.apk, so each version has its
        // own file.
        return ConfigProvider.getConfigInstance().getAppName() + "_" + mNewVersionInfo.getLatestVersion() + ".apk";
    }


    // 使用Rxjava，开启一个定时器延迟一秒后完成闪屏
    private void completeSplash() {
        // Binding to the DESTROY event keeps the delayed callback from reaching a destroyed
        // fragment, and the callback runs on the main thread.
        Observable.timer(1, TimeUnit.SECONDS).onBackpressureDrop()
                .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Hands control to the host SplashActivity; the fragment's part of startup
                        // ends here.
                        getParentActivity(SplashActivity.class).checkIfNeedPrivacy();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        L.e("Function: checkIfNeedLogin ====> onError()");
                    }
                });
    }


    /**
     * 处理下载进度改变，更新进度条
     * @param isDownloadComplete 是否已下载完成
     */
    private void updateDownloadProgress(boolean isDownloadComplete) {
        // Completion shows 100% and sets the flag that lets downLoadNewVersionApk install an
        // existing file directly.
        if (isDownloadComplete) { // 下载完成

            // 更新进度条
            setProgress(100);
            mIsFinishDownload = true;
            // 隐藏进度显示View
            dismissProgressView();

        } else {// 下载中
            // Index 0 is read as bytes downloaded so far and index 1 as total bytes, as the
            // percent below uses them.
            int[] bytesAndStatus = mDownloadManagerPro.getBytesAndStatus(SPUtil.getLong("downloadID_NewVersion"));
            // Float math keeps integer division from truncating the ratio to 0: 512000 of 2048000
            // bytes gives 0.25 times 100, which is 25.
            int percent = (int) (1.0f * bytesAndStatus[0] / bytesAndStatus[1] * 100.0f);

            L.d("current percent is " + bytesAndStatus[0] + " / " + bytesAndStatus[1] + " ---> " + percent);
            setProgress(percent);

        }
    }



    // 下载进度监听器
    class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver() {
            // The Handler passed to super decides which thread onChange runs on; here it is the
            // one MainThreadUtil supplies.
            super(MainThreadUtil.getHandler());
        }

        /**
         * 当所监听的Uri发生改变时，就会回调此方法
         * @param selfChange 此值意义不清楚，但一般都是false
         */
        @Override
        public void onChange(boolean selfChange) {
            // Every change notification leads to a fresh byte-count query for the saved download
            // id.
            updateDownloadProgress(false);
        }
    }


    // 下载完成广播接收者，主要处理安装升级（弹出安装窗口）
    class CompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            L.d("CompleteReceiver has been called !!!");
            // 得到保存的新版本下载项id
            long downloadID_New_Version = SPUtil.getLong("downloadID_NewVersion");
            // 从下载完成的广播中获取下载项id
            long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // 判断是否为最新版本下载广播
            if (completeDownloadId == downloadID_New_Version) {

                // 将下载进度显示更新为100%
                updateDownloadProgress(true);


                // 判断下载下来的Apk文件是否可用
                if (mDownloadManagerPro.getStatusById(downloadID_New_Version) == DownloadManager.STATUS_SUCCESSFUL) {
                    // 获取文件路径
                    L.d("apk path = " + mDownloadManagerPro.getFileName(downloadID_New_Version));
                    // 进入安装界面
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From Android O on, installing an APK needs the install-unknown-apps
                        // permission. Without it, a dialog leads the user to the settings screen.
                        if(getBaseActivity().getPackageManager().canRequestPackageInstalls()){
                            Log.d(TAG, "onReceive: >=Build.VERSION_CODES.O installAPKFile");
                            FileUtil.installApkFile(context, mDownloadManagerPro.getFileName(downloadID_New_Version));
                        }else{
                            String message = getString(R.string.install_package_permission_dialog_message);
                            showRequestInstallPackageDialog(message);
                        }
                    }else{
                        Log.d(TAG, "onReceive: <=Build.VERSION_CODES.O");
                        // Older versions install without that permission.
                        FileUtil.installApkFile(context, mDownloadManagerPro.getFileName(downloadID_New_Version));

                    }

                }
            }
        }
    }

    @Override
    protected void showPermissionDeniedDialog(String message) {
        // Clearing the flag stops the next onResume from asking for permissions again while this
        // dialog is up.
        mEnableShowDialog = false;
        // The dialog is built once and reused; only its message changes between permissions.
        if (mPermissionDeniedDialog == null) {
            mPermissionDeniedDialog = new AlertDialog.Builder(getContext())
                    .setTitle("权限申请")
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // FLAG_ACTIVITY_NEW_TASK opens the app settings screen in its own
                            // task.
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining a required permission exits the whole app, since startup
                            // cannot go on.
                            ActivityManager.getInstance().exitApp();
                        }
                    })
                    .create();
        }
        mPermissionDeniedDialog.setMessage(message);
        mPermissionDeniedDialog.setCanceledOnTouchOutside(false);
        // show needs a live activity window, so nothing appears once the fragment has detached.
        if (getActivity() != null) {
            mPermissionDeniedDialog.show();
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    protected void showRequestInstallPackageDialog(String message){
        // The local variable shadows the field, so a new dialog is built on each call and the
        // permission dialog is left as it was.
        AlertDialog mPermissionDeniedDialog = new AlertDialog.Builder(getContext())
                .setTitle("权限申请")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Builds a package URI so the settings screen opens directly on the entry
                        // for that package.
                        Uri packageURI = Uri.parse("package:" + "com.jd.jdmerchants.online");
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Refusing the install permission also exits the app.
                        ActivityManager.getInstance().exitApp();
                    }
                })
                .create();
        mPermissionDeniedDialog.setCanceledOnTouchOutside(false);
        mPermissionDeniedDialog.setMessage(message);
        if (getActivity() != null) {
            mPermissionDeniedDialog.show();
        }
    }
}

/*
 * Every derived activity is registered in ActivityStack on create and removed on destroy. Each can
 * show one lazily built loading dialog that the user cannot cancel.
 */
package com.jd.picturemaster.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.jd.picturemaster.R;
import com.jd.picturemaster.utils.ActivityStack;

import java.io.File;

/**
 * Base of the SDK's activities: joins the SDK's activity stack, shows a loading dialog and names
 * the folders pictures are written to.
 */
public class BaseMvpActivity extends AppCompatActivity {
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getActivityStack().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes, so a dialog that is still showing is not left
        // attached to a dead window.
        hideLoading();
        ActivityStack.getActivityStack().removeActivity(this);
        super.onDestroy();
    }

    public void showLoading() {
        // Built once and reused, so repeated calls show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.process_loading_str));
            // Back cannot close it. Only hideLoading or onDestroy does.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    //处理结果保存的目录
    public String getExternalPath() {
        // App-specific pictures folder on external storage, with a PictureMaster subfolder. The
        // folder is not created here.
        return new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "PictureMaster").getAbsolutePath();
    }

    //压缩图片的临时目录
    public String getTempPath() {
        // Lives inside the app's private cache, which the system may clear.
        return new File(getCacheDir(), "picture_temp").getAbsolutePath();
    }
}

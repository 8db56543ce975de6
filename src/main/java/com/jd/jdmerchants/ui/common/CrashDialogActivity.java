/*
 * Shown when the app hits an uncaught error: it opens a modal alert whose only button exits the
 * whole app, and it ignores both tapping outside the alert and the back key.
 */
package com.jd.jdmerchants.ui.common;

import com.jd.framework.base.activity.BaseActivity;
import com.jd.framework.base.view.alertview.AlertView;
import com.jd.framework.base.view.alertview.OnItemClickListener;
import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;

/**
 * 全局异常捕获 的Activity
 */

public class CrashDialogActivity extends BaseActivity {

    private AlertView mForgetPasswordDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.jdframework_base_dialog_activity;
    }

    @Override
    protected void init() {
        // The single confirm button exits the app through ActivityManager instead of just closing
        // the dialog.
        mForgetPasswordDialog =
                new AlertView("出错了", "程序出现了异常即将\n退出，我们将尽快修复！", "确定", null, null, this, AlertView.Style.Alert,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                ActivityManager.getInstance().exitApp();
                            }
                        });
        // Not cancellable and not auto-dismissed on click, so the alert stays up until the app
        // exits.
        mForgetPasswordDialog.setCancelable(false);
        mForgetPasswordDialog.setIsAutoDismissWhenItemClicked(false);
        mForgetPasswordDialog.setOverlayTransparent(true);
        mForgetPasswordDialog.show();
    }

    /**
     * Left empty so the back key cannot leave this screen.
     */
    @Override
    public void onBackPressed() {
        //屏蔽返回
    }
}

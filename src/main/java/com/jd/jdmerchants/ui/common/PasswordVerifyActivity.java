/*
 * Shows a dialog that cannot be cancelled and asks the logged-in user to type their password
 * again, then reports the result through an RxBus PasswordVerifiedCompleteEvent. The account field
 * starts with the logged-in account. On confirm, the trimmed password is hashed with MD5.encrypt32
 * and checked through the login helper's password login. Success posts the success type and
 * finishes the activity, and cancel posts the cancel type and finishes. Any failure keeps the
 * dialog open and clears the password.
 */
package com.jd.jdmerchants.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jd.framework.base.activity.BaseActivity;
import com.jd.framework.base.view.alertview.AlertView;
import com.jd.framework.base.view.alertview.OnItemClickListener;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.MainThreadUtil;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.log.L;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.PasswordVerifiedCompleteEvent;
import com.jd.jdmerchants.utils.KeyboardUtils;

import jd.wjlogin_sdk.common.listener.OnLoginCallback;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.JumpResult;
import jd.wjlogin_sdk.model.PicDataInfo;
import jd.wjlogin_sdk.util.MD5;

public class PasswordVerifyActivity extends BaseActivity {

    /**
     * Event types posted for a passed check (257) and a cancelled one (258).
     */
    public static final int PASSWORD_VERIFY_TYPE_SUCCESS = 257;
    public static final int PASSWORD_VERIFY_TYPE_CANCEL = 258;

    private AlertView mForgetPasswordDialog;
    private EditText etAccount;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A true password_verify_is_translucence extra switches to the translucent dialog theme;
        // setTheme must run before super.onCreate for the theme to take effect.
        Boolean isTranslucence = getIntentExtraParam("password_verify_is_translucence", false);
        if (isTranslucence != null && isTranslucence) {
            setTheme(R.style.translucence_dialog_activity);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // The dialog has a cancel button and one 完成 button. The callback gets
        // AlertView.CANCEL_POSITION for cancel and any other position for 完成.
        mForgetPasswordDialog = new AlertView("请先验证您的密码", null, "取消", null, new String[]{"完成"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                /**
                 取消登录基准验证
                 */
                if (position == AlertView.CANCEL_POSITION) {
                    RxBus.getDefault().post(new PasswordVerifiedCompleteEvent(PASSWORD_VERIFY_TYPE_CANCEL));
                    ActivityManager.getInstance().finishActivity(PasswordVerifyActivity.this);
                } else {
                    // Empty password text only shows a toast and keeps the dialog. Otherwise the
                    // trimmed account and the MD5 hash of the trimmed password go to the login
                    // helper.
                    if (TextUtils.isEmpty(etPassword.getText())) {
                        MainThreadUtil.toast("您输入的密码为空，请重新输入");
                    } else {
                        /**
                         密码基准验证
                         */
                        GlobalConfig.getInstance().getLoginHelper().JDLoginWithPassword(etAccount.getText().toString().trim(), MD5.encrypt32(etPassword.getText().toString().trim()), null, true, new OnLoginCallback() {
                            @Override
                            public void onSuccess() {
                                // Hides the soft keyboard, then posts the success event and
                                // finishes.
                                KeyboardUtils.closeKeyboard(PasswordVerifyActivity.this);
                                MainThreadUtil.toast("密码验证成功");
                                RxBus.getDefault().post(new PasswordVerifiedCompleteEvent(PASSWORD_VERIFY_TYPE_SUCCESS));
                                ActivityManager.getInstance().finishActivity(PasswordVerifyActivity.this);
                            }

                            @Override
                            public void onError(String s) {
                                L.d("1111" + s);
                                MainThreadUtil.toast("密码验证不通过，请重新输入");
                                // Every failure callback clears the password so the user types it
                                // again; the dialog stays up because it does not close on button
                                // clicks.
                                etPassword.setText("");
                            }

                            @Override
                            public void onFail(FailResult failResult, PicDataInfo picDataInfo) {
                                L.d("2222" + failResult.getMessage());
                                MainThreadUtil.toast("密码验证不通过，请重新输入");
                                etPassword.setText("");
                            }

                            @Override
                            public void onFail(FailResult failResult, JumpResult jumpResult, PicDataInfo picDataInfo) {
                                L.d("3333" + failResult.getMessage());
                                MainThreadUtil.toast("密码验证不通过，请重新输入");
                                etPassword.setText("");
                            }
                        });
                    }
                }
            }
        });
        // The account and password fields are inflated with no parent and then added to the dialog
        // body.
        ViewGroup com = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.dialog_password_verify, null);

        etAccount = (EditText) com.findViewById(R.id.et_account_password_verify);
        etPassword = (EditText) com.findViewById(R.id.et_password_password_verify);
        // Fills in the logged-in account; the user can still edit it, and the edited text is what
        // gets sent.
        etAccount.setText(DataLayer.getInstance().getHomeService().getLoginedUserAccount());
        mForgetPasswordDialog.addExtView(com);

        mForgetPasswordDialog.setCancelable(false);
        // Keeps the dialog up after a button press so a failed check can be retried; only the
        // success and cancel paths finish the activity.
        mForgetPasswordDialog.setIsAutoDismissWhenItemClicked(false);
        mForgetPasswordDialog.setOverlayTransparent(true);
        mForgetPasswordDialog.show();
    }

    @Override
    protected int getLayoutId() {
        // Base dialog-activity layout; the visible UI is the AlertView.
        return R.layout.jdframework_base_dialog_activity;
    }

    /**
     * The empty override swallows the back key, so the user can leave only through the dialog's
     * buttons.
     */
    @Override
    public void onBackPressed() {
        /**
         不允许手机机身返回键
         */
    }
}

/*
 * Confirms or cancels a PC login that was started by scanning a QR code. Each button passes the QR
 * code held by the hosting PCLoginConfirmActivity to the app's login helper. Success shows a
 * masked success message and finishes the activity. An error or failure shows a dialog that also
 * closes the activity. Only the confirm path sends a click statistic.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.config.GlobalConfig;
import com.jd.jdmerchants.ui.main.activity.PCLoginConfirmActivity;
import com.jd.jdmerchants.utils.StatisticsManager;

import jd.wjlogin_sdk.common.listener.OnQrcodeConfirmLoginCallback;
import jd.wjlogin_sdk.model.FailResult;
import jd.wjlogin_sdk.model.QrCodeScannedResult;

public class PCLoginConfirmFragment extends BaseAsyncFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pclogin_confirm;
    }

    @Override
    protected void initInternal(View contentView, Bundle savedInstanceState) {

    }

    @Override
    protected void onLoading() {

    }

    @OnClick(R.id.btn_confirm_scan_login)
    public void confirLogin() {
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|70");

        // The callback reports three outcomes: onSuccess, onError with a message that may be null,
        // and onFail with a FailResult that may be null.
        GlobalConfig.getInstance().getLoginHelper()
                .confirmQRCodeLogined(getQrCode(), new OnQrcodeConfirmLoginCallback() {
                    @Override
                    public void onSuccess() {
                        showSuccessViewWithMask("登录成功!");
                        ActivityManager.getInstance().finishActivity(getActivity());
                    }

                    @Override
                    public void onError(String message) {
                        // A null message here becomes an empty suffix, while the cancel path
                        // prints the word null instead.
                        showInfoDialogAndCloseActivity("异常", "登录异常 : " + ((message == null) ? "" : message));
                    }

                    @Override
                    public void onFail(FailResult failResult, QrCodeScannedResult qrCodeScannedResult) {
                        // When failResult is null the dialog states that explicitly rather than
                        // reading a message from it.
                        showInfoDialogAndCloseActivity("失败", "登录失败 : "
                                + ((failResult == null) ? "failResult is null" : failResult.getMessage()));
                    }
                });
    }

    @OnClick(R.id.btn_cancel_scan_login)
    public void cancelLogin() {
        // Mirrors confirm without sending a statistic, and reports both error and failure under
        // the same title.
        GlobalConfig.getInstance().getLoginHelper()
                .cancelQRCodeLogined(getQrCode(), new OnQrcodeConfirmLoginCallback() {
                    @Override
                    public void onSuccess() {
                        showSuccessViewWithMask("登录已取消!");
                        ActivityManager.getInstance().finishActivity(getActivity());
                    }

                    @Override
                    public void onError(String message) {
                        showInfoDialogAndCloseActivity("异常", "取消登录异常 : " + ((message == null) ? "null" : message));
                    }

                    @Override
                    public void onFail(FailResult failResult, QrCodeScannedResult qrCodeScannedResult) {
                        showInfoDialogAndCloseActivity("异常", "取消登录失败 : "
                                + ((failResult == null) ? "failResult is null" : failResult.getMessage()));
                    }
                });
    }

    private String getQrCode() {
        // Fetches the parent as a PCLoginConfirmActivity and reads its QR code again on each
        // click.
        return getParentActivity(PCLoginConfirmActivity.class).getQrCode();
    }
}

/*
 * Screen for authorizing a login by QR code. init reads the code from the launching intent, then
 * does one of two things: it shows an error dialog that closes the screen, or it records a page
 * view and shows PCLoginConfirmFragment, keeping the code for getQrCode.
 */
package com.jd.jdmerchants.ui.main.activity;

import android.text.TextUtils;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.main.fragment.PCLoginConfirmFragment;
import com.jd.jdmerchants.utils.StatisticsManager;

import rx.functions.Action0;

/**
 * 扫码登录授权页
 */

public class PCLoginConfirmActivity extends BasicTitleActivity {
    /**
     * init passes an empty default for a missing extra, and TextUtils.isEmpty treats both null and
     * empty as failure.
     */
    private String qrCode = "";

    @Override
    protected void init() {
        qrCode = getIntentExtraParam("extra_url", "");
        if (TextUtils.isEmpty(qrCode)) {
            showInfoDialog("异常", "获取qrcode异常，请稍后再试！", new Action0() {
                @Override
                public void call() {
                    ActivityManager.getInstance().finishActivity(PCLoginConfirmActivity.this);
                }
            });
        } else {
            StatisticsManager.sendPvStatistics(this, "JDMQRLoginAuthorizationViewController");
            showFragment(PCLoginConfirmFragment.class);
        }
    }

    public String getQrCode() {
        return qrCode;
    }

    @Override
    public String getDefaultTitleText() {
        return "扫码登录";
    }
}

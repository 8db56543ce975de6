/*
 * Hosts PendingDetailAdviceFragment to show the handling advice for one unresolved service order.
 * The service id and application id received at launch are exposed to the fragment through the
 * getters. If either is missing, an info dialog is shown, and its confirm action finishes this
 * activity.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.PendingDetailAdviceFragment;

import rx.functions.Action0;

/**
 * 未解决，查看处理意见
 */
public class PendingDetailAdviceActivity extends BasicTitleActivity {

    private String mServiceId, mApplicationId;

    @Override
    protected void init() {

        mServiceId = getIntentExtraParam("intent_key_pending_detail_serviceid", null);
        mApplicationId = getIntentExtraParam("intent_key_pending_detail_applicationid", null);

        // Both reads use null as their fallback, so only null counts as missing here; an empty
        // string passes this check.
        if (mServiceId == null || mApplicationId == null) {
            showInfoDialog("失败", "获取服务单信息失败！", new Action0() {
                @Override
                public void call() {
                    ActivityManager.getInstance().finishActivity(PendingDetailAdviceActivity.this);
                }
            });
        }

        showFragment(PendingDetailAdviceFragment.class);
    }

    public String getServiceId() {
        return mServiceId;
    }

    public String getApplicationId() {
        return mApplicationId;
    }

    @Override
    public String getDefaultTitleText() {
        return "处理意见";
    }
}

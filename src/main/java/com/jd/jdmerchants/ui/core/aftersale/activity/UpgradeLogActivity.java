/*
 * Reads a service id and order id from the launch intent, each defaulting to an empty string, and
 * shows UpgradeLogFragment, which can fetch them through the getters. UpgradeDetailActivity
 * launches this screen with these same two keys.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.UpgradeLogFragment;

/**
 * @description 升级处理日志
 */

public class UpgradeLogActivity extends BasicTitleActivity {
    private String mServiceId;
    private String mOrderId;

    @Override
    protected void init() {
        mServiceId = getIntentExtraParam("intent_key_service_order_log_service_id", "");
        mOrderId = getIntentExtraParam("intent_key_service_order_log_order_id", "");
        showFragment(UpgradeLogFragment.class);
    }

    public String getServiceId() {
        return mServiceId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public String getDefaultTitleText() {
        return "升级处理日志";
    }
}

/*
 * Reads a service id from the launch intent, with an empty string as the default, and shows
 * UserGiveUpOrderFragment, which can read it through getServiceId. The id is read under the same
 * key the log screens use for the service id.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.UserGiveUpOrderFragment;

/**
 * 待收货：客户放弃tab
 */
public class UserGiveUpOrderActivity extends BasicTitleActivity {
    private String mServiceId;

    @Override
    protected void init() {
        mServiceId = getIntentExtraParam("intent_key_service_order_log_service_id", "");
        showFragment(UserGiveUpOrderFragment.class);
    }

    public String getServiceId() {
        return mServiceId;
    }

    @Override
    public String getDefaultTitleText() {
        return "待收货-客户放弃";
    }
}

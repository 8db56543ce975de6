/*
 * Holds an after-sale order model plus an upgrade id and token read from the launch intent, then
 * shows UpgradeCheckoutFragment, which can read them back through the public getters. All three
 * fields are assigned in init before the fragment is requested.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.UpgradeCheckoutFragment;

/**
 * @description 升级结算
 */

public class UpgradeCheckoutActivity extends BasicTitleActivity {
    private SaleServiceOrderModel mModel;
    private String upgradeId;
    private String upgradeToken;

    @Override
    protected void init() {
        // Each read passes null as its default, and the getters return the stored values without
        // any null check.
        mModel = getIntentExtraParam("extra_after_sale_model", null);
        upgradeId = getIntentExtraParam("intent_key_upgrade_id", null);
        upgradeToken = getIntentExtraParam("intent_key_upgrade_token", null);
        showFragment(UpgradeCheckoutFragment.class);
    }

    public SaleServiceOrderModel getModel() {
        return mModel;
    }

    public String getUpgradeId() {
        return upgradeId;
    }

    public String getUpgradeToken() {
        return upgradeToken;
    }

    @Override
    public String getDefaultTitleText() {
        return "商家举证";
    }
}

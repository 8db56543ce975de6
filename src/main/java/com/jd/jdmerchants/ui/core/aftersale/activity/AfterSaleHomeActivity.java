/*
 * Shows the after-sale home screen: init hosts AfterSaleHomeFragment inside the base titled
 * activity, and getDefaultTitleText supplies a fixed title.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.AfterSaleHomeFragment;

public class AfterSaleHomeActivity extends BasicTitleActivity {

    public AfterSaleHomeActivity() {
    }

    @Override
    protected void init() {
        showFragment(AfterSaleHomeFragment.class);
    }

    @Override
    public String getDefaultTitleText() {
        return "服务单管理";
    }
}

/*
 * Hosts UserInfoFragment under a title bar and keeps the vendor model passed in the launching
 * intent, so the fragment can bind it in initInternal.
 */
package com.jd.jdmerchants.ui.mine;

import com.jd.jdmerchants.model.response.main.model.VendorInfoModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;

/**
 * 个人信息页面
 *
 */

public class UserInfoActivity extends BasicTitleActivity {

    // 京东中显示的供应商品牌信息
    private VendorInfoModel mVendorInfoModel;

    @Override
    protected void init() {
        // Null when the intent carries no model under this key.
        mVendorInfoModel = getIntentExtraParam("key_intent_vendor_info_model", null);
        mTitle.setLeftText("我的");
        showFragment(UserInfoFragment.class);
    }

    @Override
    public String getDefaultTitleText() {
        return "个人信息";
    }

    public VendorInfoModel getVendorInfoModel() {
        return mVendorInfoModel;
    }
}

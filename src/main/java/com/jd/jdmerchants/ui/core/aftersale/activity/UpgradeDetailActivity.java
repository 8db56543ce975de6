/*
 * Reads one after-sale order model from the launch intent, adds a log icon to the title bar and
 * then shows UpgradeDetailFragment. The getters expose fields of that model to the fragment and to
 * the log click handler, and each returns an empty string instead of dereferencing a null model.
 * Tapping the icon opens UpgradeLogActivity with the service id and order id under the same keys
 * that UpgradeLogActivity reads in its own init.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import android.os.Bundle;
import android.view.View;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.UpgradeDetailFragment;

/**
 * @description 升级明细
 */

public class UpgradeDetailActivity extends BasicTitleActivity {

    /**
     * May be null, since null is the default passed when reading it; every getter below checks for
     * that.
     */
    private SaleServiceOrderModel mSaleServiceOrderModel;

    @Override
    protected void init() {
        mSaleServiceOrderModel = getIntentExtraParam("intent_key_upgrade_home_model", null);
        //添加日志入口
        mTitle.setRightDrawable(getResources().getDrawable(R.drawable.ic_service_order_log));
        mTitle.setRightDrawableClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_key_service_order_log_service_id"
                        , getServiceId());
                bundle.putString("intent_key_service_order_log_order_id", getOrderId());
                ActivityManager.getInstance()
                        .startActivity(UpgradeDetailActivity.this, UpgradeLogActivity.class, bundle);
            }
        });
        showFragment(UpgradeDetailFragment.class);
    }

    public String getToken() {
        // All getters here follow this pattern: with no model they return an empty string. For
        // example, getServiceId() yields "" and the log screen receives an empty id rather than
        // hitting a null model.
        return mSaleServiceOrderModel != null ? mSaleServiceOrderModel.getToken() : "";
    }

    public String getServiceId() {
        return mSaleServiceOrderModel != null ? mSaleServiceOrderModel.getServiceId() : "";
    }

    public String getUpgradeId() {
        return mSaleServiceOrderModel != null ? mSaleServiceOrderModel.getUpgradeId() : "";
    }

    public String getUpgradeToken() {
        return mSaleServiceOrderModel != null ? mSaleServiceOrderModel.getUpgradeToken() : "";
    }

    public String getOrderId() {
        return mSaleServiceOrderModel != null ? mSaleServiceOrderModel.getOrderId() : "";
    }

    public String getProductName() {
        return mSaleServiceOrderModel != null ? mSaleServiceOrderModel.getSkuName() : "";
    }

    public String getServiceState() {
        return mSaleServiceOrderModel != null ? mSaleServiceOrderModel.getServiceState() : "";
    }

    public String getApplicationId() {
        return mSaleServiceOrderModel != null ? mSaleServiceOrderModel.getApplicationId() : "";
    }

    @Override
    public String getDefaultTitleText() {
        return "升级处理";
    }
}

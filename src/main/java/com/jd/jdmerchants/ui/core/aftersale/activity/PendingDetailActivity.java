/*
 * Hosts PendingDetailFragment for one unresolved service order and adds a title-bar icon that
 * opens ServiceOrderLogHomeActivity. The order model received at launch backs most getters, and
 * each of them returns an empty string when no model was passed. The origin order id is not taken
 * from the launch extras; it stays null until setOriginOrderId stores it.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import android.os.Bundle;
import android.view.View;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.PendingDetailFragment;

public class PendingDetailActivity extends BasicTitleActivity {

    private SaleServiceOrderModel mSaleServiceOrderModel;
    private String mOriginOrderId;

    @Override
    protected void init() {

        // May be null because null is the fallback, so every getter below checks it before
        // reading.
        mSaleServiceOrderModel = getIntentExtraParam("intent_key_pending_home_model", null);

        mTitle.setRightDrawable(getResources().getDrawable(R.drawable.ic_service_order_log));
        mTitle.setRightDrawableClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle is rebuilt on each tap. Values read here, including an origin order
                // id set after init, therefore reflect the state at click time, not at launch.
                Bundle bundle = new Bundle();
                bundle.putString("intent_key_service_order_log_service_id", getServiceId());
                bundle.putString("intent_key_service_order_log_order_id", getOrderId());
                bundle.putString("intent_key_service_order_log_token", getToken());
                bundle.putString("intent_key_service_order_log_application_id", getApplicationId());
                bundle.putString("intent_key_service_order_log_origin_order_id", getOriginOrderId());
                bundle.putString("intent_key_service_order_log_service_state", getServiceState());

                ActivityManager.getInstance().startActivity(PendingDetailActivity.this, ServiceOrderLogHomeActivity.class, bundle);
            }
        });

        showFragment(PendingDetailFragment.class);
    }

    public String getToken() {
        return mSaleServiceOrderModel != null ? mSaleServiceOrderModel.getToken() : "";
    }

    public String getServiceId() {
        return mSaleServiceOrderModel != null ? mSaleServiceOrderModel.getServiceId() : "";
    }

    public String getOrderId() {
        return mSaleServiceOrderModel != null ? mSaleServiceOrderModel.getOrderId() : "";
    }

    public String getApplicationId() {
        return mSaleServiceOrderModel != null ? mSaleServiceOrderModel.getApplicationId() : "";
    }

    /**
     * Unlike the model-backed getters, this returns null rather than an empty string until
     * setOriginOrderId has been called.
     */
    public String getOriginOrderId() {
        return mOriginOrderId;
    }

    public String getProductName() {
        return mSaleServiceOrderModel != null ? mSaleServiceOrderModel.getSkuName() : "";
    }

    public String getServiceState() {
        return mSaleServiceOrderModel != null ? mSaleServiceOrderModel.getServiceState() : "";
    }


    public void setOriginOrderId(String originOrderId) {
        mOriginOrderId = originOrderId;
    }

    @Override
    public String getDefaultTitleText() {
        return "未解决";
    }
}

/*
 * Hosts the service-order detail screen for the pending list. It takes a SaleServiceOrderModel
 * from the intent and shows SolvingProcessDetailFragment. Most getters derive their values from
 * that model and return an empty string when the model is null. The title's right icon opens
 * ServiceOrderLogHomeActivity. It passes the six log keys that ServiceOrderLogHomeActivity.init
 * reads, which are the same keys its getBundle writes.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import android.os.Bundle;
import android.view.View;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.SolvingProcessDetailFragment;

/**
 * 待处理-服务单详情
 */
public class SolvingProcessDetailActivity extends BasicTitleActivity {

    /**
     * May be null when the extra is missing. Every model-backed getter checks for this.
     */
    private SaleServiceOrderModel mOrderModel;
    /**
     * Not read from the intent, so it is null until setOriginOrderId is called.
     */
    private String mOriginOrderId;

    @Override
    protected void init() {
        mOrderModel = getIntentExtraParam("intent_key_solving_process_home_model", null);

        // The icon is set up before the fragment is shown. The click listener calls the getters
        // only at click time, so it reads the current model and origin order id.
        initRightDrawable();

        showFragment(SolvingProcessDetailFragment.class);
    }

    private void initRightDrawable() {
        // Uses the service-order-log icon. Tapping it opens the log screen for this order.
        mTitle.setRightDrawable(getResources().getDrawable(R.drawable.ic_service_order_log));
        mTitle.setRightDrawableClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("intent_key_service_order_log_service_id", getServiceId());
                bundle.putString("intent_key_service_order_log_order_id", getOrderId());
                bundle.putString("intent_key_service_order_log_token", getToken());
                bundle.putString("intent_key_service_order_log_application_id", getApplicationId());
                // Puts in whatever origin order id has been set by then, which may still be null.
                bundle.putString("intent_key_service_order_log_origin_order_id", getOriginOrderId());
                bundle.putString("intent_key_service_order_log_service_state", getServiceState());

                ActivityManager.getInstance().startActivity(SolvingProcessDetailActivity.this, ServiceOrderLogHomeActivity.class, bundle);
            }
        });
    }

    /**
     * Each model-backed getter returns an empty string instead of throwing when no model was
     * passed.
     */
    public String getServiceId() {
        return mOrderModel != null ? mOrderModel.getServiceId() : "";
    }

    public String getToken() {
        return mOrderModel != null ? mOrderModel.getToken() : "";
    }

    public String getApplicationId() {
        return mOrderModel != null ? mOrderModel.getApplicationId() : "";
    }

    public String getServiceState() {
        return mOrderModel != null ? mOrderModel.getServiceState() : "";
    }

    public String getOrderId() {
        return mOrderModel != null ? mOrderModel.getOrderId() : "";
    }

    /**
     * Returns the model's SKU name as the product name.
     */
    public String getProductName() {
        return mOrderModel != null ? mOrderModel.getSkuName() : "";
    }

    /**
     * The only way the origin order id gets a value on this screen.
     */
    public void setOriginOrderId(String originOrderId) {
        this.mOriginOrderId = originOrderId;
    }

    public String getOriginOrderId() {
        return mOriginOrderId;
    }

    /**
     * 获取页面名称
     *
     * @return 名称
     */
    @Override
    public String getDefaultTitleText() {
        return "待处理";
    }
}

/*
 * Step one of the wait-to-receive flow reads an after-sale order model from the launch intent,
 * adds a log icon to the title bar and shows WaitToReceivePart1Fragment. The getters expose the
 * model's fields and return an empty string when the model is null. The origin order id is not
 * read from the intent: it stays null until setOriginOrderId is called, and the log icon sends
 * whatever value it holds at tap time. Back presses are offered to the fragment first.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import android.os.Bundle;
import android.view.View;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.SaleServiceOrderModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.WaitToReceivePart1Fragment;

/**
 * @description 待收货步骤1
 */

public class WaitToReceivePart1Activity extends BasicTitleActivity {

    private SaleServiceOrderModel mSaleServiceOrderModel;

    /**
     * Null until setOriginOrderId stores a value; getOriginOrderId returns it unguarded, unlike
     * the model-backed getters.
     */
    private String mOriginOrderId;

    @Override
    protected void init() {
        mSaleServiceOrderModel = getIntentExtraParam("intent_key_wait_to_receive_home_model", null);
        //添加日志入口
        mTitle.setRightDrawable(getResources().getDrawable(R.drawable.ic_service_order_log));
        mTitle.setRightDrawableClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All six values are collected when the icon is tapped, so a setOriginOrderId call
                // made after init still reaches ServiceOrderLogHomeActivity. Before any such call,
                // the origin order id is sent as null.
                Bundle bundle = new Bundle();
                bundle.putString("intent_key_service_order_log_service_id"
                        , getServiceId());
                bundle.putString("intent_key_service_order_log_order_id", getOrderId());
                bundle.putString("intent_key_service_order_log_token", getToken());
                bundle.putString("intent_key_service_order_log_application_id", getApplicationId());
                bundle.putString("intent_key_service_order_log_origin_order_id", getOriginOrderId());
                bundle.putString("intent_key_service_order_log_service_state", getServiceState());
                ActivityManager.getInstance()
                        .startActivity(WaitToReceivePart1Activity.this, ServiceOrderLogHomeActivity.class, bundle);
            }
        });
        showFragment(WaitToReceivePart1Fragment.class);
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
    public void onBackPressed() {
        if (mFragment instanceof WaitToReceivePart1Fragment) {
            // If reactionBackPressed returns true, the fragment has handled the key and the
            // activity stays. Otherwise, including for any other fragment type, default back
            // handling runs.
            if (((WaitToReceivePart1Fragment) mFragment).reactionBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public String getDefaultTitleText() {
        return "待收货";
    }
}

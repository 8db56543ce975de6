/*
 * Step two of the wait-to-receive flow reads a goods model plus a token, service state and product
 * name from the launch intent. It then shows WaitToReceivePart2Fragment, which can read them back
 * through the getters. A log icon in the title bar opens ServiceOrderLogHomeActivity with ids from
 * the goods model and the stored token and state; unlike step one, no origin order id is sent.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import android.os.Bundle;
import android.view.View;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.aftersale.model.WaitToReceiveGoodsModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.WaitToReceivePart2Fragment;

/**
 * @description 待收货步骤2
 */

public class WaitToReceivePart2Activity extends BasicTitleActivity {

    private WaitToReceiveGoodsModel mWaitToReceiveGoodsModel;
    private String mToken;
    private String mServiceState;
    private String mProductName;


    @Override
    protected void init() {
        // A fresh empty WaitToReceiveGoodsModel is the default here, and the id getters below call
        // straight into the model without a null check.
        mWaitToReceiveGoodsModel = getIntentExtraParam("key_intent_wait_to_receive_2_model", new WaitToReceiveGoodsModel());
        mToken = getIntentExtraParam("intent_key_service_order_log_token", "");
        // The state is read under the search screen's key, not a log key; the log bundle then
        // forwards it under the log key via getServiceState.
        mServiceState = getIntentExtraParam("intent_key_search_service_state", "");
        mProductName = getIntentExtraParam("intent_key_service_order_detail_product_name", "");
        //添加日志入口
        mTitle.setRightDrawable(getResources().getDrawable(R.drawable.ic_service_order_log));
        mTitle.setRightDrawableClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // With a null model the bundle stays empty, yet the log screen is still started.
                if (mWaitToReceiveGoodsModel != null) {
                    String serviceId = mWaitToReceiveGoodsModel.getServiceId();
                    String orderId = mWaitToReceiveGoodsModel.getOrderId();
                    String applicationId = mWaitToReceiveGoodsModel.getApplicationId();
                    bundle.putString("intent_key_service_order_log_service_id"
                            , serviceId);
                    bundle.putString("intent_key_service_order_log_order_id", orderId);

                    // Token and service state come from the intent extras read in init, while the
                    // three ids come from the goods model.
                    bundle.putString("intent_key_service_order_log_token", mToken);
                    bundle.putString("intent_key_service_order_log_application_id", applicationId);
                    bundle.putString("intent_key_service_order_log_service_state", getServiceState());
                }
                ActivityManager.getInstance()
                        .startActivity(WaitToReceivePart2Activity.this, ServiceOrderLogHomeActivity.class, bundle);
            }
        });
        showFragment(WaitToReceivePart2Fragment.class);
    }

    public WaitToReceiveGoodsModel getWaitToReceiveGoodsModel() {
        return mWaitToReceiveGoodsModel;
    }


    public String getServiceId() {
        return mWaitToReceiveGoodsModel.getServiceId();
    }

    public String getApplicationId() {
        return mWaitToReceiveGoodsModel.getApplicationId();
    }

    public String getRegisterTypeId() {
        return mWaitToReceiveGoodsModel.getRegisterTypeId();
    }

    public String getToken() {
        return mToken;
    }

    public String getServiceState() {
        return mServiceState;
    }

    public String getProductName() {
        return mProductName;
    }

    @Override
    public String getDefaultTitleText() {
        return "待收货";
    }
}

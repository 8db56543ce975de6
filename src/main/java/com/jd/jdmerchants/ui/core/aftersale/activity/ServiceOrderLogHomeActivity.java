/*
 * Hosts the screen that shows a service order's log. A caller builds the launch extras with
 * getBundle, or with the same six keys written by hand. init copies them into fields and then
 * shows ServiceOrderLogHomeFragment. The getters hand these values back. setApplicationId is the
 * only setter, so the application id is the one value that can change after launch.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import android.os.Bundle;

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.ServiceOrderLogHomeFragment;

/**
 * 用于显示服务单日志
 */
public class ServiceOrderLogHomeActivity extends BasicTitleActivity {

    private String mServiceId;
    private String mOrderId;
    private String mToken;
    private String mApplicationId;
    private String mServiceState;

    /**
     * Comes from the origin_order_id extra. SolvingProcessDetailActivity fills it from its own
     * origin order id, and SolvingRefundPart1Activity fills it from the model's source order id.
     */
    private String mOriginOrderId;//商家自定义订单号

    /**
     * Every extra is read with an empty string as the fallback argument. The fields are filled
     * before showFragment so they hold their values before the fragment is displayed.
     */
    @Override
    protected void init() {
        mServiceId = getIntentExtraParam("intent_key_service_order_log_service_id", "");
        mOrderId = getIntentExtraParam("intent_key_service_order_log_order_id", "");
        mToken = getIntentExtraParam("intent_key_service_order_log_token", "");
        mOriginOrderId = getIntentExtraParam("intent_key_service_order_log_origin_order_id", "");
        mApplicationId = getIntentExtraParam("intent_key_service_order_log_application_id", "");
        mServiceState = getIntentExtraParam("intent_key_service_order_log_service_state", "");

        showFragment(ServiceOrderLogHomeFragment.class);
    }

    /**
     * Static helper that puts the six values into a new Bundle under the same keys that init
     * reads. The keys must stay in step with init and with the other screens that build this
     * bundle themselves. Any argument is stored as given, including null.
     */
    public static Bundle getBundle(String serviceId, String orderId, String token, String originOrderId, String applicationId, String serviceState) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_key_service_order_log_service_id", serviceId);
        bundle.putString("intent_key_service_order_log_order_id", orderId);
        bundle.putString("intent_key_service_order_log_token", token);
        bundle.putString("intent_key_service_order_log_origin_order_id", originOrderId);
        bundle.putString("intent_key_service_order_log_application_id", applicationId);
        bundle.putString("intent_key_service_order_log_service_state", serviceState);
        return bundle;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getToken() {
        return mToken;
    }

    /**
     * Replaces the application id that init read, so later getApplicationId calls return the new
     * value.
     */
    public void setApplicationId(String mApplicationId) {
        this.mApplicationId = mApplicationId;
    }

    public String getOriginOrderId() {
        return mOriginOrderId;
    }

    public String getApplicationId() {
        return mApplicationId;
    }

    public String getServiceState() {
        return mServiceState;
    }

    /**
     * 获取标题名称
     *
     * @return 名称
     */
    @Override
    public String getDefaultTitleText() {
        return "查看服务单日志";
    }
}

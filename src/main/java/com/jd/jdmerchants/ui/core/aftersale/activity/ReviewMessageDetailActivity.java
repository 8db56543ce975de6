/*
 * Hosts the review-message detail screen. It reads a service id, token, application id and service
 * state from the launching intent into fields, then shows ReviewMessageDetailFragment. The getters
 * expose those values, which stay fixed after init. The extra keys match four of the six that
 * ServiceOrderLogHomeActivity.getBundle writes, so the same bundle can open this screen.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.ReviewMessageDetailFragment;

/**
 * 审核留言
 */
public class ReviewMessageDetailActivity extends BasicTitleActivity {

    private String mServiceId;
    private String mToken;
    private String mApplicationId;
    private String mServiceState;

    /**
     * Each extra is read with an empty string as the fallback argument. The reads come before
     * showFragment so the getters already hold values once the fragment is on screen.
     */
    @Override
    protected void init() {
        mServiceId = getIntentExtraParam("intent_key_service_order_log_service_id", "");
        mToken = getIntentExtraParam("intent_key_service_order_log_token", "");
        mApplicationId = getIntentExtraParam("intent_key_service_order_log_application_id", "");
        mServiceState = getIntentExtraParam("intent_key_service_order_log_service_state", "");

        showFragment(ReviewMessageDetailFragment.class);
    }

    /**
     * 获取页面名称
     *
     * @return 名称
     */
    @Override
    public String getDefaultTitleText() {
        return "审核留言";
    }

    public String getServiceId() {
        return mServiceId;
    }

    public String getToken() {
        return mToken;
    }

    public String getApplicationId() {
        return mApplicationId;
    }

    public String getServiceState() {
        return mServiceState;
    }
}

/*
 * Hosts the upgrade step of the pending flow. init reads service state, product name and token
 * from extras and a SolvingProcessDetailModel from the intent, then shows SolvingUpgradeFragment.
 * The application id and service id getters read from the model and return an empty string when it
 * is null.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.jdmerchants.model.response.aftersale.model.SolvingProcessDetailModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.SolvingUpgradeFragment;

/**
 * 待处理-升级
 */
public class SolvingUpgradeActivity extends BasicTitleActivity {

    private SolvingProcessDetailModel mSolvingProcessDetailModel;
    /**
     * Starts as an empty string and is replaced by the token extra in init.
     */
    private String mToken = "";
    private String mProductName;
    private String mServiceState;

    @Override
    protected void init() {
        mServiceState = getIntentExtraParam("intent_key_solving_process_detail_service_state", "");
        mProductName = getIntentExtraParam("intent_key_solving_process_product_name", "");
        mToken = getIntentExtraParam("intent_key_solving_process_detail_token", "");

        // A new empty model is passed as the fallback argument. The getters still check for null.
        mSolvingProcessDetailModel = getIntentExtraParam("intent_key_solving_process_home_detail", new SolvingProcessDetailModel());

        showFragment(SolvingUpgradeFragment.class);
    }

    public String getToken() {
        return mToken;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getServiceState() {
        return mServiceState;
    }

    /**
     * Both id getters return an empty string if the model is null.
     */
    public String getApplicationId() {
        return mSolvingProcessDetailModel != null ? mSolvingProcessDetailModel.getApplicationId() : "";
    }

    public String getServiceId() {
        return mSolvingProcessDetailModel != null ? mSolvingProcessDetailModel.getServiceId() : "";
    }

    public SolvingProcessDetailModel getSolvingProcessDetailModel() {
        return mSolvingProcessDetailModel;
    }

    /**
     * 获取页面名称
     *
     * @return 名称
     */
    @Override
    public String getDefaultTitleText() {
        return "待处理-升级";
    }
}

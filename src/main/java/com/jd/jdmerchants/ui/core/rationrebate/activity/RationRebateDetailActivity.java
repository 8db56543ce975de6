/*
 * Opens the rebate confirmation screen: it records a page view, takes the rebate model passed in
 * the launching intent, and hands it to a detail fragment shown under a fixed title.
 */
package com.jd.jdmerchants.ui.core.rationrebate.activity;

import android.os.Bundle;

import com.jd.jdmerchants.model.response.rationrebate.model.RationRebateModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.rationrebate.fragment.RationRebateDetailFragment;
import com.jd.jdmerchants.utils.StatisticsManager;

public class RationRebateDetailActivity extends BasicTitleActivity {

    @Override
    protected void init() {
        StatisticsManager.sendPvStatistics(this, "JDMFinQuotaAffirmViewController");
        // The model arrives under the intent key and is re-put under the fragment's argument key;
        // when the extra is absent, null is the fallback passed on.
        RationRebateModel rebateModel = getIntentExtraParam("key_intent_ration_rebate_model", null);
        Bundle argumentBundle = new Bundle();
        argumentBundle.putSerializable("key_argument_ration_rebate_model",
                rebateModel);
        showFragment(RationRebateDetailFragment.class, argumentBundle);
    }

    @Override
    public String getDefaultTitleText() {
        return "返利确认函";
    }
}

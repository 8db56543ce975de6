/*
 * Hosts AfterSaleSearchFragment with the standard title bar hidden. It holds the service-state
 * filter received at launch so the fragment can read it back through getServiceState.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import android.view.View;

import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.AfterSaleSearchFragment;

public class AfterSaleSearchActivity extends BasicTitleActivity {
    private static final String TAG = "AfterSaleSearchActivity";
    private String mServiceState;

    @Override
    protected void init() {
        // With the title bar hidden, the empty text returned by getDefaultTitleText is never
        // shown.
        getDefaultTitle().setVisibility(View.GONE);

        mServiceState = getIntentExtraParam("intent_key_search_service_state", "");

        showFragment(AfterSaleSearchFragment.class);
    }

    public String getServiceState() {
        return mServiceState;
    }

    @Override
    public String getDefaultTitleText() {
        return "";
    }
}

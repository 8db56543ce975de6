/*
 * Hosts the pending-work list. It reads the service state the list was opened with and shows
 * SolvingProcessHomeFragment. The title bar gets two icons. The main one forwards to the
 * fragment's onReceiveTask. The extra one opens AfterSaleSearchActivity with the same service
 * state.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import android.os.Bundle;
import android.view.View;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.SolvingProcessHomeFragment;

/**
 * 待处理-列表页面
 */
public class SolvingProcessHomeActivity extends BasicTitleActivity {

    private static final String TAG = "ProcessHomeActivity";

    /**
     * Read from intent_key_home_state with an empty-string fallback argument.
     */
    private String mServiceState;//进入待处理时所带的服务单状态

    @Override
    protected void init() {

        // The listeners are registered before mServiceState is read. This works because the search
        // listener reads the field only when tapped, after init has finished.
        initSearchIcon();

        mServiceState = getIntentExtraParam("intent_key_home_state", "");

        showFragment(SolvingProcessHomeFragment.class);
    }

    public String getServiceState() {
        return mServiceState;
    }

    private void initSearchIcon() {
        // The primary right icon asks the fragment for a new task.
        mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_get_new_order));

        mTitle.setRightDrawableClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SolvingProcessHomeFragment) mFragment).onReceiveTask();
            }
        });

        mTitle.setRightExtDrawable(getResources().getDrawable(R.drawable.icon_search));
        mTitle.setRightExtDrawableClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Passes the list's entry service state on to the search screen.
                bundle.putString("intent_key_search_service_state", mServiceState);
                ActivityManager.getInstance().startActivity(SolvingProcessHomeActivity.this, AfterSaleSearchActivity.class, bundle);
            }
        });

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

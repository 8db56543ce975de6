/*
 * Hosts PlanToCheckOrderListFragment for one service status received at launch, and sets the title
 * and title-bar buttons according to that status. Status 10001 gets the title 待审核, a get-new-order
 * icon and a search icon in the extra slot; status 10005 gets 待客户反馈 and only a search icon. Each
 * button forwards to a method on the fragment. A missing status shows a dialog that finishes the
 * activity.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import android.text.TextUtils;
import android.view.View;

import com.jd.framework.utils.ActivityManager;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.PlanToCheckOrderListFragment;

import rx.functions.Action0;

public class PlanToCheckOrderListActivity extends BasicTitleActivity {

    /**
     * Starts as an empty string and is replaced in init. The fragment reads it through
     * getServiceStatus.
     */
    public String serviceStatus = "";

    @Override
    protected void init() {
        serviceStatus = getIntentExtraParam("intent_key_home_state", "");
        if (TextUtils.isEmpty(serviceStatus)) {
            showInfoDialog("异常", "获取订单状态失败！", new Action0() {
                @Override
                public void call() {
                    ActivityManager.getInstance().finishActivity(PlanToCheckOrderListActivity.this);
                }
            });
            // Returning here skips both the title setup and the fragment.
            return;
        }

        // Any other non-empty status passes both branches untouched: the fragment is still shown,
        // but no title text is set here and no buttons are added.
        if (serviceStatus.equals("10001")) {
            getDefaultTitle().setTitleText("待审核");
            mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_get_new_order));
            // These listeners require mFragment to be the PlanToCheckOrderListFragment shown at
            // the end of init.
            mTitle.setRightDrawableClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PlanToCheckOrderListFragment) mFragment).onGetNewOrderButtonClicked();
                }
            });
            mTitle.setRightExtDrawable(getResources().getDrawable(R.drawable.icon_search));
            mTitle.setRightExtDrawableClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PlanToCheckOrderListFragment) mFragment).onRightTitleButtonClicked();
                }
            });
        } else if (serviceStatus.equals("10005")) {
            getDefaultTitle().setTitleText("待客户反馈");
            mTitle.setRightDrawable(getResources().getDrawable(R.drawable.icon_search));
            mTitle.setRightDrawableClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PlanToCheckOrderListFragment) mFragment).onRightTitleButtonClicked();
                }
            });
        }


        showFragment(PlanToCheckOrderListFragment.class);
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    @Override
    public String getDefaultTitleText() {
        return "";
    }

}

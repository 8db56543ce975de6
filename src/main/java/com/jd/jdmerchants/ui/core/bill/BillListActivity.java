/*
 * Host activity for the bill list, which chooses one of two modes from the intent. If a
 * FetchBillConfirmListParams extra is present, it shows the confirm fragment and keeps the params
 * so the fragment can read them through getConfirmParams. Otherwise it shows the manage fragment
 * and adds a search icon that is forwarded to that fragment. Both modes send a page-view and a
 * click statistic.
 */
package com.jd.jdmerchants.ui.core.bill;

import android.view.View;

import com.jd.framework.base.activity.BaseTitleActivity;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.requestparams.bill.FetchBillConfirmListParams;
import com.jd.jdmerchants.utils.StatisticsManager;

public class BillListActivity extends BaseTitleActivity {

    FetchBillConfirmListParams params;

    @Override
    protected void init() {
        // Passing null as the default means a missing extra selects manage mode.
        params = getIntentExtraParam("extra_module_bill_request_params", null);
        String pageName;
        if (params != null) {
            setTitleText("结算单确认");
            showFragment(BillConfirmFragment.class);
            pageName = "JDMBillListViewController";
        } else {
            setTitleText("结算单管理");
            showFragment(BillManageFragment.class);
            pageName = "JDMBillManageViewController";
            getDefaultTitle().setRightDrawable(getResources().getDrawable(R.drawable.icon_search));
            // The click casts mFragment to BillManageFragment, which holds because this icon is
            // only added in manage mode.
            getDefaultTitle().setRightDrawableClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BillManageFragment) mFragment).onRightTitleButtonClicked();
                }
            });
        }

        //[流量统计]pv
        StatisticsManager.sendPvStatistics(this, pageName);

        //[流量统计]点击
        StatisticsManager.sendClickStatistics(this, "JDMerchants_201602244|21");
    }

    /**
     * Returns the field itself, so any change a fragment makes, such as setPage, is visible to
     * later callers.
     */
    public FetchBillConfirmListParams getConfirmParams() {
        return this.params;
    }

    /**
     * Left empty because init sets the real title for each mode.
     */
    @Override
    public String getDefaultTitleText() {
        return "";
    }

}

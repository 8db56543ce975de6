/*
 * Sales chart screen titled with a data-center caption. init takes a SaleChartDataModel from the
 * launching intent, keeps it for getModel and shows SaleDataChartFragment; when the model's item
 * list is empty it also shows an error dialog and asks ActivityManager to finish the screen.
 */
package com.jd.jdmerchants.ui.main.activity;

import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.jdmerchants.model.response.main.model.SaleChartDataModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.main.fragment.SaleDataChartFragment;

/**
 * 销售数据图表页
 */
public class SaleDataChartActivity extends BasicTitleActivity {

    private SaleChartDataModel model;

    @Override
    protected void init() {
        model = getIntentExtraParam("INTENT_SALE_DATA_CHART_CONTENT", null);
        if (CollectionUtil.isEmpty(model.getItems())) {
            showInfoDialog("错误", "数据异常，请稍后再试！");
            ActivityManager.getInstance().finishActivity(this);
        }
        showFragment(SaleDataChartFragment.class);
    }

    public SaleChartDataModel getModel() {
        return model;
    }

    @Override
    public String getDefaultTitleText() {
        return "数据中心";
    }
}

/*
 * Shows the goods contained in a service order. init takes a SolvingRefundPart1Response from the
 * intent, keeps its goods detail list and shows SolvingRefundPart1DetailFragment. That fragment
 * can read the list back through getDetailModelList.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundGoodsDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundPart1Response;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.SolvingRefundPart1DetailFragment;

import java.util.List;

/**
 * 服务单内商品详情展示的页面
 */
public class SolvingRefundPart1DetailActivity extends BasicTitleActivity {

    /**
     * Stays null when the response extra is missing, so callers of getDetailModelList must handle
     * null.
     */
    private List<SolvingRefundGoodsDetailModel> mDetailModelList;

    @Override
    protected void init() {

        SolvingRefundPart1Response refundPart1Response = getIntentExtraParam("INTENT_EXTRA_SOLVING_REFUND_PARAMS", null);
        // The list is taken only when a response arrived. Otherwise the field keeps its default of
        // null.
        if (refundPart1Response != null) {
            mDetailModelList = refundPart1Response.getGoodsDetailModelList();
        }

        showFragment(SolvingRefundPart1DetailFragment.class);
    }

    public List<SolvingRefundGoodsDetailModel> getDetailModelList() {
        return mDetailModelList;
    }

    /**
     * 获取页面名称
     *
     * @return 名称
     */
    @Override
    public String getDefaultTitleText() {
        return "服务单内商品详情";
    }

}

/*
 * Shows the goods in a service order for the replacement case. init takes a
 * SolvingReplaceDetailInfo from the intent, keeps its goods detail list and shows
 * SolvingReplaceDetailFragment. That fragment can read the list through getDetailModelList.
 */
package com.jd.jdmerchants.ui.core.aftersale.activity;

import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundGoodsDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingReplaceDetailInfo;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.core.aftersale.fragment.SolvingReplaceDetailFragment;

import java.util.List;

public class SolvingReplaceDetailActivity extends BasicTitleActivity {

    /**
     * Null unless the replace-detail extra was present.
     */
    private List<SolvingRefundGoodsDetailModel> mDetailModelList;

    @Override
    protected void init() {

        SolvingReplaceDetailInfo replaceDetailInfo = getIntentExtraParam("intent_key_intent_replace_detail", null);

        // The list is copied only when the info object exists. Otherwise the getter returns null.
        if (replaceDetailInfo != null) {
            mDetailModelList = replaceDetailInfo.getSolvingRefundGoodsDetailModelList();
        }

        showFragment(SolvingReplaceDetailFragment.class);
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

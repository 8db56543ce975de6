/*
 * Hosts CommodityQualificationDetailFragment and keeps the entry data for it. init reads a boolean
 * from the intent and uses it to store the "extra_module_item" extra as either a
 * MineCommodityHomeModel or a CommodityQualificationModel. The fragment reads the ids it needs
 * through the public getters, and each getter returns an empty string when its own model was not
 * the one loaded.
 */
package com.jd.jdmerchants.ui.core.commodityqulification;

import com.jd.framework.base.activity.BaseTitleActivity;
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityHomeModel;
import com.jd.jdmerchants.model.response.commodityqualification.model.CommodityQualificationModel;

public class CommodityQualificationDetailActivity extends BaseTitleActivity {

    private CommodityQualificationModel mCommodityQualificationModel;

    private MineCommodityHomeModel mMineCommodityHomeModel;

    private boolean isFromOwnCommdity;

    @Override
    protected void init() {
        //判断入口，普通入口，跳转标志为false；从我的商品入口进入，跳转标志为true
        isFromOwnCommdity = getIntentExtraParam("KEY_INTENT_CommodityQualification_FROM_OWN_COMMODITY", false);
        if (isFromOwnCommdity) {
            // The same key holds a different type on each path, so the flag must be read first.
            // init sets only one of the two model fields.
            mMineCommodityHomeModel = getIntentExtraParam("extra_module_item", null);
        } else {
            mCommodityQualificationModel = getIntentExtraParam("extra_module_item", null);
        }

        // The fragment is shown after the fields are set, because the fragment calls these getters
        // while building its adapter and its query.
        showFragment(CommodityQualificationDetailFragment.class);
    }

    @Override
    public String getDefaultTitleText() {
        return "商品资质";
    }

    /**
     * 获取商品资质进入详情的资质Id
     */
    public String getQualificationId() {
        if (mCommodityQualificationModel != null) {
            return mCommodityQualificationModel.getQualificationid();
        } else {
            return "";
        }
    }

    /**
     * 获取商品资质进入详情的statusId
     */
    public String getStatusId() {
        if (mCommodityQualificationModel != null) {
            return mCommodityQualificationModel.getStatusId();
        } else {
            return "";
        }
    }

    /**
     * 获取从我的商品进入详情的skuId
     */
    public String getSkuId() {
        if (mMineCommodityHomeModel != null) {
            return mMineCommodityHomeModel.getSkuid();
        } else {
            return "";
        }
    }

    /**
     * 返回是否是从我的商品进入的资质详情
     */
    public boolean getIsFromOwnCommodity() {
        return isFromOwnCommdity;
    }
}

/*
 * Holds one page of purchase order items from the skulist key plus the totalnum count, and passes
 * both through the BaseListWrapper getters unchanged. A missing totalnum leaves the int at 0, and
 * a missing skulist leaves getDataList returning null.
 */
package com.jd.jdmerchants.model.response.purchase.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.purchase.model.POCommodityModel;

import java.util.List;

/**
 * 采购单商品列表ListWrapper
 */
public class POCommodityListWrapper extends BaseListWrapper<POCommodityModel> {

    @SerializedName("totalnum")
    private int totalNum;
    @SerializedName("skulist")
    private List<POCommodityModel> skulist;

    @Override
    public int getTotalNum() {
        return totalNum;
    }

    @Override
    public List<POCommodityModel> getDataList() {
        return skulist;
    }
}

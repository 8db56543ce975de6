/*
 * Wraps a page of qualification rows. The total count arrives as a string and getTotalNum turns it
 * into an int, while getDataList hands back the list as deserialized.
 */
package com.jd.jdmerchants.model.response.commodityqualification.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.commodityqualification.model.CommodityQualificationModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class CommodityQualificationListWrapper extends BaseListWrapper<CommodityQualificationModel> {

    @SerializedName("totalnum")
    private String totalCount;

    @Override
    public int getTotalNum() {
        // A null, blank or non-numeric totalnum, or one too large for an int, is reported as 0
        // rather than thrown.
        int totalNum = 0;
        try {
            totalNum = Integer.parseInt(totalCount);
        } catch (Exception e) {
            totalNum = 0;
        }
        return totalNum;
    }

    @SerializedName("list")
    private List<CommodityQualificationModel> mCommodityQualificationModel;

    @Override
    public List<CommodityQualificationModel> getDataList() {
        return mCommodityQualificationModel;
    }

}

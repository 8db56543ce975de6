/*
 * Holds one page of qualification detail entries together with a total count, a rejection reason
 * and a qualification id, all mapped from JSON. It meets the BaseListWrapper contract by parsing
 * the string total into an int and returning the deserialized list unchanged.
 */
package com.jd.jdmerchants.model.response.commodityqualification.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.commodityqualification.model.CommodityQualificationDetailModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class CommodityQualificationDetailListWrapper extends BaseListWrapper<CommodityQualificationDetailModel> {

    @SerializedName("totalnum")
    private String totalCount;

    @SerializedName("rejectreason")
    private String rejectreason = "";

    public String getRejectreason() {
        return rejectreason;
    }

    @Override
    public int getTotalNum() {
        // Integer.parseInt throws on null, empty or non-numeric text such as "12a", and on values
        // beyond the int range. Any such failure yields 0 here instead of propagating.
        int totalNum = 0;
        try {
            totalNum = Integer.parseInt(totalCount);
        } catch (Exception e) {
            totalNum = 0;
        }
        return totalNum;
    }

    @SerializedName("qualificationid")
    private String qualificationid;

    @SerializedName("list")
    private List<CommodityQualificationDetailModel> mCommodityQualificationDetailModel;

    @Override
    public List<CommodityQualificationDetailModel> getDataList() {
        // Stays null when the response carries no list key.
        return mCommodityQualificationDetailModel;
    }

}

/*
 * Maps the servicelist array of an after-sale home response into AfterSaleHomeModel items and
 * hands them to generic list code through getDataList, with getTotalNum fixed at 0.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleHomeModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class AfterSaleHomeListWrapper extends BaseListWrapper<AfterSaleHomeModel> {
    @SerializedName("servicelist")
    private List<AfterSaleHomeModel> mAfterSaleHomeModelList;
    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public List<AfterSaleHomeModel> getDataList() {
        return mAfterSaleHomeModelList;
    }
}

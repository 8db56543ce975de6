/*
 * Reads the servicememohislist array into AfterSaleRemarkModel items for generic list handling. No
 * total is carried, so getTotalNum always returns 0.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleRemarkModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class AfterSaleRemarkListWrapper extends BaseListWrapper<AfterSaleRemarkModel> {

    @SerializedName("servicememohislist")
    private List<AfterSaleRemarkModel> list;

    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public List<AfterSaleRemarkModel> getDataList() {
        return list;
    }
}

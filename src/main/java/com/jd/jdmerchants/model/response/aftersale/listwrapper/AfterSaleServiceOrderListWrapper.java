/*
 * Wraps a paged after-sale service order list. Unlike most wrappers here, the total comes from the
 * response's tasknum key, so getTotalNum reports the server's count rather than 0 or the list
 * size.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleServiceOrderModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class AfterSaleServiceOrderListWrapper extends BaseListWrapper<AfterSaleServiceOrderModel> {

    @SerializedName("tasknum")
    private int totalNum;

    @SerializedName("tasklist")
    private List<AfterSaleServiceOrderModel> serviceOrderList;

    @Override
    public int getTotalNum() {
        return this.totalNum;
    }

    @Override
    public List<AfterSaleServiceOrderModel> getDataList() {
        return this.serviceOrderList;
    }
}

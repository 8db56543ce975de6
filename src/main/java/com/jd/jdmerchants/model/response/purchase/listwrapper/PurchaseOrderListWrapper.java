/*
 * Holds one page of purchase orders from polist, together with the server's totalnum and curtime.
 * getTotalNum and getDataList fulfil the BaseListWrapper contract, and getCurTime returns the time
 * as unparsed text.
 */
package com.jd.jdmerchants.model.response.purchase.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.purchase.model.PurchaseOrderModel;

import java.util.List;

/**
 * 采购单列表ListWrapper
 */

public class PurchaseOrderListWrapper extends BaseListWrapper<PurchaseOrderModel> {

    @SerializedName("polist")
    private List<PurchaseOrderModel> list;
    /**
     * Read directly as an int, whereas the payable bill wrapper receives its total as a string and
     * converts it.
     */
    @SerializedName("totalnum")
    private int totalNum;
    @SerializedName("curtime")
    private String curTime;

    @Override
    public int getTotalNum() {
        return totalNum;
    }

    @Override
    public List<PurchaseOrderModel> getDataList() {
        return list;
    }

    public String getCurTime() {
        return curTime;
    }
}

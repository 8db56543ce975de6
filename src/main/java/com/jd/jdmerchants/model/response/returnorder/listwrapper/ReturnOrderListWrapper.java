/*
 * Holds one page of return orders that Gson fills from a "list" array and a "totalnum" integer. It
 * hands them out through the two BaseListWrapper accessors. The two setters let code build a page
 * without going through JSON.
 */
package com.jd.jdmerchants.model.response.returnorder.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.returnorder.model.ReturnOrderModel;

import java.util.List;

/**
 * 退货单列表
 */
public class ReturnOrderListWrapper extends BaseListWrapper<ReturnOrderModel> {

    @SerializedName("list")
    private List<ReturnOrderModel> orderList;

    @SerializedName("totalnum")
    private int totalNum;


    @Override
    public List<ReturnOrderModel> getDataList() {
        // Null when the response has no "list" key, because Gson leaves absent fields at their
        // default.
        return orderList;
    }

    @Override
    public int getTotalNum() {
        // Read straight from "totalnum" as an int, so a missing key gives 0.
        return totalNum;
    }


    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setOrderList(List<ReturnOrderModel> orderList) {
        this.orderList = orderList;
    }
}

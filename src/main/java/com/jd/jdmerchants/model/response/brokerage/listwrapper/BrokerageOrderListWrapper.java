/*
 * Gson wrapper for one page of brokerage orders. The totalnum key gives the overall count and
 * finlist gives the orders in this response, both read through the BaseListWrapper accessors.
 */
package com.jd.jdmerchants.model.response.brokerage.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.brokerage.model.BrokerageOrderModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class BrokerageOrderListWrapper extends BaseListWrapper<BrokerageOrderModel> {
    /**
     * Because it is a primitive int, it stays 0 when the key is absent.
     */
    @SerializedName("totalnum")
    private int totalNum;
    @SerializedName("finlist")
    private List<BrokerageOrderModel> brokerageOrderList;

    @Override
    public int getTotalNum() {
        return totalNum;
    }

    @Override
    public List<BrokerageOrderModel> getDataList() {
        return brokerageOrderList;
    }
}

/*
 * Wraps one page of purchase search results: the polist array of rows plus the server's total
 * count, current time and provider type, exposed to list code through the BaseListWrapper getters.
 */
package com.jd.jdmerchants.model.response.purchasesearch.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.purchasesearch.PurchaseOrderSearchModel;

import java.util.List;

/**
 * 采购查询
 */
public class PurchaseOrderSearchListWrapper extends BaseListWrapper<PurchaseOrderSearchModel> {

    /**
     * 当前时间
     */
    @SerializedName("curtime")
    private String curTime;

    @SerializedName("totalnum")
    private int totalNum;

    /**
     * 供货方类型
     */
    @SerializedName("providertype")
    private String providerType;

    /**
     * {
     "poid": "123456",
     "poprice": "2019.8",
     "odertime": "2019-01-02 12:03:04",
     "odercity": "成都",
     "typenum": "10",
     "period": "10",
     "receiver": "收件人",
     "recaddress": "地址",
     "recphone": "173***"
     },
     */
    @SerializedName("polist")
    private List<PurchaseOrderSearchModel> list;

    /**
     * Reports the server-sent totalnum, not the size of the current page; it stays 0 when the key
     * is absent.
     */
    @Override
    public int getTotalNum() {
        return totalNum;
    }

    /**
     * Returns the deserialized polist, which is null if the response omits that key.
     */
    @Override
    public List<PurchaseOrderSearchModel> getDataList() {
        return list;
    }

    public String getCurTime() {
        return curTime;
    }

    public String getProviderType() {
        return providerType;
    }
}

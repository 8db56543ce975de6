/*
 * Carries the count of overdue unfinished work orders, which Gson reads from waringtotal.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 超时未完成工单接口的结果类.
 */
public class AfterSaleOverTimeNumModel extends BaseModel {
    /**
     * The field is public and also exposed through the getter; a missing key leaves the 0 default.
     */
    @SerializedName("waringtotal")
    public int waringtotal = 0;

    public int getWaringtotal() {
        return waringtotal;
    }
}

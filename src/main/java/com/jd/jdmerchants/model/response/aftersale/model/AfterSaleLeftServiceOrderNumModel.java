/*
 * Carries the count of remaining service work orders, which Gson reads from lefttotal.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 剩余服务工单数量的结果类.
 */
public class AfterSaleLeftServiceOrderNumModel extends BaseModel {
    /**
     * The field is an int, so a missing lefttotal key leaves 0.
     */
    @SerializedName("lefttotal")
    private int num;

    public int getNum() {
        return num;
    }
}

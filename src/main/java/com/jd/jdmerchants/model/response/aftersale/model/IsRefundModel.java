/*
 * Carries the isrefund value that Gson reads as a string; the class only stores it and returns it
 * unchanged, leaving any meaning to its callers.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 判断是否展示退款页面截图
 */
public class IsRefundModel extends BaseModel{

    @SerializedName("isrefund")
    private String isRefund;

    public IsRefundModel(String isRefund) {
        this.isRefund = isRefund;
    }

    public String getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(String isRefund) {
        this.isRefund = isRefund;
    }
}

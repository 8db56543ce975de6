/*
 * Carries the remaining task count from lefttotal, the same key AfterSaleLeftServiceOrderNumModel
 * reads, exposed here as getLeftTaskNum.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 剩余服务工单数量的结果类.
 */
public class AfterSaleTaskModel extends BaseModel {
    /**
     * A missing lefttotal key leaves the int at 0.
     */
    @SerializedName("lefttotal")
    private int num;

    public int getLeftTaskNum() {
        return num;
    }
}

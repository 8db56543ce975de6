/*
 * Describes one service work order as Gson fills it: ids, token, product name and id, time,
 * customer hope, application id, total count and a gift marker. The class has getters only, so
 * values come solely from deserialization, and isGift turns the skutype string into a boolean.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 具体服务工单信息结果类
 */
public class AfterSaleServiceOrderModel extends BaseModel {

    // 工单id
    @SerializedName("serviceid")
    private String serviceId;

    // 订单id
    @SerializedName("orderid")
    private String orderId;

    // 访问用的token
    @SerializedName("token")
    private String token;

    // 货品名称
    @SerializedName("skuname")
    private String productName;

    // 货品id
    @SerializedName("skuid")
    private String productId;

    // 申请的服务时间
    @SerializedName("time")
    private String time;

    // 客户期望
    @SerializedName("hope")
    private String hope;

    // 申请单编号
    @SerializedName("applicationid")
    private String applyOrderId;

    // 申请单总个数
    @SerializedName("servicetotal")
    private int orderTotalNum;

    // 是否为赠品 1是赠品，0是卖品
    @SerializedName("skutype")
    private String isGift;

    public String getServiceId() {
        return serviceId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getToken() {
        return token;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductId() {
        return productId;
    }

    public String getTime() {
        return time;
    }

    public String getHope() {
        return hope;
    }

    public String getApplyOrderId() {
        return applyOrderId;
    }

    /**
     * The total is an int, so a missing servicetotal key yields 0.
     */
    public int getOrderTotalNum() {
        return orderTotalNum;
    }

    /**
     * Returns true only when skutype is exactly "1"; null, "", "0" or any other text gives false.
     * The TextUtils.isEmpty check keeps a null value from reaching equals.
     */
    public Boolean isGift() {
        return !TextUtils.isEmpty(isGift) && isGift.equals("1");
    }
}

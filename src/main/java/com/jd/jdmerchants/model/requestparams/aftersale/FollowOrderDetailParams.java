/*
 * Carries an order number and a service number for a follow-up order detail request, serialized
 * under the keys orderid and serviceid.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * 跟进订单详情接口请求参数实体类
 */
public class FollowOrderDetailParams extends BaseParams{

    /**
     * 订单号
     */
    @SerializedName("orderid")
    private String orderId;


    /**
     * 服务单号
     */
    @SerializedName("serviceid")
    private String serviceId;

    /**
     * Takes the order id before the service id; both are Strings, so a swapped call still
     * compiles.
     */
    public FollowOrderDetailParams(String orderId, String serviceId) {
        this.orderId = orderId;
        this.serviceId = serviceId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}

/*
 * Bundles the shipping details for one purchase order: the order number, the courier's id, name
 * and phone, the package count and the waybill number. The constructor fills all six fields, and
 * each field has a getter and setter for later changes. With Gson, each field is written under the
 * lowercase key in its annotation, such as orderno or shipno.
 */
package com.jd.jdmerchants.model.requestparams.vendormanage;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * 导入发货单参数
 * 
 */
public class VendorShipDeliveryParams extends BaseParams {

    /**
     * 采购单号
     */
    @SerializedName("orderno")
    private String orderNo;

    /**
     * 快递公司id
     */
    @SerializedName("expressid")
    private String expressId;
    /**
     * 快递公司名称
     */
    @SerializedName("expressname")
    private String expressName;
    /**
     * 包裹数
     */
    @SerializedName("packagenum")
    private String packageNum;
    /**
     * 运单编号
     */
    @SerializedName("shipno")
    private String shipNo;
    /**
     * 快递公司电话
     */
    @SerializedName("expressphone")
    private String expressPhone;

    /**
     * @param orderNo 采购单号
     * @param expressId 快递公司ID
     * @param expressName 快递公司名称
     * @param packageNum 包裹数
     * @param shipNo 运单号
     * @param expressPhone 快递公司电话
     */
    public VendorShipDeliveryParams(String orderNo, String expressId, String expressName,
            String packageNum, String shipNo, String expressPhone) {
        // Calls the superclass's no-argument constructor, then stores all six values unchecked, so
        // empty or null text is passed through as it is.
        super();
        this.orderNo = orderNo;
        this.expressId = expressId;
        this.expressName = expressName;
        // The package count is a String, so "3" is written by Gson as the JSON string "3", not the
        // number 3.
        this.packageNum = packageNum;
        this.shipNo = shipNo;
        this.expressPhone = expressPhone;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getExpressId() {
        return expressId;
    }

    public void setExpressId(String expressId) {
        this.expressId = expressId;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getPackageNum() {
        return packageNum;
    }

    public void setPackageNum(String packageNum) {
        this.packageNum = packageNum;
    }

    public String getShipNo() {
        return shipNo;
    }

    public void setShipNo(String shipNo) {
        this.shipNo = shipNo;
    }

    public String getExpressPhone() {
        return expressPhone;
    }

    public void setExpressPhone(String expressPhone) {
        this.expressPhone = expressPhone;
    }

}

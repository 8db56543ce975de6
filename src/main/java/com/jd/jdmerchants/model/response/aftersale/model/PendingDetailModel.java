/*
 * Holds the detail of one pending after-sale application as Gson reads it from JSON: identifiers,
 * review status, registration data, descriptive text and a nested list of commodities. Each field
 * maps to a lowercase key through @SerializedName and is exposed by a plain getter and setter,
 * with no checks or conversions. Most string fields start as empty strings, while orderId,
 * originOrderId and commoditylist start as null, so callers should expect null from those three.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

import java.util.ArrayList;

public class PendingDetailModel extends BaseModel {

    /**
     * 申请单号
     */
    @SerializedName("applicationid")
    private String applicationId="";

    /**
     * 订单号
     */
    @SerializedName("orderid")
    private String orderId;

    /**
     * 源订单号
     */
    @SerializedName("srcorderid")
    private String originOrderId;

    /**
     * 服务单号
     */
    @SerializedName("serviceid")
    private String serviceId="";

    /**
     * Sku编号
     */
    @SerializedName("skuid")
    private String skuId="";

    /**
     * 审核状态
     */
    @SerializedName("reviewtype")
    private String reviewType="";

    /**
     * 审核结果
     */
    @SerializedName("reviewresult")
    private String reviewResult="";

    /**
     * 状态值
     */
    @SerializedName("state")
    private String state="";

    /**
     * 审核备注
     */
    @SerializedName("reviewremark")
    private String reviewRemark="";

    /**
     * 申请单注册类型
     */
    @SerializedName("regtype")
    private String registerType="";

    /**
     * Mapped from the key pack; no code here gives the value a meaning, so it passes through as
     * text.
     */
    @SerializedName("pack")
    private String pack="";

    /**
     * 功能
     */
    @SerializedName("func")
    private String func="";

    /**
     * 功能属性
     */
    @SerializedName("feature")
    private String feature="";

    /**
     * 补充信息
     */
    @SerializedName("remark")
    private String remark="";

    /**
     * 发票类型名称
     */
    @SerializedName("invoincetypename")
    private String invoiceTypeName="";

    /**
     * Mapped from the key warename, separate from the commodity names held in commoditylist.
     */
    @SerializedName("warename")
    private String warename="";

    /**
     * 商品明细
     */
    @SerializedName("commoditylist")
    private ArrayList<Commodity> commoditylist;

    /**
     * Returns "" rather than null when the object was built through the default constructor and no
     * value has been set.
     */
    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * Unlike most fields, orderId has no default, so this returns null until a value is set.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getReviewType() {
        return reviewType;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    public String getReviewResult() {
        return reviewResult;
    }

    public void setReviewResult(String reviewResult) {
        this.reviewResult = reviewResult;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getReviewRemark() {
        return reviewRemark;
    }

    public void setReviewRemark(String reviewRemark) {
        this.reviewRemark = reviewRemark;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getWarename() {
        return warename;
    }

    public void setWarename(String warename) {
        this.warename = warename;
    }

    /**
     * originOrderId also has no default and reads null until set; it is a separate field from
     * orderId.
     */
    public String getOriginOrderId() {
        return originOrderId;
    }

    public void setOriginOrderId(String originOrderId) {
        this.originOrderId = originOrderId;
    }

    /**
     * Returns the stored list reference, so changes made through it show up in this model; it is
     * null when the key was absent.
     */
    public ArrayList<Commodity> getCommoditylist() {
        return commoditylist;
    }

    public void setCommoditylist(ArrayList<Commodity> commoditylist) {
        this.commoditylist = commoditylist;
    }

    public static class Commodity extends BaseModel{

        private String barcode;
        private String commodityname;
        private String commodityno;
        private String commoditytype;

        /**
         * All four getters return null when the matching key is missing from the row.
         */
        public String getCommodityname() {
            return commodityname;
        }

        public String getCommodityno() {
            return commodityno;
        }

        public String getBarcode() {
            return barcode;
        }

        public String getCommoditytype() {
            return commoditytype;
        }

    }
}

/*
 * Holds one purchase order row that Gson deserializes from a purchase search response, with each
 * field bound to its wire key by @SerializedName. Most getters return the stored string unchanged.
 * Two getters transform the value on read: the order time passes through the inherited formatDate,
 * and the receiver phone passes through EncryptUtils.decryptToString. The fields therefore always
 * keep the raw wire values, and the conversion runs again on every call. A handful of fields
 * (purchaser, status, storage time, category, inbound count, provider type) also have setters, so
 * callers can fill or overwrite them after parsing.
 */
package com.jd.jdmerchants.model.response.purchasesearch;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.utils.EncryptUtils;

/**
 * 采购查询
 */

public class PurchaseOrderSearchModel extends BaseModel {

    /**
     * 国内现货
     */
    public static final String TYPE_BOOK = "0";

    /**
     * 有可用信息
     */
    public static final int AVAILABLE = 0;

    /**
     * 无可用库存信息
     */
    public static final int NOAVAILABLE = 1;

    /**
     * "poid": "123456",
     */
    @SerializedName("poid")
    private String poId;

    /**
     * 采购金额
     * <p>
     * "poprice": "2019.8"
     */
    @SerializedName("poprice")
    private String poPrice;

    /**
     * 订单时间
     * <p>
     * "odertime": "2019-01-02 12:03:04"
     */
    @SerializedName("odertime")
    private String orderTime;

    /**
     * 订单城市ID
     * <p>
     * "odercityid": "1"
     */
    @SerializedName("odercityid")
    private String oderCityId;

    /**
     * 城市（运送城市）
     *
     * "odercity": "城市名"
     */
    @SerializedName("odercity")
    private String oderCity;

    /**
     *"typenum": "10",
     */
    @SerializedName("typenum")
    private String typeNum;

    /**
     * 账期
     * <p>
     * "period": "10"
     */
    @SerializedName("period")
    private String period;

    /**
     * 接收者
     * <p>
     * "receiver": "收件人"
     */
    @SerializedName("receiver")
    private String receiver;

    /**
     * 接收电话（加密）
     * <p>
     * "recphone": "173***"
     */
    @SerializedName("recphone")
    private String recPhone;

    /**
     * 接收地址
     * <p>
     * "recaddress": "地址"
     */
    @SerializedName("recaddress")
    private String recAddress;

    /**
     * "potype": 0,
     */
    @SerializedName("potype")
    private int poType;

    /**
     * 采购员
     */
    @SerializedName("purchaser")
    private String purchaser;

    /**
     * 订单状态
     */
    @SerializedName("orderstatus")
    private String orderStatus;

    /**
     * 入库时间
     */
    @SerializedName("storagetime")
    private String storageTime;

    /**
     * 一级品类
     */
    @SerializedName("category")
    private String category;

    /**
     * 入库数量
     */
    @SerializedName("ins")
    private String ins;

    /**
     * 供货方类型
     */
    private String providerType;

    public String getPoId() {
        return poId;
    }

    public String getPoPrice() {
        return poPrice;
    }

    public String getOrderTime() {
        // Returns the result of the inherited formatDate applied to the raw odertime string, not
        // the stored text itself, so the exact wire value cannot be read through this getter.
        return formatDate(this.orderTime);
    }

    public String getOderCityId() {
        return oderCityId;
    }

    /**
     * Reads the same odercity field as getOderCity further down; both names return one value.
     */
    public String getOrderCity() {
        return oderCity;
    }

    public String getTypeNum() {
        return typeNum;
    }

    public String getPeriod() {
        return period;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getRecPhone() {
        // The field keeps the phone exactly as received; decryption through
        // EncryptUtils.decryptToString happens here on each call, so repeated calls repeat the
        // work.
        return EncryptUtils.decryptToString(recPhone);
    }

    public String getRecAddress() {
        return recAddress;
    }

    /**
     * Returns the raw potype number with no mapping; 0 is what an absent key leaves in this int
     * field.
     */
    public int getPoType() {
        return poType;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public void setPurchaser(String purchaser) {
        this.purchaser = purchaser;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getStorageTime() {
        return storageTime;
    }

    public void setStorageTime(String storageTime) {
        this.storageTime = storageTime;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIns() {
        return ins;
    }

    public void setIns(String ins) {
        this.ins = ins;
    }

    /**
     * Same field as getOrderCity, so the two getters cannot diverge.
     */
    public String getOderCity() {
        return oderCity;
    }

    public String getProviderType() {
        return providerType;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }
}

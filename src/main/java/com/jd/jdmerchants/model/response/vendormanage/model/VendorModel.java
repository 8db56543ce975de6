/*
 * Holds one vendor order that Gson parses from JSON, with each field bound to its response key by
 * @SerializedName. Every scalar value is kept as a String, including counts, amounts and status
 * codes, so the refund and status constants are text codes to compare with equals. Two lists carry
 * the order's SKU lines and its express options. Identity is the order number alone: equals and
 * hashCode both read orderNo, and hasAlreadyJdDelivery reports whether an express code has been
 * chosen.
 */
package com.jd.jdmerchants.model.response.vendormanage.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

import java.util.List;

public class VendorModel extends BaseModel {
    /**
     * These codes are Strings, so "0".equals(value) matches REFUND_TYPE_NONE but "00" would not.
     */
    public static final String REFUND_TYPE_NONE = "0";//无售后
    public static final String REFUND_TYPE_BEFORE_SALE = "1";//售前
    public static final String REFUND_TYPE_AFTER_SALE = "2";//售后

    //订单号
    @SerializedName("orderno")
    private String orderNo;

    //订单状态
    @SerializedName("orderstatus")
    private String orderStatus;

    public static final String STATUS_STOCK = "7";//现货
    public static final String STATUS_DELIVERY = "10";//在途
    public static final String STATUS_REFUND_1 = "22";//可以拒收的状态
    public static final String STATUS_REFUND_2 = "29";

    //订单状态ID
    @SerializedName("orderstatusid")
    private String orderStatusId;

    //收货地址
    @SerializedName("shipaddress")
    private String shipAddress;

    /**
     * This field has a getter but no setter, so its value comes from the totalnum key; callers
     * must parse the String before doing arithmetic.
     */
    @SerializedName("totalnum")
    private String totalCount;

    //商品总件数
    @SerializedName("commoditynum")
    private String commodityCount;

    //订单总价
    @SerializedName("purchaseamount")
    private String totalAmount = "";

    //客户留言
    @SerializedName("sellerremark")
    private String sellerRemark;

    //查看是否售后
    @SerializedName("refundflag")
    private String refundFlag;

    /**
     * Returned unparsed by getLeftDays, so an unset value reads as null rather than zero.
     */
    @SerializedName("leftdays")
    private String leftDays;

    //快递单号
    @SerializedName("shipno")
    private String shipNo;
    //包裹数目
    @SerializedName("selectedpacknum")
    private String selectedPackNum;
    //指定快递名称
    @SerializedName("selectedexpressname")
    private String selectedExpressName;
    //指定快递id
    @SerializedName("selectedexpressid")
    private String selectedExpressId;
    //指定快递code
    @SerializedName("selectedexpresscode")
    private String selectedExpressCode;

    //客户电话
    @SerializedName("phone")
    private String phone;
    //申请日期
    @SerializedName("applydate")
    private String applyDate;
    //申请原因
    @SerializedName("applyreason")
    private String applyReason;
    //京东账号
    @SerializedName("account")
    private String account;
    //已退金额
    @SerializedName("refund")
    private String refund;
    //ReviewID
    @SerializedName("reviewid")
    private String reviewId;

    //是否jd配送
    @SerializedName("isjddelivery")
    private String isJdDelivery;

    //sku list
    @SerializedName("skulist")
    private List<VendorSkuModel> mVendorSkuModelList;

    //jd快递
    @SerializedName("expresslist")
    private List<VendorExpressModel> mVendorExpressModelList;

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * orderNo is the identity key for equals and hashCode, so changing it while the model sits in
     * a HashSet or HashMap leaves it under its old hash.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusId() {
        return orderStatusId;
    }

    public void setOrderStatusId(String orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public String getShipAddress() {
        return shipAddress;
    }

    public void setShipAddress(String shipAddress) {
        this.shipAddress = shipAddress;
    }

    public String getLeftDays() {
        return leftDays;
    }

    public void setLeftDays(String leftDays) {
        this.leftDays = leftDays;
    }

    public String getShipNo() {
        return shipNo;
    }

    public void setShipNo(String shipNo) {
        this.shipNo = shipNo;
    }


    /**
     * There is no matching setter, so changing the choice through setSelectedExpressId and
     * setSelectedExpressCode leaves this name as parsed.
     */
    public String getSelectedExpressName() {
        return selectedExpressName;
    }

    public String getSelectedPackNum() {
        return selectedPackNum;
    }

    public void setSelectedPackNum(String selectedPackNum) {
        this.selectedPackNum = selectedPackNum;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    /**
     * Returns the held list itself rather than a copy, so changes through it reach every holder of
     * this model; it is null when skulist was never set.
     */
    public List<VendorSkuModel> getVendorSkuModelList() {
        return mVendorSkuModelList;
    }

    public void setVendorSkuModelList(List<VendorSkuModel> mVendorSkuModelList) {
        this.mVendorSkuModelList = mVendorSkuModelList;
    }

    public List<VendorExpressModel> getVendorExpressModelList() {
        return mVendorExpressModelList;
    }

    public void setVendorExpressModelList(List<VendorExpressModel> mVendorExpressModelList) {
        this.mVendorExpressModelList = mVendorExpressModelList;
    }

    public String getSelectedExpressId() {
        return selectedExpressId;
    }

    public void setSelectedExpressId(String selectedExpressId) {
        this.selectedExpressId = selectedExpressId;
    }


    public String getApplyDate() {
        return applyDate;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public String getAccount() {
        return account;
    }

    public String getRefund() {
        return refund;
    }

    public String getReviewId() {
        return reviewId;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getCommodityCount() {
        return commodityCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getSellerRemark() {
        return sellerRemark;
    }

    public String getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(String refundFlag) {
        this.refundFlag = refundFlag;
    }

    public String getSelectedExpressCode() {
        return selectedExpressCode;
    }

    public void setSelectedExpressCode(String selectedExpressCode) {
        this.selectedExpressCode = selectedExpressCode;
    }

    public String getIsJdDelivery() {
        return isJdDelivery;
    }

    public void setIsJdDelivery(String isJdDelivery) {
        this.isJdDelivery = isJdDelivery;
    }

    /**
     * Only orderNo is compared, so two models with the same order number are equal even if other
     * fields differ. Null or another type fails instanceof and gives false; a null orderNo throws
     * NullPointerException once obj is a different VendorModel.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VendorModel)) {
            return false;
        }
        return orderNo.equals(((VendorModel) obj).orderNo);
    }

    /**
     * Matches equals because both read only orderNo; a null orderNo throws here, so set it before
     * using a hashed collection.
     */
    @Override
    public int hashCode() {
        return orderNo.hashCode();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so this is true only for a code of at least one
     * character; isJdDelivery and the express list are not consulted.
     */
    public boolean hasAlreadyJdDelivery() {
        return !TextUtils.isEmpty(getSelectedExpressCode());
    }
}

/*
 * Holds the data returned when asking which goods can be replaced: application, service and order
 * ids, the receiver's name, phone and address, a list of address entries, the goods list and
 * values needed when submitting. Gson fills the fields from their JSON keys. No constructor is
 * declared, so the implicit one runs the "" initializers and absent keys stay empty, except the
 * two lists and srcOrderId, which stay null. The phone getter is the only accessor that transforms
 * its value, decrypting the stored text on every call.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.utils.EncryptUtils;

import java.util.List;

/**
 * 获取可替换商品返回的数据，较冗长
 */
public class SolvingReplaceDetailInfo extends BaseModel{

    //申请ID
    @SerializedName("applicationid")
    private String applicationId = "";
    //服务ID
    @SerializedName("serviceid")
    private String serviceId = "";
    //申请人
    @SerializedName("applicant")
    private String applicant = "";
    /** 收货信息-收货人信息 **/
    //收货人
    @SerializedName("name")
    private String name = "";
    //联系方式
    @SerializedName("phone")
    private String phone = "";
    //前台展示，形如：北京 北京市 东城区 安定门外街道
    @SerializedName("addressdetail")
    private String addressDetail = "";
    /**
     * Address entries from "addresslist"; null when the key is missing.
     */
    @SerializedName("addresslist")
    private List<SolvingReplaceAddressModel> mReplaceAddressModelList;

    //商品信息——商品详情
    @SerializedName("commoditylist")
    private List<SolvingRefundGoodsDetailModel> mSolvingRefundGoodsDetailModelList;
    /** 提交时需要 **/
    //客户京东帐号
    @SerializedName("customerpin")
    private String customerPin = "";
    //默认换出数
    @SerializedName("defaultreplacenum")
    private String defaultReplaceNum = "";
    //订单ID
    @SerializedName("orderid")
    private String orderId = "";
    /**
     * The key here is lower-case "showpickfreight", while the refund response reads the same-named
     * field from "showPickfreight".
     */
    @SerializedName("showpickfreight")
    private String showPickFreight ="";
    /**
     * No initializer, so this one is null rather than "" when absent.
     */
    @SerializedName("srcorderid")
    private String srcOrderId;

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Returns the held list itself; its elements are the same goods model type the refund response
     * uses.
     */
    public List<SolvingRefundGoodsDetailModel> getSolvingRefundGoodsDetailModelList() {
        return mSolvingRefundGoodsDetailModelList;
    }

    public void setSolvingRefundGoodsDetailModelList(List<SolvingRefundGoodsDetailModel> mSolvingRefundGoodsDetailModelList) {
        this.mSolvingRefundGoodsDetailModelList = mSolvingRefundGoodsDetailModelList;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Decrypts the stored phone through EncryptUtils each time it is read, so the field keeps the
     * text as received and repeated calls repeat the work.
     */
    public String getPhone() {
        return EncryptUtils.decryptToString(phone);
    }

    /**
     * Stores the value as given without encrypting it; a later getPhone call runs decryption on
     * whatever was set.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public List<SolvingReplaceAddressModel> getReplaceAddressModelList() {
        return mReplaceAddressModelList;
    }

    public void setReplaceAddressModelList(List<SolvingReplaceAddressModel> mReplaceAddressModelList) {
        this.mReplaceAddressModelList = mReplaceAddressModelList;
    }

    public String getCustomerPin() {
        return customerPin;
    }

    public void setCustomerPin(String customerPin) {
        this.customerPin = customerPin;
    }

    public String getDefaultReplaceNum() {
        return defaultReplaceNum;
    }

    public void setDefaultReplaceNum(String defaultReplaceNum) {
        this.defaultReplaceNum = defaultReplaceNum;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShowPickFreight() {
        return showPickFreight;
    }

    public void setShowPickFreight(String showPickFreight) {
        this.showPickFreight = showPickFreight;
    }

  public String getSrcOrderId() {
    return srcOrderId;
  }

  public void setSrcOrderId(String srcOrderId) {
    this.srcOrderId = srcOrderId;
  }
}

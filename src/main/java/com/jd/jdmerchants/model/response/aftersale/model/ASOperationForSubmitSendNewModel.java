/*
 * Holds the values of a submission: contact name and phone, a levelled customer address list with
 * its text parts, a remark, a device account, the product id and name, a service total, an ins
 * value and a gift list, each mapped by Gson to its @SerializedName key. Unlike the other
 * submission models here it has no yes/no options. getCustomerAddressWithLevel is its only method
 * beyond the accessors and toString.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.utils.CollectionUtil;

import java.util.List;

public class ASOperationForSubmitSendNewModel extends BaseASOperationForSubmitModel {
    // 手机号
    @SerializedName("phone")
    private String phone;

    // 客户地址信息
    @SerializedName("address")
    private List<ASOperationExistsInfoModel.CustomerAddress> customerAddress;

    // 省市区名称
    @SerializedName("addressname")
    private String addressName;

    // 街道地址
    @SerializedName("street")
    private String street;

    // 地址明细
    @SerializedName("addressdetail")
    private String addressDetail;

    // 原因备注
    @SerializedName("remark")
    private String remark;

    // 设备账号
    @SerializedName("useraccount")
    private String useraccount;

    // 姓名
    @SerializedName("name")
    private String name;


    // 	商品id
    @SerializedName("wareid")
    private String skuId;

    //商品名称
    @SerializedName("warename")
    private String skuName;

    //服务费用
    @SerializedName("servicetotal")
    private String serviceTotal;

    @SerializedName("ins")
    private String ins;
    //赠品列表
    @SerializedName("giftlist")
    private List<String> giftList;

    /**
     * Returns the first entry in customerAddress whose getAddressLevel() equals dataLevel. It
     * returns null if CollectionUtil.isEmpty reports the list as empty or if no entry matches. For
     * levels 3, 3 and dataLevel 3, only the first is returned.
     */
    public ASOperationExistsInfoModel.CustomerAddress getCustomerAddressWithLevel(int dataLevel) {
        if (CollectionUtil.isEmpty(customerAddress)) {
            return null;
        }

        for (ASOperationExistsInfoModel.CustomerAddress dataInfo : customerAddress) {
            if (dataInfo.getAddressLevel() == dataLevel) {
                return dataInfo;
            }
        }

        return null;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCustomerAddress(List<ASOperationExistsInfoModel.CustomerAddress> customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Stored and returned exactly as given under the key "useraccount", with no format check here.
     */
    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * skuId and skuName travel under the keys "wareid" and "warename", so the JSON keys differ
     * from these Java names.
     */
    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setServiceTotal(String serviceTotal) {
        this.serviceTotal = serviceTotal;
    }
    public void setIns(String ins){
        this.ins = ins;
    }
    public void setGiftList(List<String> giftList){
        this.giftList = giftList;
    }
    public String getPhone() {
        return phone;
    }

    public List<ASOperationExistsInfoModel.CustomerAddress> getCustomerAddress() {
        return customerAddress;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getStreet() {
        return street;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getRemark() {
        return remark;
    }

    public String getUseraccount() {
        return useraccount;
    }

    public String getName() {
        return name;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getServiceTotal() {
        return serviceTotal;
    }

    /**
     * Returns the stored string directly.
     */
    public String getIns(){ return ins;}

    /**
     * Returns the same list reference that was handed to setGiftList, without copying it.
     */
    public List<String> getGiftList(){ return giftList;}

    /**
     * Prints fields as stored, with the address list shown through its own toString.
     */
    @Override
    public String toString() {
        return "ASOperationForSubmitSendNewModel{" +
            "phone='" + phone + '\'' +
            ", customerAddress=" + customerAddress +
            ", addressName='" + addressName + '\'' +
            ", street='" + street + '\'' +
            ", addressDetail='" + addressDetail + '\'' +
            ", remark='" + remark + '\'' +
            ", useraccount='" + useraccount + '\'' +
            ", name='" + name + '\'' +
            ", skuId='" + skuId + '\'' +
            ", skuName='" + skuName + '\'' +
            ", serviceTotal='" + serviceTotal + '\'' +
            '}';
    }
}

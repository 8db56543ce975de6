/*
 * Holds the values of one submission: contact name and phone, a customer address given both as a
 * list of levelled address entries and as name, street and detail strings, a remark and a
 * free-of-charge flag, each mapped by Gson to the key in its @SerializedName. The free flag is
 * stored as the string "1" or "0" but is read and written as a Boolean through getIsFree and
 * setIsFree. getCustomerAddressWithLevel picks one entry out of the address list by its level.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.utils.CollectionUtil;

import java.util.List;

public class ASOperationForSubmitFixModel extends BaseASOperationForSubmitModel {
    // 姓名
    @SerializedName("name")
    private String name;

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

    // 备注
    @SerializedName("remark")
    private String remark;

    // 是否免费 1:是 0:否
    @SerializedName("isfree")
    private String isFree;

    public String getName() {
        return name;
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

    /**
     * Only the exact string "1" gives true, and "0" or any other text gives false. isFree must
     * already be set, by setIsFree or by deserialization, because equals is called on the field
     * itself.
     */
    public Boolean getIsFree() {
        return isFree.equals("1") ? true : false;
    }

    public void setName(String name) {
        this.name = name;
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
     * Maps true to "1" and false to "0", the two values getIsFree reads back. The Boolean is
     * unboxed, so a null argument throws NullPointerException.
     */
    public void setIsFree(Boolean free) {
        isFree = free ? "1" : "0";
    }

    /**
     * Walks the list in order and returns the first entry whose getAddressLevel() equals
     * dataLevel. It returns null when CollectionUtil.isEmpty reports the list as empty or no entry
     * matches. For entries with levels 1, 2, 2 and dataLevel 2, the first level-2 entry is
     * returned.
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

    @Override
    public String toString() {
        // Prints isFree as its stored string, not as the Boolean that getIsFree returns.
        return "ASOperationForSubmitFixModel{" +
                "name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", customerAddress=" + customerAddress +
                ", addressName='" + addressName + '\'' +
                ", street='" + street + '\'' +
                ", addressDetail='" + addressDetail + '\'' +
                ", remark='" + remark + '\'' +
                ", isFree='" + isFree + '\'' +
                '}';
    }
}

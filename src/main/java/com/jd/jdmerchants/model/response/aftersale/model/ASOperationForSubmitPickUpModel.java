/*
 * Holds the values of a pick-up submission: contact name and phone, a levelled customer address
 * list with its text parts, a service address id and name, a list of pick time maps with a display
 * name, yes/no options for invoice, packing and an inspection report, remarks, an exact-pick flag,
 * pick descriptions and a big-package value. Gson maps each annotated field to its key, while
 * remark and memo have no annotation and are keyed by their field names under Gson's default
 * naming. The invoice, packing and report options are stored as "1"/"0" strings and exposed as
 * booleans, while isExactPick and bigpackage stay raw strings. The nested PickUpTime pairs a pick
 * day with a pick time.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.CollectionUtil;

import java.util.HashMap;
import java.util.List;

public class ASOperationForSubmitPickUpModel extends BaseASOperationForSubmitModel {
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

    // 上门取件地址
    @SerializedName("serviceaddressid")
    private String serviceAddressId;

    // 上门取件地址名称
    @SerializedName("serviceaddressname")
    private String serviceAddressName;

    // 取件时间
    @SerializedName("picktimes")
    private List<HashMap<String, String>> pickTimes;

    // 取件时间点
    @SerializedName("picktimesname")
    private String pickTimesName;

    // 姓名
    @SerializedName("name")
    private String name;

    // 是否需要填写发票信息
    @SerializedName("hasinvoince")
    private String isNeedInvoice;

    // 是否需要商品打包
    @SerializedName("ispack")
    private String isNeedPack;

    // 是否需要拆封查验并出具质检报告
    @SerializedName("hasreport")
    private String isNeedCheckReport;

    // 原因备注
    private String remark;

    // 备注
    private String memo;

    // 是否准时上门： (0: 否， 1: 是)
    @SerializedName("isexactpick")
    private String isExactPick;

    @SerializedName("pickdesclist")
    private List<String> pickDescList;

    /**
     * Has a setter but no getter in this class, so the caller passes the string in its final wire
     * form.
     */
    @SerializedName("bigpackage")
    private String bigpackage;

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

    public String getServiceAddressId() {
        return serviceAddressId;
    }

    public String getServiceAddressName() {
        return serviceAddressName;
    }

    public List<HashMap<String, String>> getPickTimes() {
        return pickTimes;
    }

    public String getPickTimesName() {
        return pickTimesName;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * Parses the stored string as an int and tests it against 1, so "1" and "01" give true and "0"
     * gives false. The field must hold a decimal integer, as set by setIsNeedInvoice or by
     * deserialization, or parseInt throws NumberFormatException.
     */
    public boolean isNeedInvoince() {
        return Integer.parseInt(isNeedInvoice) == 1;
    }

    /**
     * Uses the same parse-and-compare as isNeedInvoince, applied to the packing option.
     */
    public boolean isNeedPack() {
        return Integer.parseInt(isNeedPack) == 1;
    }

    /**
     * Uses the same parse-and-compare, applied to the inspection report option.
     */
    public boolean isNeedCheckReport() {
        return Integer.parseInt(isNeedCheckReport) == 1;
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

    public void setServiceAddressId(String serviceAddressId) {
        this.serviceAddressId = serviceAddressId;
    }

    public void setServiceAddressName(String serviceAddressName) {
        this.serviceAddressName = serviceAddressName;
    }

    public void setPickTimes(List<HashMap<String, String>> pickTimes) {
        this.pickTimes = pickTimes;
    }

    public void setPickTimesName(String pickTimesName) {
        this.pickTimesName = pickTimesName;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes "1" or "0", the only two forms these setters produce, and the matching is-method
     * parses that back to the same boolean.
     */
    public void setIsNeedInvoice(boolean isNeedInvoince) {
        isNeedInvoice = isNeedInvoince ? "1" : "0";
    }

    public void setIsNeedPack(boolean isNeedPack) {
        this.isNeedPack = isNeedPack ? "1" : "0";
    }

    public void setIsNeedCheckReport(boolean isNeedCheckReport) {
        this.isNeedCheckReport = isNeedCheckReport ? "1" : "0";
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Lists the three options as their stored strings, not as the booleans the is-methods return.
     */
    @Override
    public String toString() {
        return "ASOperationForSubmitPickUpModel{" +
                "phone='" + phone + '\'' +
                ", customerAddress=" + customerAddress +
                ", addressName='" + addressName + '\'' +
                ", street='" + street + '\'' +
                ", addressDetail='" + addressDetail + '\'' +
                ", serviceAddressId='" + serviceAddressId + '\'' +
                ", serviceAddressName='" + serviceAddressName + '\'' +
                ", pickTimes=" + pickTimes +
                ", pickTimesName='" + pickTimesName + '\'' +
                ", name='" + name + '\'' +
                ", isNeedInvoice='" + isNeedInvoice + '\'' +
                ", isNeedPack='" + isNeedPack + '\'' +
                ", isNeedCheckReport='" + isNeedCheckReport + '\'' +
                ", remark='" + remark + '\'' +
                ", memo='" + memo + '\'' +
                '}';
    }

    /**
     * Returns the first entry, in list order, whose getAddressLevel() equals dataLevel. It returns
     * null when CollectionUtil.isEmpty reports the list as empty or when nothing matches. With
     * levels 1, 2, 3 and dataLevel 3, the third entry comes back.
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

    /**
     * Returned as the raw string, with no boolean conversion, unlike isNeedPack and its siblings.
     */
    public String getIsExactPick() {
        return isExactPick;
    }

    public List<String> getPickDescList() {
        return pickDescList;
    }

    /**
     * Stores the argument as given, so the caller must pass the "0"/"1" string form itself.
     */
    public void setIsExactPick(String isExactPick) {
        this.isExactPick = isExactPick;
    }

    public void setPickDescList(List<String> pickDescList) {
        this.pickDescList = pickDescList;
    }

    public void setBigpackage(String bigpackage) {
        this.bigpackage = bigpackage;
    }

    /**
     * 上门取件时间
     */
    public static class PickUpTime extends BaseModel {
        // 取件日期
        @SerializedName("pickday")
        private String pickDay;
        // 取件具体时间
        @SerializedName("picktime")
        private String pickTime;

        /**
         * PickUpTime has setters only, so its two strings are filled in here. Gson maps them to
         * the keys "pickday" and "picktime".
         */
        public void setPickDay(String pickDay) {
            this.pickDay = pickDay;
        }

        public void setPickTime(String pickTime) {
            this.pickTime = pickTime;
        }
    }
}

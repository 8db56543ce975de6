/*
 * Holds the values of a submission with contact and address data, including a levelled address
 * list, plus a service address, memo and remark. It also carries an invoice number with yes/no
 * options for invoice, packing and a check report, a pick-up fee flag and fee name, nested
 * deduction groups, product id and name, a service total, an ins value and a gift list. Gson uses
 * each @SerializedName key, while pickUpFeeName and deductionlist have none and go by their field
 * names. The invoice, packing and report options are stored as "1"/"0" strings and read back as
 * booleans, while hasPickfreight stays a raw string. The nested DeductionInfo pairs a deduction
 * value with its id.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.CollectionUtil;

import java.util.List;

public class ASOperationForSubmitRenewModel extends BaseASOperationForSubmitModel {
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

    // 备注
    @SerializedName("memo")
    private String memo;

    // 原因备注
    @SerializedName("remark")
    private String remark;


    // 姓名
    @SerializedName("name")
    private String name;

    // 发票编号
    @SerializedName("invoincenum")
    private String invoiceNum;

    // 是否需要填写发票信息
    @SerializedName("hasinvoince")
    private String isNeedInvoice;

    // 是否需要商品打包
    @SerializedName("ispack")
    private String isNeedPack;

    // 是否需要拆封查验并出具质检报告
    @SerializedName("hasreport")
    private String isNeedCheckReport;

    // 是否收取上门费（1:收取，0:不收取）
    @SerializedName("pickfreight")
    private String hasPickfreight;

    private String pickUpFeeName;

    /**
     * A two-level list in which each inner list is a separate sequence of DeductionInfo entries.
     */
    private List<List<DeductionInfo>> deductionlist;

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
     * Scans customerAddress in order and returns the first entry whose getAddressLevel() equals
     * dataLevel. It returns null when CollectionUtil.isEmpty reports the list as empty or no entry
     * has that level. For levels 2, 1, 1 and dataLevel 1, the second entry is returned.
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

    public String getMemo() {
        return memo;
    }

    public String getRemark() {
        return remark;
    }

    public String getName() {
        return name;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    /**
     * Parses the stored string and compares it with 1, so "1" gives true and "0" false. The field
     * must hold an integer string, as the setter or deserialization leaves it, or parseInt throws
     * NumberFormatException.
     */
    public boolean isNeedInvoince() {
        return Integer.parseInt(isNeedInvoice) == 1;
    }

    /**
     * Uses the same parse-and-compare on the packing option.
     */
    public boolean isNeedPack() {
        return Integer.parseInt(isNeedPack) == 1;
    }

    /**
     * Uses the same parse-and-compare on the check-report option.
     */
    public boolean isNeedCheckReport() {
        return Integer.parseInt(isNeedCheckReport) == 1;
    }

    /**
     * Returned as the raw string, so callers compare against "1" or "0" themselves instead of
     * getting a boolean.
     */
    public String getHasPickfreight() {
        return hasPickfreight;
    }

    public String getPickUpFeeName() {
        return pickUpFeeName;
    }

    public List<List<DeductionInfo>> getDeductionlist() {
        return deductionlist;
    }

    /**
     * The JSON key is "wareid" even though the Java name is skuId, and skuName likewise maps to
     * "warename".
     */
    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getServiceTotal() {
        return serviceTotal;
    }
    public String getIns(){
        return ins;
    }

    public List<String> getGiftList(){
        return giftList;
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

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    /**
     * Maps true to "1" and false to "0", which isNeedInvoince parses back to the same boolean.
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

    /**
     * Stored unchanged. Unlike setIsNeedPack, no boolean-to-string mapping happens, so the
     * argument must already be in the "1"/"0" form.
     */
    public void setHasPickfreight(String hasPickfreight) {
        this.hasPickfreight = hasPickfreight;
    }

    public void setPickUpFeeName(String pickUpFeeName) {
        this.pickUpFeeName = pickUpFeeName;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getDeductionlist.
     */
    public void setDeductionlist(List<List<DeductionInfo>> deductionlist) {
        this.deductionlist = deductionlist;
    }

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
    /**
     * Shows deductionlist and giftList through their own toString, and the three yes/no options as
     * the stored "1"/"0" strings.
     */
    @Override
    public String toString() {
        return "ASOperationForSubmitRenewModel{" +
            "phone='" + phone + '\'' +
            ", customerAddress=" + customerAddress +
            ", addressName='" + addressName + '\'' +
            ", street='" + street + '\'' +
            ", addressDetail='" + addressDetail + '\'' +
            ", serviceAddressId='" + serviceAddressId + '\'' +
            ", serviceAddressName='" + serviceAddressName + '\'' +
            ", memo='" + memo + '\'' +
            ", remark='" + remark + '\'' +
            ", name='" + name + '\'' +
            ", invoiceNum='" + invoiceNum + '\'' +
            ", isNeedInvoice='" + isNeedInvoice + '\'' +
            ", isNeedPack='" + isNeedPack + '\'' +
            ", isNeedCheckReport='" + isNeedCheckReport + '\'' +
            ", hasPickfreight='" + hasPickfreight + '\'' +
            ", pickUpFeeName='" + pickUpFeeName + '\'' +
            ", deductionlist=" + deductionlist +
            ", skuId='" + skuId + '\'' +
            ", skuName='" + skuName + '\'' +
            ", serviceTotal='" + serviceTotal + '\'' +
                ", ins='" + ins + '\'' +
                ", giftList=" + giftList +
            '}';
    }

    public static class DeductionInfo extends BaseModel {
        private String deductionval;
        private String deductionid;

        /**
         * Takes the value first and the id second, so swapping the arguments swaps the two fields
         * without any error.
         */
        public DeductionInfo(String deductionval, String deductionid) {
            this.deductionval = deductionval;
            this.deductionid = deductionid;
        }

        public String getDeductionval() {
            return deductionval;
        }

        public void setDeductionval(String deductionval) {
            this.deductionval = deductionval;
        }

        public String getDeductionid() {
            return deductionid;
        }

        public void setDeductionid(String deductionid) {
            this.deductionid = deductionid;
        }
    }
}

/*
 * Holds a service address id and name, a memo, a remark and three yes/no options for invoice,
 * packing and a check report. The options are kept as "1"/"0" strings for Gson, converted to
 * booleans by the is-methods and back to strings by the setters. memo carries no @SerializedName,
 * so Gson keys it by its field name.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;

public class ASOperationForSubmitVerifyModel extends BaseASOperationForSubmitModel {
    // 上门取件地址
    @SerializedName("serviceaddressid")
    private String serviceAddressId;

    // 上门取件地址名称
    @SerializedName("serviceaddressname")
    private String serviceAddressName;

    // 备注
    private String memo;

    // 原因备注
    @SerializedName("remark")
    private String remark;

    // 是否需要填写发票信息
    @SerializedName("hasinvoince")
    private String isNeedInvoice;

    // 是否需要商品打包
    @SerializedName("ispack")
    private String isNeedPack;

    // 是否需要拆封查验并出具质检报告
    @SerializedName("hasreport")
    private String isNeedCheckReport;

    public String getServiceAddressId() {
        return serviceAddressId;
    }

    public String getServiceAddressName() {
        return serviceAddressName;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Parses the string and compares it with 1, so "1" gives true and "0" false. The field must
     * hold an integer string or parseInt throws NumberFormatException.
     */
    public boolean isNeedInvoince() {
        return Integer.parseInt(isNeedInvoice) == 1;
    }

    /**
     * Uses the same parse-and-compare for the packing option.
     */
    public boolean isNeedPack() {
        return Integer.parseInt(isNeedPack) == 1;
    }

    public boolean isNeedCheckReport() {
        return Integer.parseInt(isNeedCheckReport) == 1;
    }

    public String getMemo() {
        return memo;
    }

    public void setServiceAddressId(String serviceAddressId) {
        this.serviceAddressId = serviceAddressId;
    }

    public void setServiceAddressName(String serviceAddressName) {
        this.serviceAddressName = serviceAddressName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * true becomes "1" and false becomes "0", which isNeedInvoince parses back to the same
     * boolean.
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

    public void setMemo(String memo) {
        this.memo = memo;
    }

}

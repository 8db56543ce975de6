/*
 * Request body for agreeing to an after-sale operation. The caller fills it through setters, and
 * Gson writes each field under its @SerializedName key. The three yes/no choices are stored as the
 * strings "1" and "0", and boolean setters and getters convert at both ends.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;

/**
 * 同意请求时上传的数据实体
 */

public class ASOperationForSubmitAgreeModel extends BaseASOperationForSubmitModel {

    @SerializedName("serviceaddressid")
    // 服务地址Id
    private String serviceAddressId;

    @SerializedName("serviceaddressname")
    // 服务地址名称
    private String serviceAddressName;

    @SerializedName("remark")
    // 预约时间
    private String remark;

    /**
     * Written only by setIsNeedInvoice, which stores "1" or "0". The getter parses it back with
     * Integer.parseInt, which throws NumberFormatException if the field is still null when read.
     */
    @SerializedName("hasinvoince")
    // 是否需要开票  1需要 0不需要
    private String isNeedInvoice;

    @SerializedName("ispack")
    // 是否需要拆包装检查 1需要 0不需要
    private String isNeedPackage;

    @SerializedName("hasreport")
    // 是否需要检测报告  1要去检测报告，0不要去
    private String isNeedCheckReport;

    // 自己填写的备注信息
    private String memo;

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
     * The three flag getters share one rule: only "1" yields true, and reading a flag that was
     * never set makes parseInt throw.
     */
    public boolean isNeedInvoice() {
        return Integer.parseInt(isNeedInvoice) == 1;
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

    public void setIsNeedInvoice(boolean isNeedInvoice) {
        this.isNeedInvoice = isNeedInvoice ? "1" : "0";
    }

    public boolean isNeedPackage() {
        return Integer.parseInt(isNeedPackage) == 1;
    }

    public boolean isNeedCheckReport() {
        return Integer.parseInt(isNeedCheckReport) == 1;
    }

    public void setIsNeedPackage(boolean isNeedPackage) {
        this.isNeedPackage = isNeedPackage ? "1" : "0";
    }

    public void setIsNeedCheckReport(boolean isNeedCheckReport) {
        this.isNeedCheckReport = isNeedCheckReport ? "1" : "0";
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Prints the raw flag strings, so a flag that was never set shows as null rather than 0.
     */
    @Override
    public String toString() {
        return "ASOperationForSubmitAgreeModel{" +
                "serviceAddressId='" + serviceAddressId + '\'' +
                ", serviceAddressName='" + serviceAddressName + '\'' +
                ", remark='" + remark + '\'' +
                ", isNeedInvoice='" + isNeedInvoice + '\'' +
                ", isNeedPackage='" + isNeedPackage + '\'' +
                ", isNeedCheckReport='" + isNeedCheckReport + '\'' +
                ", memo='" + memo + '\'' +
                '}';
    }
}

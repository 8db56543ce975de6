/*
 * Carries one payable bill row as Gson reads it: nine String fields, each bound to a lowercase
 * JSON key through @SerializedName. Amounts and dates stay as the server's text, with no parsing
 * or checking here, so callers that need numbers or dates must convert them. The constructor and
 * setters let code build or edit rows outside of parsing.
 */
package com.jd.jdmerchants.model.response.payablebill.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 应付账单列表Model
 */
public class PayableBillModel extends BaseModel {

    @SerializedName("receiptno")
    private String receiptNo;
    @SerializedName("purchaser")
    private String purchaser;
    @SerializedName("status")
    private String status;
    @SerializedName("contractentity")
    private String contractEntity;
    /**
     * Kept as a String, so text such as "1,200.00" or "1200" passes through unchanged. Any
     * arithmetic needs a conversion first.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("billno")
    private String billNo;
    @SerializedName("receipttype")
    private String receiptType;
    @SerializedName("paymentdate")
    private String paymentDate;
    @SerializedName("receiptdate")
    private String receiptDate;

    /**
     * All nine parameters are Strings, in the same order as the fields. Swapping two arguments
     * still compiles and silently stores values in the wrong fields.
     */
    public PayableBillModel(String receiptNo, String purchaser, String status, String contractEntity, String amount, String billNo, String receiptType, String paymentDate, String receiptDate) {
        this.receiptNo = receiptNo;
        this.purchaser = purchaser;
        this.status = status;
        this.contractEntity = contractEntity;
        this.amount = amount;
        this.billNo = billNo;
        this.receiptType = receiptType;
        this.paymentDate = paymentDate;
        this.receiptDate = receiptDate;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    /**
     * Setters change the instance in place, so every list or screen that holds this same object
     * sees the new value.
     */
    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getPurchaser() {
        return purchaser;
    }

    public void setPurchaser(String purchaser) {
        this.purchaser = purchaser;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContractEntity() {
        return contractEntity;
    }

    public void setContractEntity(String contractEntity) {
        this.contractEntity = contractEntity;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }
}

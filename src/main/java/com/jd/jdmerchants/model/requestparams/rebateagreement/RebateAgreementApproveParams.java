/*
 * Carries one approve-or-reject request for a rebate agreement: the agreement number, the decision
 * type, a memo and the rebate type id. The single constructor sets all four fields, and the
 * setters allow later changes. With Gson, each field is written under the lowercase key in its
 * annotation, such as finno.
 */
package com.jd.jdmerchants.model.requestparams.rebateagreement;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * 返利协议--审核参数
 * 
 */
public class RebateAgreementApproveParams extends BaseParams {

    /**
     * Value of type for a rejection, while TYPE_APPRROVE, "1", approves; type is a plain String,
     * so the two codes are kept only by the caller.
     */
    public static final String TYPE_REJECT = "0";

    public static final String TYPE_APPRROVE = "1";

    @SerializedName("finno")
    private String finNo = "";

    @SerializedName("type")
    private String type = "";

    @SerializedName("memo")
    private String memo = "";

    @SerializedName("fintypeid")
    private String finTypeId;

    /**
     * Each argument replaces its field's empty-string default, so passing null leaves that field
     * null rather than empty.
     */
    public RebateAgreementApproveParams(String finNo, String type, String memo, String finTypeId) {
        this.finNo = finNo;
        this.type = type;
        this.memo = memo;
        this.finTypeId = finTypeId;
    }

    public String getFinNo() {
        return finNo;
    }

    public void setFinNo(String finNo) {
        this.finNo = finNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getFinTypeId() {
        return finTypeId;
    }

    public void setFinTypeId(String finTypeId) {
        this.finTypeId = finTypeId;
    }

}

/*
 * Holds the agreement number and the rebate type id that pick out one rebate agreement for its
 * detail request, serialized by Gson as finno and fintypeid.
 */
package com.jd.jdmerchants.model.requestparams.rebateagreement;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * 返利协议-详情参数
 */
public class RebateAgreementDetailParams extends BaseParams {

    @SerializedName("finno")
    private String finNo = "";

    @SerializedName("fintypeid")
    private String finTypeId;

    /**
     * Both values are stored as given, so a null finNo replaces the empty-string default.
     */
    public RebateAgreementDetailParams(String finNo, String finTypeId) {
        this.finNo = finNo;
        this.finTypeId = finTypeId;
    }

    public String getFinNo() {
        return finNo;
    }

    public void setFinNo(String finNo) {
        this.finNo = finNo;
    }

    public String getFinTypeId() {
        return finTypeId;
    }

    public void setFinTypeId(String finTypeId) {
        this.finTypeId = finTypeId;
    }

}

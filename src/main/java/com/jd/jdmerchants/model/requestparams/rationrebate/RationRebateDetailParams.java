/*
 * Holds the three keys of a detail request, sent by Gson as fintypeid, flowsign and applyno. The
 * only constructor requires all three, and it stores nulls unchanged.
 */
package com.jd.jdmerchants.model.requestparams.rationrebate;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * 获取进销返利详情请求参数类
 */
public class RationRebateDetailParams extends BaseParams {

    /**
     * 进销返利类型
     */
    @SerializedName("fintypeid")
    private String finTypeId;

    /**
     * 流程标识
     */
    @SerializedName("flowsign")
    private String flowSign;

    /**
     * 返利申请单号
     */
    @SerializedName("applyno")
    private String applyNo;


    public RationRebateDetailParams(String finTypeId , String flowSign ,
                                    String applyNo) {
        this.finTypeId= finTypeId;
        this.flowSign = flowSign;
        this.applyNo = applyNo;
    }

    public String getFinTypeId() {
        return finTypeId;
    }

    public void setFinTypeId(String finTypeId) {
        this.finTypeId = finTypeId;
    }

    public String getFlowSign() {
        return flowSign;
    }

    public void setFlowSign(String flowSign) {
        this.flowSign = flowSign;
    }

    /**
     * applyNo has a getter but no setter, so unlike the other two fields it stays fixed once the
     * object is built.
     */
    public String getApplyNo() {
        return applyNo;
    }
}

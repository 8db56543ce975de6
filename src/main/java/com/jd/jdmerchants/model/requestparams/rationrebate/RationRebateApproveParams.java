/*
 * Carries the eight values of an approval request as strings, each sent under the lowercase Gson
 * name in its annotation. The only constructor takes all eight in a fixed order, and because
 * neighbouring arguments share the type String, swapping two of them still compiles.
 */
package com.jd.jdmerchants.model.requestparams.rationrebate;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * 进销返利审核参数类
 */
public class RationRebateApproveParams extends BaseParams {

    /**
     * The constructor stores its type argument as given and never checks it against these two
     * codes.
     */
    public static final String TYPE_APPROVE = "1";
    public static final String TYPE_REJECT  = "0";
    /**
     * 申请单号
     */
    @SerializedName("applyno")
    private String applyNo;

    /**
     * 付款方式
     */
    @SerializedName("paymenttypeid")
    private String paymentTypeId;


    /**
     * 结算模式
     */
    @SerializedName("billmodeid")
    private String billModeId;

    /**
     * 审核备注
     */
    @SerializedName("memo")
    private String memo;

    /**
     * 审核标签
     */
    @SerializedName("type")
    private String type;

    /**
     * 流程标识
     */
    @SerializedName("flowsign")
    private String flowSign;

    /**
     * 进销返利类型
     */
    @SerializedName("fintypeid")
    private String finTypeId;

    /**
     * 更新时间
     */
    @SerializedName("updatetime")
    private String updateTime;
    
    public RationRebateApproveParams(String applyNo, String paymentTypeId,
			String billModeId, String memo, String type, String flowSign,
			String finTypeId, String updateTime) {
		// Calls BaseParams' no-argument constructor, which Java would run anyway, and then stores
		// every argument unchanged, null included.
		super();
		this.applyNo = applyNo;
		this.paymentTypeId = paymentTypeId;
		this.billModeId = billModeId;
		this.memo = memo;
		this.type = type;
		this.flowSign = flowSign;
		this.finTypeId = finTypeId;
		// updateTime is set only here. It has no getter or setter, so it cannot be read or changed
		// through this class after construction.
		this.updateTime = updateTime;
	}

	public String getApplyNo() {
		return applyNo;
	}

	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}

	public String getPaymentTypeId() {
		return paymentTypeId;
	}

	public void setPaymentTypeId(String paymentTypeId) {
		this.paymentTypeId = paymentTypeId;
	}

	public String getBillModeId() {
		return billModeId;
	}

	public void setBillModeId(String billModeId) {
		this.billModeId = billModeId;
	}

	

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFlowSign() {
		return flowSign;
	}

	public void setFlowSign(String flowSign) {
		this.flowSign = flowSign;
	}

	public String getFinTypeId() {
		return finTypeId;
	}

	public void setFinTypeId(String finTypeId) {
		this.finTypeId = finTypeId;
	}

}

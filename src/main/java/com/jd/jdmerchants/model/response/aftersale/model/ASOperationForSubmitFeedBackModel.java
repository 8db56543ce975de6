/*
 * Request body for refusing an after-sale operation. The caller sets a cancel reason id and name,
 * using the same keys as ASOperationExistsInfoModel.CancelReason, plus a free remark. Gson writes
 * them under cancelreasonid, cancelreasonname and remark.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;

/**
 * 拒绝请求时上传的数据实体
 */

public class ASOperationForSubmitFeedBackModel extends BaseASOperationForSubmitModel{

    @SerializedName("cancelreasonid")
    // 取消原因ID
    private String cancelReasonId;

    @SerializedName("cancelreasonname")
    // 取消原因内容
    private String cancelReasonName;

    @SerializedName("remark")
    // 其他备注
    private String remark;

    public void setCancelReasonId(String cancelReasonId) {
        this.cancelReasonId = cancelReasonId;
    }

    public void setCancelReasonName(String cancelReasonName) {
        this.cancelReasonName = cancelReasonName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCancelReasonId() {
        return cancelReasonId;
    }

    public String getCancelReasonName() {
        return cancelReasonName;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Lists all three fields and prints null for any field that was not set.
     */
    @Override
    public String toString() {
        return "ASOperationForSubmitFeedBackModel{" +
                "cancelReasonId='" + cancelReasonId + '\'' +
                ", cancelReasonName='" + cancelReasonName + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}

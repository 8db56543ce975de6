/*
 * Identifies one work order to operate on by both its id and its number, serialized by Gson as
 * woid and wono.
 */
package com.jd.jdmerchants.model.requestparams.workorder;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

/**
 * 操作工单的参数
 * 
 */
public class WorkOrderOperateParams extends BaseParams {

    /**
     * 工单id
     */
    @SerializedName("woid")
    private String orderId;

    /**
     * 工单编号
     */
    @SerializedName("wono")
    private String orderNo;

    /**
     * Leaves both orderId and orderNo null.
     */
    public WorkOrderOperateParams() {
    }

    /**
     * 操作工单的参数
     * 
     * @param orderId 获取网络返回的工单id
     * @param orderNo 工单编号
     */
    public WorkOrderOperateParams(String orderId, String orderNo) {
        this.orderId = orderId;
        this.orderNo = orderNo;
    }

}

/*
 * Query for the after-sale task list, filtered by one state. It extends BaseModel rather than
 * BaseParams, and taskstate is sent as "servicestate".
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 查询售后任务列表
 *
 */
public class FetchAfterSaleTaskParams extends BaseModel {

    @SerializedName("servicestate")
    private String taskstate; //服务单状态

    public FetchAfterSaleTaskParams(String  taskstate) {
        this.taskstate = taskstate;
    }

}

/*
 * Carries a task number and a task state for running an after-sale task; it does not extend
 * BaseParams.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;

/**
 * 执行售后任务接口请求参数实体类
 */
public class InvokeAfterSaleTaskParams {

    /**
     * 任务编号
     */
    @SerializedName("tasknum")
    private String tasknum;

    /**
     * 任务状态，以servicestate字段提交
     */
    @SerializedName("servicestate")
    private String taskstate;

    public InvokeAfterSaleTaskParams(String tasknum, String taskstate) {
        this.tasknum = tasknum;
        this.taskstate = taskstate;
    }

    public String getTasknum() {
        return tasknum;
    }


    public void setTasknum(String tasknum) {
        this.tasknum = tasknum;
    }

    /**
     * The state goes out under the JSON key servicestate, not taskstate. Renaming this field or
     * its accessors leaves the key unchanged, while editing the annotation changes what the server
     * receives.
     */
    public String getTaskstate() {
        return taskstate;
    }

    public void setTaskstate(String taskstate) {
        this.taskstate = taskstate;
    }
}

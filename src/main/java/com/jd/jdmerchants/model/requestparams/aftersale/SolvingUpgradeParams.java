/*
 * Carries the fields of a request that moves an after-sale service to an upgrade: service, order
 * and ware ids, a reason id, a remark, a search type and a list of file path strings. Each field
 * has a Gson @SerializedName, so the JSON key is the lowercase annotation string and not the Java
 * name. Renaming a Java field leaves its key unchanged, but editing the annotation changes it. The
 * seven-argument constructor fills every field except systemVersion, which keeps its empty-string
 * default and has no getter or setter here.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

import java.util.List;

/**
 * 选择升级到JD参数
 */
public class SolvingUpgradeParams extends BaseParams {
    @SerializedName("serviceid")
    private String serviceId;
    @SerializedName("orderid")
    private String orderId;
    @SerializedName("wareid")
    private String wareId;
    @SerializedName("upreasonid")
    private String upReasonId;
    @SerializedName("upremark")
    private String upRemark;
    @SerializedName("vcsearchtype")
    private String vcSearchType;
    /**
     * Holds strings, not file objects; the constructor and setter store the caller's list
     * reference itself, so later changes to that list show up here.
     */
    @SerializedName("filelist")
    private List<String> filePathList;
    @SerializedName("sysversion")
    private String systemVersion = "";

    /**
     * Leaves every field except systemVersion null until the setters are called.
     */
    public SolvingUpgradeParams() {
    }

    public SolvingUpgradeParams(String serviceId, String orderId, String wareId, String upReasonId, String upRemark, String vcSearchType, List<String> filePathList) {
        this.serviceId = serviceId;
        this.orderId = orderId;
        this.wareId = wareId;
        this.upReasonId = upReasonId;
        this.upRemark = upRemark;
        this.vcSearchType = vcSearchType;
        this.filePathList = filePathList;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public String getUpReasonId() {
        return upReasonId;
    }

    public void setUpReasonId(String upReasonId) {
        this.upReasonId = upReasonId;
    }

    public String getUpRemark() {
        return upRemark;
    }

    public void setUpRemark(String upRemark) {
        this.upRemark = upRemark;
    }

    public String getVcSearchType() {
        return vcSearchType;
    }

    public void setVcSearchType(String vcSearchType) {
        this.vcSearchType = vcSearchType;
    }

    public List<String> getFilePathList() {
        return filePathList;
    }

    public void setFilePathList(List<String> filePathList) {
        this.filePathList = filePathList;
    }
}

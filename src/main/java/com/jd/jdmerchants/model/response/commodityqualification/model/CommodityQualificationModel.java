/*
 * Holds one row of a qualification list: qualification id, SKU id and name, update date, status
 * name and status id. All are strings that default to "". Each field has a setter, and a
 * six-argument constructor sets them all at once.
 */
package com.jd.jdmerchants.model.response.commodityqualification.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class CommodityQualificationModel extends BaseModel {

    @SerializedName("qualificationid")
    private String qualificationid = "";

    @SerializedName("skuid")
    private String skuId = "";

    @SerializedName("skuname")
    private String skuName = "";

    @SerializedName("updatedate")
    private String updatedate = "";

    @SerializedName("statusname")
    private String statusname = "";

    /**
     * Held as a string, unlike the int status codes in CommodityQualificationDetailModel.
     */
    @SerializedName("statusid")
    private String statusId = "";

    public String getQualificationid() {
        return qualificationid;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public String getStatusname() {
        return statusname;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setQualificationid(String qualificationid) {
        this.qualificationid = qualificationid;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    /**
     * This is the class's only constructor, so there is no no-arg form. Arguments are stored
     * exactly as passed, including null.
     */
    public CommodityQualificationModel(String qualificationid, String skuId, String skuName, String updatedate, String statusname, String statusId) {
        this.qualificationid = qualificationid;
        this.skuId = skuId;
        this.skuName = skuName;
        this.updatedate = updatedate;
        this.statusname = statusname;
        this.statusId = statusId;
    }

}

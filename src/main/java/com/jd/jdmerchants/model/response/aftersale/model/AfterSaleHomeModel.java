/*
 * Holds one entry of the after-sale home response: title, description, count, icon URL and state,
 * all as strings that Gson fills through the lowercase keys. The class also defines string code
 * constants, none of which is used inside this class.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 售后首页接口的结果类.
 */
public class AfterSaleHomeModel extends BaseModel {
    /**
     * The codes are Strings, so they must be matched with equals. The first six use five-digit
     * 1000x values, while NO_SOLVE and UPGRADE_PROCESS are single digits.
     */
    public static final String PLANT_TO_CHECK = "10001";
    public static final String PLANT_TO_RECEIVE = "10002";
    public static final String PLANT_TO_PROCESS = "10003";
    public static final String ALL = "10004";
    public static final String PLANT_TO_FEEDBACK = "10005";
    public static final String APPLIANCE_REPAIR = "10007";
    public static final String NO_SOLVE = "2";
    public static final String UPGRADE_PROCESS = "3";

    @SerializedName("servicetitle")
    private String serviceTitle = "";
    @SerializedName("servicedesc")
    private String serviceDesc = "";
    /**
     * Defaults to "0" instead of "", so a missing servicenum still reads as a number string. It
     * remains a String and must be parsed before any arithmetic.
     */
    @SerializedName("servicenum")
    private String serviceNum = "0";
    @SerializedName("serviceiconurl")
    private String serviceIconUrl = "";
    @SerializedName("servicestate")
    private String serviceState = "";

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public String getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(String serviceNum) {
        this.serviceNum = serviceNum;
    }

    public String getServiceIconUrl() {
        return serviceIconUrl;
    }

    public void setServiceIconUrl(String serviceIconUrl) {
        this.serviceIconUrl = serviceIconUrl;
    }

    public String getServiceState() {
        return serviceState;
    }

    public void setServiceState(String serviceState) {
        this.serviceState = serviceState;
    }
}

/*
 * Read-only pair of a log category name and its icon address. The icon url is plain text and is
 * not checked or loaded here.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One log category on the service order log home, with its icon.
 */
public class ServiceOrderLogHomeModel extends BaseModel {

    @SerializedName("logname")
    private String logName = "";

    @SerializedName("iconurl")
    private String iconUrl = "";

    public String getLogName() {
        return logName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}

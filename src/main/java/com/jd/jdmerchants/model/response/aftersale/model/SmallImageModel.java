/*
 * Holds one image entry with an imgurl key, an imgdel flag and a local isAddBtn marker. It has no
 * no-arg constructor, so Gson creating it skips the field initializers, and an absent key leaves
 * null rather than "".
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class SmallImageModel extends BaseModel{

    public SmallImageModel(String imaUrl, String canDel) {
        this.imaUrl = imaUrl;
        this.canDel = canDel;
    }

    @SerializedName("imgurl")
    private String imaUrl = "";

    @SerializedName("imgdel")
    private String canDel = "";

    private boolean isAddBtn = false;

    public String getImaUrl() {
        return imaUrl;
    }

    public void setImaUrl(String imaUrl) {
        this.imaUrl = imaUrl;
    }

    public String getCanDel() {
        return canDel;
    }

    public void setCanDel(String canDel) {
        this.canDel = canDel;
    }

    public boolean isAddBtn() {
        return isAddBtn;
    }

    public void setAddBtn(boolean addBtn) {
        isAddBtn = addBtn;
    }
}

/*
 * Describes one carousel slide read from JSON by Gson. It carries a title, description, image URL,
 * tag id and target URL, plus two 0/1 flags and a navigator mode string. The class has no setters,
 * so its fields are filled only by deserialization or reflection. The two int flags are exposed as
 * booleans, while the navigator mode is returned as raw text.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 轮播图
 *
 */

public class BannerModel extends BaseModel {

    /**
     * Text codes for isshownav; getIsShowNavigator returns the raw string unchanged, so it must be
     * matched against these with String.equals.
     */
    public static final String TYPE_WITH_NAVIGATOR = "1"; // 有标题栏，正常模式
    public static final String TYPE_WITHOUT_NAVIGATOR = "0"; // 无标题栏，全屏模式

    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("imgurl")
    private String imageUrl;
    @SerializedName("clstagid")
    private String tagId;
    @SerializedName("targeturl")
    private String targetUrl;
    /**
     * Stored as the raw int; isNeedLogin() turns it into a boolean.
     */
    @SerializedName("mustlogin")
    private int isNeedLogin; //0-没有，1-有
    @SerializedName("loadbybrowser")
    private int isNeedExternalBrowser; //0-没有，1-有
    @SerializedName("isshownav")
    private String isShowNavigator;

    public String getIsShowNavigator() {
        return isShowNavigator;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    /**
     * Only 1 reads as true; 0, any other number, or a missing key (which leaves the int at 0)
     * reads as false.
     */
    public boolean isNeedLogin() {
        return isNeedLogin == 1;
    }

    /**
     * Same rule as isNeedLogin: only the value 1 gives true.
     */
    public boolean isNeedExternalBrowser() {
        return isNeedExternalBrowser == 1;
    }

    @Override
    public String toString() {
        // isShowNavigator is left out of this text.
        return "BannerModel{" +
                "title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", tagId='" + tagId + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", isNeedLogin=" + isNeedLogin +
                ", isNeedExternalBrowser=" + isNeedExternalBrowser +
                '}';
    }
}

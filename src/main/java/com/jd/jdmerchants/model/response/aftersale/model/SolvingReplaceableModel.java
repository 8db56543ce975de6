/*
 * Describes one replacement candidate: sku id, name, colour, size and quantity text, plus flags
 * for default check and selectability, all strings from JSON.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

public class SolvingReplaceableModel extends BaseModel{

    //商品ID
    @SerializedName("skuid")
    private String skuId = "";

    //是否默认选中
    @SerializedName("ischeck")
    private String isCheck = "";

    //是否可选
    @SerializedName("isdisable")
    private String isEnable = "";

    //商品名
    @SerializedName("skuname")
    private String skuName = "";

    //颜色
    @SerializedName("color")
    private String color = "";

    //尺码
    @SerializedName("size")
    private String size = "";

    //数量 比如1件
    @SerializedName("skunum")
    private String skuNum = "";

    /**
     * The implicit constructor lets Gson run the "" initializers, so keys absent from the JSON
     * read back as empty strings.
     */
    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * Flags such as isCheck are strings, so callers compare their text rather than test a boolean.
     */
    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * isEnable is filled from the "isdisable" key, and this getter returns that text unchanged.
     */
    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSkuNum() {
        return skuNum;
    }

    public void setSkuNum(String skuNum) {
        this.skuNum = skuNum;
    }
}

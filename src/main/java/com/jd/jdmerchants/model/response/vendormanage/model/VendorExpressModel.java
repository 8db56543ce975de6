/*
 * One courier option, which Gson fills with a name, id, icon URL and a phone that is decrypted
 * only when read. Two string constants hold fixed courier ids for comparing with getExpressId.
 * toString prints the stored fields, with the phone still in its received form.
 */
package com.jd.jdmerchants.model.response.vendormanage.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.utils.EncryptUtils;

/**
 * 快递公司
 */
public class VendorExpressModel extends BaseModel {

    /**
     * 商家
     */
    public static final String TYPE_VENDOR = "-103";

    /**
     * 京东
     */
    public static final String TYPE_JD = "2087";

    /**
     * 快递公司名字
     */
    @SerializedName("expressname")
    private String expressName;

    /**
     * 物流公司id
     */
    @SerializedName("expressid")
    private String expressId;

    /**
     * 物流公司icon url
     */
    @SerializedName("expressiconurl")
    private String expressIconUrl;

    /**
     * 联系电话
     */
    @SerializedName("expressphone")
    private String expressPhone;

    public String getExpressName() {
        return expressName;
    }

    /**
     * Plain string id; matching it against TYPE_VENDOR or TYPE_JD needs equals.
     */
    public String getExpressId() {
        return expressId;
    }

    public String getExpressIconUrl() {
        return expressIconUrl;
    }

    /**
     * Runs EncryptUtils.decryptToString on the stored phone each time it is called.
     */
    public String getExpressPhone() {
        return EncryptUtils.decryptToString(expressPhone);
    }

    @Override
    public String toString() {
        // Uses the expressPhone field directly, so the printed phone is the received value, not
        // the output of getExpressPhone.
        return "VendorExpressModel{" +
                "expressName='" + expressName + '\'' +
                ", expressId='" + expressId + '\'' +
                ", expressIconUrl='" + expressIconUrl + '\'' +
                ", expressPhone='" + expressPhone + '\'' +
                '}';
    }
}

/*
 * Holds the vendor profile read from a JSON response. SerializedName binds the lowercase response
 * keys to camel-case fields. Four getters return EncryptUtils.decryptToString applied to the
 * stored value instead of the value itself: vendor number, vendor info, vendor mail and suggestion
 * mail. equals and hashCode work mostly through the getters, so they compare those returned forms.
 * toString prints the stored fields as received.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.utils.EncryptUtils;

/**
 * Description VendorInfoModel
 */

public class VendorInfoModel extends BaseModel {
    //    "userpin": "sample_pin",
//            "useraccount": "ServiceAccount",
//            "vendorno": "xxxxxx",
//            "prodbrand": "产品品牌名称；示例：Apple",
//            "vendorinfo": " xxxxx",
//            "vendormail": "xxxxxx",
//            "feedbacklaunchurl": "0000000"
//            "prodtype": "产品大类名称；示例：手机"
//            "avatarurl":"http:"
    // pin
    private String userPin;
    // jdAccount
    private String userAccount;
    // 供应商号
    @SerializedName("vendorno")
    private String vendorNo = "";
    // 品牌名
    @SerializedName("prodbrand")
    private String vendorBrand = "";
    // 供应商邮箱
    @SerializedName("vendormail")
    private String vendorMail = "";
    // 供应商邮箱+供应商电话电话
    @SerializedName("vendorinfo")
    private String vendorInfo = "";
    // 产品大类名称；示例：手机
    @SerializedName("prodtype")
    private String vendorType = "";
    // 头像
    @SerializedName("avatarurl")
    private String avatarUrl = "";
    // 意见建议到京东邮箱
    @SerializedName("jdmail")
    private String suggestionToMail = "";
    // 反馈中心的入口地址
    @SerializedName("feedbacklaunchurl")
    private String feedbackLaunchUrl;

    /**
     * userPin and userAccount carry no SerializedName, so under Gson's default naming they bind to
     * keys spelled exactly like the field names. They are also the only fields with setters; the
     * rest can only be filled by deserialization.
     */
    public String getUserPin() {
        return userPin;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserPin(String userPin) {
        this.userPin = userPin;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * Applies EncryptUtils.decryptToString to the stored vendorNo on every call, without caching
     * the result. Apart from toString, nothing in this class exposes the stored vendorNo.
     * getVendorInfo, getVendorMail and getSuggestionToMail work the same way on their own fields.
     */
    public String getVendorNo() {
        return EncryptUtils.decryptToString(vendorNo);
    }

    public String getVendorBrand() {
        return vendorBrand;
    }

    public String getVendorInfo() {
        return EncryptUtils.decryptToString(vendorInfo);
    }

    public String getVendorMail() {
        return EncryptUtils.decryptToString(vendorMail);
    }

    public String getVendorType() {
        return vendorType;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getSuggestionToMail() {
        return EncryptUtils.decryptToString(suggestionToMail);
    }

    /**
     * feedbackLaunchUrl takes part in none of equals, hashCode or toString. Two profiles that
     * differ only in this address therefore compare equal.
     */
    public String getFeedbackLaunchUrl() {
        return feedbackLaunchUrl;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the first eight properties through their getters, so the four processed ones
        // are compared after EncryptUtils.decryptToString. suggestionToMail is the only one
        // compared on its stored field. A null on both sides counts as equal, and a null on one
        // side as unequal.
        if (this == o) return true;
        if (!(o instanceof VendorInfoModel)) return false;

        VendorInfoModel that = (VendorInfoModel) o;

        if (getUserPin() != null ? !getUserPin().equals(that.getUserPin()) : that.getUserPin() != null) return false;
        if (getUserAccount() != null ? !getUserAccount().equals(that.getUserAccount()) : that.getUserAccount() != null)
            return false;
        if (getVendorNo() != null ? !getVendorNo().equals(that.getVendorNo()) : that.getVendorNo() != null)
            return false;
        if (getVendorBrand() != null ? !getVendorBrand().equals(that.getVendorBrand()) : that.getVendorBrand() != null)
            return false;
        if (getVendorInfo() != null ? !getVendorInfo().equals(that.getVendorInfo()) : that.getVendorInfo() != null)
            return false;
        if (getVendorMail() != null ? !getVendorMail().equals(that.getVendorMail()) : that.getVendorMail() != null)
            return false;
        if (getVendorType() != null ? !getVendorType().equals(that.getVendorType()) : that.getVendorType() != null)
            return false;
        if (getAvatarUrl() != null ? !getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null)
            return false;
        return suggestionToMail != null ? suggestionToMail.equals(that.suggestionToMail) : that.suggestionToMail == null;

    }

    @Override
    public int hashCode() {
        // Folds the same eight getter values as equals with the usual multiply-by-31 step,
        // counting a null as 0. For example, values hashing to a and b give 31*a+b.
        // suggestionToMail is left out, but objects that are equal still hash alike, because
        // equals checks a superset of these values.
        int result = getUserPin() != null ? getUserPin().hashCode() : 0;
        result = 31 * result + (getUserAccount() != null ? getUserAccount().hashCode() : 0);
        result = 31 * result + (getVendorNo() != null ? getVendorNo().hashCode() : 0);
        result = 31 * result + (getVendorBrand() != null ? getVendorBrand().hashCode() : 0);
        result = 31 * result + (getVendorInfo() != null ? getVendorInfo().hashCode() : 0);
        result = 31 * result + (getVendorMail() != null ? getVendorMail().hashCode() : 0);
        result = 31 * result + (getVendorType() != null ? getVendorType().hashCode() : 0);
        result = 31 * result + (getAvatarUrl() != null ? getAvatarUrl().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the stored field values, not the getter results, so the four processed fields
        // appear exactly as they were received.
        return "VendorInfoModel{" +
                "userPin='" + userPin + '\'' +
                ", userAccount='" + userAccount + '\'' +
                ", vendorNo='" + vendorNo + '\'' +
                ", vendorBrand='" + vendorBrand + '\'' +
                ", vendorInfo='" + vendorInfo + '\'' +
                ", vendorMail='" + vendorMail + '\'' +
                ", vendorType='" + vendorType + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", suggestionToMail='" + suggestionToMail + '\'' +
                '}';
    }
}

/*
 * Holds one rejected product entry read by Gson and exposes it through getters only. getDate
 * shortens values that begin with "20".
 */
package com.jd.jdmerchants.model.response.productreview.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 商品审核Model
 */
public class ProductReviewModel extends BaseModel {


    /**
     * The empty-string initializers give getters "" instead of null when a key is missing. An
     * explicit JSON null still overwrites them, which is why getDate checks for null.
     */
    @SerializedName("skuid")
    private String productId = "";
    @SerializedName("skuname")
    private String ProductName = "";
    @SerializedName("rejecttime")
    private String date = "";
    @SerializedName("rejecttype")
    private String type = "";
    @SerializedName("rejectreason")
    private String reason = "";

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getDate() {
        // replaceFirst removes only the leading "20", so a four-digit leading year becomes two
        // digits. Values that do not start with "20" come back untouched, and null returns null.
        return date != null && date.startsWith("20") ? date.replaceFirst("20", "") : date;
    }

    public String getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }
}

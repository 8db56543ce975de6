/*
 * Gson maps cid and cname into a read-only id and name pair; both keep their empty defaults when
 * the answer leaves them out.
 */
package com.jd.jdmerchants.model.response.purchasepriceconfirm.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One review status of the purchase price confirm filter.
 */
public class PurchasePriceConfirmFilterModel extends BaseModel {

    @SerializedName("cid")
    private String cid = "";

    @SerializedName("cname")
    private String cname = "";

    public String getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }
}

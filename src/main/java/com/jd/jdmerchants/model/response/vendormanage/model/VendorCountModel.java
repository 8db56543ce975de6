/*
 * One drop-ship type id with its count. Gson reads them from "dropshipid" and "count", and both
 * stay Strings. The constructor and the setters let code build or change entries directly.
 */
package com.jd.jdmerchants.model.response.vendormanage.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 营业厅订单各类运单数
 */
public class VendorCountModel extends BaseModel {
    @SerializedName("dropshipid")
    private String dropShipId;

    @SerializedName("count")
    private String count;

    /**
     * Both values are stored as given. The count is not checked to be numeric.
     */
    public VendorCountModel(String dropShipId, String count) {
        this.dropShipId = dropShipId;
        this.count = count;
    }

    public String getDropShipId() {
        return dropShipId;
    }

    public void setDropShipId(String dropShipId) {
        this.dropShipId = dropShipId;
    }

    /**
     * Text such as "3"; callers parse it if they need arithmetic.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

}

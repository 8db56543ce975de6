/*
 * One product reject type read by Gson. It exposes only getters for the id and name, which the
 * reject type wrapper uses as a filter item's key and label.
 */
package com.jd.jdmerchants.model.response.productreview.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 商品驳回状态Model
 */

public class ProductRejectTypeModel extends BaseModel {//驳回状态

    @SerializedName("rejecttypeid")
    private String typeId;
    @SerializedName("rejecttypename")
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}

/*
 * One entry of an order-type list: a type id and type name that Gson reads from the keys fintypeid
 * and fintypename.
 */
package com.jd.jdmerchants.model.response.brokerage.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * <p>Summary: 回款单类型
 */

public class BrokerageOrderTypeModel extends BaseModel {

    @SerializedName("fintypeid")
    private String typeId;
    @SerializedName("fintypename")
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}

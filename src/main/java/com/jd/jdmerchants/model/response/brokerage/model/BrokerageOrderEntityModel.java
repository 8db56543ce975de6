/*
 * Holds one payment-receiving entity: Gson maps the JSON keys finentityid and finentityname onto
 * two string fields, which are read back through getters.
 */
package com.jd.jdmerchants.model.response.brokerage.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * <p>Summary: 入账主体model
 */

public class BrokerageOrderEntityModel extends BaseModel {

    @SerializedName("finentityid")
    private String entityId;
    @SerializedName("finentityname")
    private String entityName;

    public String getEntityId() {
        return entityId;
    }

    public String getEntityName() {
        return entityName;
    }
}

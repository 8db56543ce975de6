/*
 * Adds an id filter and a type filter to the inherited paging fields. Each is set through its
 * setter and otherwise goes out as the empty string.
 */
package com.jd.jdmerchants.model.requestparams.workorder;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

/**
 * Paged work orders, filtered by id and type.
 */
public class FetchWorkOrderListParams extends BasePageDataParams {

    @SerializedName("id")
    private String id = "";

    @SerializedName("type")
    private String type = "";

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}

/*
 * Neither field has @SerializedName or an initializer, so the JSON keys must match the field names
 * exactly and an absent key leaves null.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.jd.framework.model.BaseModel;

/**
 * One booking time the server has already chosen ("booktimes"): its day and its time of day.
 */
public class DefaultReservedTerm extends BaseModel {

    private String bookday;

    private String booktime;

    public String getBookday() {
        return bookday;
    }

    public String getBooktime() {
        return booktime;
    }
}

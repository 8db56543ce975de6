/*
 * Model with one field, mDate, which Gson fills from the JSON key "date". It inherits BaseModel's
 * formatting helpers, and toString prints the field.
 */
package com.jd.framework.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SampleModel extends BaseModel implements Serializable {


    @SerializedName("date")
    private String mDate;

    @Override
    public String toString() {
        return "SampleModel{" +
                "mDate='" + mDate + '\'' +
                '}';
    }
}

/*
 * Read-only discount line whose value is text, not a number, so summing discounts requires the
 * caller to parse each value first.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * One discount line of the refund (name and amount).
 */
public class SolvingRefundDiscountModel extends BaseModel {

    @SerializedName("discountname")
    private String discountName = "";

    @SerializedName("discountvalue")
    private String discountValue = "";

    public String getDiscountName() {
        return discountName;
    }

    public String getDiscountValue() {
        return discountValue;
    }
}

/*
 * Reads the stock answer as two flag strings and exposes them as booleans.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * 获取京东是否有库存的结果类.
 */
public class CheckJDStockInfo extends BaseModel {
    // 是否有库存  "0":"无货"  "1":"有货"  "-1":"不支持"
    @SerializedName("hasstock")
    private String hasStock;

    // 是否显示优选标识 1:显示 0:不显示
    @SerializedName("isoptimal")
    private String isOptimal;

    /**
     * Returns true only for "1"; "0", "-1", null or any other value gives false, so callers see
     * unsupported and out of stock the same way.
     */
    public boolean getHasStock() {
        return "1".equals(hasStock);
    }

    public boolean getIsOptimal() {
        return "1".equals(isOptimal);
    }

}

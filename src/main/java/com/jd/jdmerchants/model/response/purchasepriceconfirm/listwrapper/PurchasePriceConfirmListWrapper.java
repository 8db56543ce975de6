/*
 * Adapts a list response to BaseListWrapper. The list key supplies getDataList, and totalnum,
 * stored as a string, supplies getTotalNum.
 */
package com.jd.jdmerchants.model.response.purchasepriceconfirm.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;
import com.jd.jdmerchants.model.response.purchasepriceconfirm.model.PurchasePriceConfrimModel;

import java.util.List;

/**
 * 采购价待确认的列表
 */

public class PurchasePriceConfirmListWrapper extends BaseListWrapper<PurchasePriceConfrimModel> {
    @SerializedName("list")
    private List<PurchasePriceConfrimModel> mPurchasePriceConfirmModelList;

    @SerializedName("totalnum")
    private String totalCount;

    @Override
    public List<PurchasePriceConfrimModel> getDataList() {
        return mPurchasePriceConfirmModelList;
    }

    @Override
    public int getTotalNum() {
        // Falls back to 0 whenever parsing fails. For example, "25" gives 25, while null, "",
        // "25.0" or "2147483648" (beyond int range) all throw inside the try and give 0.
        int result = 0;
        try {
            result = Integer.parseInt(totalCount);
        } catch (Exception e) {
        }
        return result;
    }
}

/*
 * Reads the pendingadvicelist array into PendingDetailAdviceModel items and exposes them through
 * getDataList. With no total in the response, getTotalNum returns 0.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.PendingDetailAdviceModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class PendingDetailAdviceListWrapper extends BaseListWrapper<PendingDetailAdviceModel> {

    @SerializedName("pendingadvicelist")
    private List<PendingDetailAdviceModel> list;

    @Override
    public int getTotalNum() {
        return 0;
    }

    @Override
    public List<PendingDetailAdviceModel> getDataList() {
        return this.list;
    }
}

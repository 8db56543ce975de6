/*
 * Gson response wrapper for an advisory list. The total count and the list are read into two
 * fields and exposed through the two BaseListWrapper overrides, so generic list code can page over
 * AdvisoryModel items.
 */
package com.jd.jdmerchants.model.response.advisory.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.advisory.model.AdvisoryModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class AdvisoryListWrapper extends BaseListWrapper<AdvisoryModel> {

    @SerializedName("totalnum")
    private int totalNum;

    @SerializedName("advicelist")
    private List<AdvisoryModel> list;

    @Override
    public int getTotalNum() {
        return totalNum;
    }

    @Override
    public List<AdvisoryModel> getDataList() {
        return list;
    }
}

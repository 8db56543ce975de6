/*
 * Serves as the root of the classification response. Gson fills the funclist array, and the
 * BaseListWrapper methods expose it.
 */
package com.jd.jdmerchants.model.response.main.model;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class ClassifyListWrapper extends BaseListWrapper<ClassifyFirstModel> {
    @SerializedName("funclist")
    private List<ClassifyFirstModel> mClassifyFirstModelList;


    @Override
    public List<ClassifyFirstModel> getDataList() {
        // Can return null when funclist is absent, even though getTotalNum then reports 0.
        return mClassifyFirstModelList;
    }

    @Override
    public int getTotalNum() {
        // Counts only top-level entries; a missing list gives 0 rather than a
        // NullPointerException.
        return mClassifyFirstModelList != null ? mClassifyFirstModelList.size() : 0;
    }
}

/*
 * Carries the review types Gson reads from the "reviewtypelist" JSON key and returns them from
 * getDataList, while getTotalNum reports a fixed 0.
 */
package com.jd.jdmerchants.model.response.aftersale.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.aftersale.model.ReviewTypeModel;
import com.jd.jdmerchants.model.response.main.listwrapper.BaseListWrapper;

import java.util.List;

public class ReviewTypeListWrapper extends BaseListWrapper<ReviewTypeModel> {

    @SerializedName("reviewtypelist")
    List<ReviewTypeModel> mReviewTypeList;

    @Override
    public List<ReviewTypeModel> getDataList() {
        return mReviewTypeList;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }
}

/*
 * Wraps the question list mapped from questionlist. Its total is the size of the loaded list
 * rather than a count sent by the server.
 */
package com.jd.jdmerchants.model.response.main.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.response.main.model.FeedbackQuestionModel;

import java.util.List;

public class FeedbackQuestionListWrapper extends BaseListWrapper<FeedbackQuestionModel> {

    @SerializedName("questionlist")
    private List<FeedbackQuestionModel> mFeedbackQuestionModelList;

    @Override
    public List<FeedbackQuestionModel> getDataList() {
        return mFeedbackQuestionModelList;
    }

    @Override
    public int getTotalNum() {
        // A missing list counts as 0. Otherwise this returns the number of entries actually
        // received, not a server-side total.
        return mFeedbackQuestionModelList != null ? mFeedbackQuestionModelList.size() : 0;
    }
}

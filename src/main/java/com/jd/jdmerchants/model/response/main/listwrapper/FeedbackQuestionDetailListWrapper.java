/*
 * Holds two independent lists from one response: question details under feedbacklist and avatar
 * details under friendlist. It extends BaseModel rather than BaseListWrapper, so it has no total
 * count. The setters replace the list references outright.
 */
package com.jd.jdmerchants.model.response.main.listwrapper;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.model.response.main.model.AvatarDetailModel;
import com.jd.jdmerchants.model.response.main.model.QuestionDetailModel;

import java.util.List;

public class FeedbackQuestionDetailListWrapper extends BaseModel {

    @SerializedName("feedbacklist")
    private List<QuestionDetailModel> mQuestionDetailModelList;

    @SerializedName("friendlist")
    private List<AvatarDetailModel> mAvatarDetailModels;

    public List<QuestionDetailModel> getQuestionDetailModelList() {
        return mQuestionDetailModelList;
    }

    public void setQuestionDetailModelList(List<QuestionDetailModel> questionDetailModelList) {
        mQuestionDetailModelList = questionDetailModelList;
    }

    public List<AvatarDetailModel> getAvatarDetailModels() {
        return mAvatarDetailModels;
    }

    public void setAvatarDetailModels(List<AvatarDetailModel> avatarDetailModels) {
        mAvatarDetailModels = avatarDetailModels;
    }
}

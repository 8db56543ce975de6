/*
 * Shows one feedback item in detail. init reads a FeedbackQuestionModel from the intent and shows
 * FeedbackDetailFragment, and the public getters give callers the model's fields.
 * generatePushBundle builds the intent extras for opening this screen from a push, using the same
 * key that init reads.
 */
package com.jd.jdmerchants.ui.main.activity;

import android.os.Bundle;

import com.jd.jdmerchants.model.response.main.model.FeedbackQuestionModel;
import com.jd.jdmerchants.ui.common.base.activity.BasicTitleActivity;
import com.jd.jdmerchants.ui.main.fragment.FeedbackDetailFragment;

/**
 * 意见反馈详情Activity
 *
 */
public class FeedbackDetailActivity extends BasicTitleActivity {

    private FeedbackQuestionModel mFeedbackQuestionModel;

    @Override
    protected void init() {
        mFeedbackQuestionModel = getIntentExtraParam("intent_key_feedback_model", null);
        showFragment(FeedbackDetailFragment.class);
    }

    @Override
    public String getDefaultTitleText() {
        return "意见反馈详情";
    }

    public String getTitleId() {
        // With no model in the intent, this getter and the next two return an empty string rather
        // than null.
        return mFeedbackQuestionModel != null ? mFeedbackQuestionModel.getTitleid() : "";
    }

    public String getIsRead() {
        return mFeedbackQuestionModel != null ? mFeedbackQuestionModel.getIsread() : "";
    }

    public String getIsFinished() {
        return mFeedbackQuestionModel != null ? mFeedbackQuestionModel.getIsfinished() : "";
    }

    public int getDirectionFrom() {
        return mFeedbackQuestionModel.getDirectionFrom();
    }

    public static Bundle generatePushBundle(String titleId) {
        Bundle bundle = new Bundle();
        FeedbackQuestionModel feedbackModel = new FeedbackQuestionModel();
        feedbackModel.setTitleid(titleId);
        // Both flags are set to "0" and directionFrom to 1; init later reads this model back under
        // the same key, and the getters return these values.
        feedbackModel.setIsread("0");
        feedbackModel.setIsfinished("0");
        feedbackModel.setDirectionFrom(1);
        bundle.putSerializable("intent_key_feedback_model", feedbackModel);
        return bundle;
    }
}

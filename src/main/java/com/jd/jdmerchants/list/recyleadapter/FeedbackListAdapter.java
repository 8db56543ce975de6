/*
 * Binds each feedback question row: the reply time passed through FormatUtil.filter, the title
 * description and the last reply, with null values shown as empty text. Two status markers are
 * toggled from string flags. When a flag is null or empty, its marker keeps the visibility the
 * holder already had.
 */
package com.jd.jdmerchants.list.recyleadapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.FeedbackQuestionModel;
import com.jd.jdmerchants.utils.FormatUtil;

public class FeedbackListAdapter extends BaseQuickAdapter<FeedbackQuestionModel, BaseViewHolder> {

    public FeedbackListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FeedbackQuestionModel feedbackQuestionModel) {
        baseViewHolder.setText(R.id.tv_item_feedback_question_date, feedbackQuestionModel.getReplytime() == null ? "" : FormatUtil.filter(feedbackQuestionModel.getReplytime()));
        baseViewHolder.setText(R.id.tv_item_feedback_question_desc, feedbackQuestionModel.getTitledesc() == null ? "" : feedbackQuestionModel.getTitledesc());
        baseViewHolder.setText(R.id.tv_item_feedback_question_last_reply, feedbackQuestionModel.getLastreply() == null ? "" : feedbackQuestionModel.getLastreply());
        String isFinished = feedbackQuestionModel.getIsfinished();
        if (!TextUtils.isEmpty(isFinished)) {
            // Only "0" shows the isfinish marker; "1" and any other non-empty value hide it.
            switch (isFinished) {
                case "1":
                    baseViewHolder.setGone(R.id.tv_item_feedback_question_isfinish, false);
                    break;
                case "0":
                    baseViewHolder.setGone(R.id.tv_item_feedback_question_isfinish, true);
                    break;
                default:
                    baseViewHolder.setGone(R.id.tv_item_feedback_question_isfinish, false);
                    break;
            }
        }
        String isRead = feedbackQuestionModel.getIsread();
        if (!TextUtils.isEmpty(isRead)) {
            // Only "0" shows the isread marker; "1" and any other non-empty value hide it.
            switch (isRead) {
                case "0":
                    baseViewHolder.setGone(R.id.tv_item_feedback_question_isread, true);
                    break;
                case "1":
                    baseViewHolder.setGone(R.id.tv_item_feedback_question_isread, false);
                    break;
                default:
                    baseViewHolder.setGone(R.id.tv_item_feedback_question_isread, false);
                    break;
            }
        }

    }
}

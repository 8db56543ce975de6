/*
 * Shows one review message's detail: service id, remark, reviewer account, reviewer name and
 * review time. The ids and state are read from the host ReviewMessageDetailActivity. The only
 * trigger is the inherited onLoading, which calls fetchReviewMessageData. A successful result goes
 * to bindData, which hides the whole detail container when the model is null. There is no
 * pull-to-refresh, so the data is fetched only when the base class starts loading.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.aftersale.ReviewMessageDetailParams;
import com.jd.jdmerchants.model.response.aftersale.model.ReviewMessageDetailModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.ReviewMessageDetailActivity;

import rx.functions.Action1;

public class ReviewMessageDetailFragment extends BaseAsyncFragment {
    @BindView(R.id.tv_review_message_service_id)
    TextView mTvServiceId;
    @BindView(R.id.tv_review_message_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_review_message_reviewer_account)
    TextView mTvReviewerAccount;
    @BindView(R.id.tv_review_message_reviewer_name)
    TextView mTvReviewerName;
    @BindView(R.id.tv_review_message_review_time)
    TextView mTvReviewTime;
    @BindView(R.id.container_review_message_detail)
    LinearLayout mContainerDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review_message_detail;
    }

    /**
     * Left empty because no view setup is needed: everything happens when the fetch result
     * arrives.
     */
    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void onLoading() {
        fetchReviewMessageData();
    }

    private void fetchReviewMessageData() {
        ReviewMessageDetailParams reviewMessageDetailParams = getReviewMessageDetailParams();

        DataLayer.getInstance().getAfterSaleService().fetchReviewMessageDetailList(reviewMessageDetailParams)
                .compose(RxJavaHelper.<ReviewMessageDetailModel>getNetRequestTransformer(this))
                .subscribe(new Action1<ReviewMessageDetailModel>() {
                    @Override
                    public void call(ReviewMessageDetailModel model) {
                        bindData(model);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * All four values default to empty strings when the host is not a ReviewMessageDetailActivity,
     * including when getActivity() returns null.
     */
    private ReviewMessageDetailParams getReviewMessageDetailParams() {
        String serviceId = "";
        String token = "";
        String applicationId = "";
        String serviceState = "";

        if (getActivity() instanceof ReviewMessageDetailActivity) {
            ReviewMessageDetailActivity activity = (ReviewMessageDetailActivity) getActivity();
            serviceId = activity.getServiceId();
            token = activity.getToken();
            applicationId = activity.getApplicationId();
            serviceState = activity.getServiceState();
        }
        return new ReviewMessageDetailParams(serviceId, token, applicationId, serviceState);
    }

    /**
     * A null model hides the container. A non-null one sets it VISIBLE again, so a later good
     * result shows the detail even after an earlier null.
     */
    private void bindData(ReviewMessageDetailModel model) {
        if (model == null) {
            mContainerDetail.setVisibility(View.GONE);
            return;
        } else {
            mContainerDetail.setVisibility(View.VISIBLE);
        }
        mTvServiceId.setText(model.getServiceId());
        mTvRemark.setText(model.getReviewRemark());
        mTvReviewerAccount.setText(model.getReviewerAccount());
        mTvReviewerName.setText(model.getReviewName());
        mTvReviewTime.setText(model.getReviewTime());

    }
}

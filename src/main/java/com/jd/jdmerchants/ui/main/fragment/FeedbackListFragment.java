/*
 * Paged list of submitted feedback questions. refreshData requests page 1 with LIMIT_ITEM_COUNT
 * items and replaces the list, showing the ViewStub placeholder when nothing comes back.
 * loadMoreData bumps the page number held in the shared mQuestionListParams, appends the next page
 * and rolls the number back on error. A refresh runs on loading and whenever an
 * UpdateFeedbackListEvent arrives on RxBus; tapping an item opens FeedbackDetailActivity with that
 * question.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.FeedbackListAdapter;
import com.jd.jdmerchants.model.event.UpdateFeedbackListEvent;
import com.jd.jdmerchants.model.requestparams.main.FetchFeedbackQuestionListParams;
import com.jd.jdmerchants.model.response.main.listwrapper.FeedbackQuestionListWrapper;
import com.jd.jdmerchants.model.response.main.model.FeedbackQuestionModel;
import com.jd.jdmerchants.ui.common.CustomLoadMoreView;
import com.jd.jdmerchants.ui.main.activity.FeedbackDetailActivity;
import com.jd.jdmerchants.utils.HintUtils;

import java.util.List;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 反馈记录Fragment
 */

public class FeedbackListFragment extends BaseAsyncFragment {
    /**
     * Page size sent with every request, and also the threshold: a loaded page with fewer items
     * than this is taken as the last.
     */
    public static final int LIMIT_ITEM_COUNT = 10;
    private static final String TAG = "FeedbackListFragment";
    @BindView(R.id.container_feedback_list)
    RelativeLayout mContainer;

    @BindView(R.id.recycler_suggest_feedback)
    RecyclerView mRecyclerView;

    @BindView(R.id.stub_suggest_feedback)
    ViewStub mViewStub;

    private FeedbackListAdapter mFeedbackListAdapter;
    /**
     * Shared page state: refreshData replaces it with page 1 and loadMoreData changes its page in
     * place, so a refresh resets paging for later load-more calls.
     */
    private FetchFeedbackQuestionListParams mQuestionListParams;
    /**
     * Kept so that onDestroyView can stop listening for refresh events.
     */
    private Subscription mSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback_list;
    }

    @Override
    protected void onLoading() {
        refreshData();
    }

    @Override
    protected void initInternal(View rootView, Bundle savedInstanceState) {
        initRxBus();
        initRecyclerView();
    }

    private void initRxBus() {
        mSubscription = RxBus.getInstance().toSubscription(
                UpdateFeedbackListEvent.class, new Action1<UpdateFeedbackListEvent>() {
                    @Override
                    public void call(UpdateFeedbackListEvent event) {
                        // Each posted event reloads the list from page 1.
                        FeedbackListFragment.this.refreshData();
                    }
                });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mFeedbackListAdapter = new FeedbackListAdapter(R.layout.item_feedback_question);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mFeedbackListAdapter.bindToRecyclerView(mRecyclerView);
        mFeedbackListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                FeedbackQuestionModel feedbackQuestionModel = (FeedbackQuestionModel) adapter.getItem(position);
                if (feedbackQuestionModel != null) {
                    // The model is changed in place, so the item held by the list keeps this value
                    // as well.
                    feedbackQuestionModel.setDirectionFrom(2);
                    bundle.putSerializable("intent_key_feedback_model", feedbackQuestionModel);
                    ActivityManager.getInstance().startActivity(getContext(), FeedbackDetailActivity.class, bundle);
                }
            }
        });

        // CustomLoadMoreView supplies the footer shown while a further page loads.
        mFeedbackListAdapter.setLoadMoreView(new CustomLoadMoreView());
        mFeedbackListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, mRecyclerView);
    }

    public void refreshData() {
        // initRxBus subscribes before initRecyclerView runs, so this guard covers a call made
        // before the adapter exists.
        if (mFeedbackListAdapter == null || mRecyclerView == null) return;

        // A fresh params object starting at page "1" discards any page already advanced by
        // load-more.
        mQuestionListParams = new FetchFeedbackQuestionListParams("1", String.valueOf(LIMIT_ITEM_COUNT));

        DataLayer.getInstance().getHomeService()
                .fetchFeedbackQuestionList(mQuestionListParams)
                .compose(RxJavaHelper.<FeedbackQuestionListWrapper>getNetShortTransformer(this))
                .doOnRequest(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        mFeedbackListAdapter.setEnableLoadMore(false);
                        mRecyclerView.setClickable(false);
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        mFeedbackListAdapter.setEnableLoadMore(true);
                        mRecyclerView.setClickable(true);
                    }
                })
                .subscribe(new Action1<FeedbackQuestionListWrapper>() {
                    @Override
                    public void call(FeedbackQuestionListWrapper feedbackQuestionListWrapper) {
                        bindRefreshData(feedbackQuestionListWrapper);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A refresh error only shows a toast; the current list and the placeholder
                        // keep their state.
                        HintUtils.showShortToast(getContext(), "加载错误");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * A null wrapper, a null list and an empty list all clear the adapter and show the placeholder
     * stub; only a non-empty list hides it.
     */
    private void bindRefreshData(FeedbackQuestionListWrapper feedbackQuestionListWrapper) {
        if (feedbackQuestionListWrapper == null) {
            mFeedbackListAdapter.setNewData(null);
            mViewStub.setVisibility(View.VISIBLE);
            return;
        }
        List<FeedbackQuestionModel> feedbackQuestionModels = feedbackQuestionListWrapper.getDataList();
        if (feedbackQuestionModels != null && !feedbackQuestionModels.isEmpty()) {
            mViewStub.setVisibility(View.GONE);
            mFeedbackListAdapter.setNewData(feedbackQuestionModels);
        } else {
            mFeedbackListAdapter.setNewData(null);
            mViewStub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Example: after a refresh the page is "1", so this sends "2"; on error it is set back to "1"
     * and the next attempt asks for the same page. If the page text is not an integer, the
     * increment is skipped and the same page is requested again.
     */
    private void loadMoreData() {
        String oldPage = mQuestionListParams.getPage();
        try {
            Integer intPage = Integer.parseInt(oldPage);
            mQuestionListParams.setPage(String.valueOf(intPage + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DataLayer.getInstance().getHomeService()
                .fetchFeedbackQuestionList(mQuestionListParams)
                .compose(RxJavaHelper.<FeedbackQuestionListWrapper>getNetShortTransformer(this))
                .subscribe(new Action1<FeedbackQuestionListWrapper>() {
                    @Override
                    public void call(FeedbackQuestionListWrapper feedbackQuestionListWrapper) {
                        bindMoreData(feedbackQuestionListWrapper);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        HintUtils.showShortToast(getContext(), "加载错误");
                        throwable.printStackTrace();
                        String old = mQuestionListParams.getPage();
                        try {
                            Integer intPage = Integer.parseInt(old);
                            mQuestionListParams.setPage(String.valueOf(intPage - 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reports the failure to the adapter's load-more footer after the page
                        // number has been rolled back.
                        mFeedbackListAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Example with LIMIT_ITEM_COUNT 10: when 10 items arrive they are appended and paging
     * continues; when 7 or 0 arrive they are appended and paging ends. A null wrapper or a null
     * list marks the load as failed.
     */
    private void bindMoreData(FeedbackQuestionListWrapper feedbackQuestionListWrapper) {
        if (feedbackQuestionListWrapper == null) {
            mFeedbackListAdapter.loadMoreFail();
            return;
        }
        List<FeedbackQuestionModel> feedbackQuestionModels = feedbackQuestionListWrapper.getDataList();
        if (feedbackQuestionModels != null) {
            int size = feedbackQuestionModels.size();
            mFeedbackListAdapter.addData(feedbackQuestionModels);
            if (size < LIMIT_ITEM_COUNT) {
                mFeedbackListAdapter.loadMoreEnd();
            } else {
                mFeedbackListAdapter.loadMoreComplete();
            }
        } else {
            mFeedbackListAdapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null until initRxBus has run.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}

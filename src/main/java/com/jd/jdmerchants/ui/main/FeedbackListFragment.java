/*
 * Shows a paged list of feedback questions in a RecyclerView. The first page loads when the
 * fragment loads and again whenever an UpdateFeedbackListEvent arrives on the RxBus. refreshData
 * rebuilds the shared request params at page 1 and replaces the adapter data, showing the
 * empty-state ViewStub when nothing comes back. Scrolling to the end runs loadMoreData, which
 * advances the page in that same params object, appends the results and steps the page back on
 * failure. loadMoreData reads mQuestionListParams, so refreshData has to create it first. The bus
 * subscription is released in onDestroyView.
 */
package com.jd.jdmerchants.ui.main;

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
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.FeedbackListAdapter;
import com.jd.jdmerchants.model.event.UpdateFeedbackListEvent;
import com.jd.jdmerchants.model.requestparams.main.FetchFeedbackQuestionListParams;
import com.jd.jdmerchants.model.response.main.listwrapper.FeedbackQuestionListWrapper;
import com.jd.jdmerchants.model.response.main.model.FeedbackQuestionModel;
import com.jd.jdmerchants.utils.HintUtils;
import com.jd.jdmerchants.utils.RxBus;

import java.util.List;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 反馈历史列表fragment
 */
public class FeedbackListFragment extends BaseAsyncFragment {
    private static final String TAG = "FeedbackListFragment";
    /*默认请求数据条数*/
    public static final int LIMIT_ITEM_COUNT = 10;
    @BindView(R.id.recycler_suggest_feedback)
    RecyclerView mRecyclerView;
    /**
     * Empty-state view, made visible by bindRefreshData when a refresh returns no wrapper or no
     * items.
     */
    @BindView(R.id.stub_suggest_feedback)
    ViewStub mViewStub;
    @BindView(R.id.container_feedback_list)
    RelativeLayout mContainer;

    /*rxbus 订阅*/
    private Subscription mSubscription;
    /**
     * Created in initRecyclerView; refreshData does nothing while it is still null.
     */
    private FeedbackListAdapter mFeedbackListAdapter;

    //请求数据的参数
    private FetchFeedbackQuestionListParams mQuestionListParams;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback_list;
    }

    /**
     * The bus is subscribed before the adapter exists, so an event that arrives in between hits
     * the null guard in refreshData and is ignored.
     */
    @Override
    protected void initInternal(View mainView, Bundle savedInstanceState) {//初始化RxBus事件
        initRxBus();
        initRecyclerView();
    }

    /**
     * Kept so onDestroyView can unsubscribe. Each event reloads from page 1 rather than patching
     * the list.
     */
    private void initRxBus() {
        //监测建议/反馈列表数据,当建议/反馈列表数据有变化,刷新数据
        mSubscription = RxBus.getInstance().toSubscription(UpdateFeedbackListEvent.class, new Action1<UpdateFeedbackListEvent>() {
            @Override
            public void call(UpdateFeedbackListEvent event) {
                refreshData();
            }
        });
    }

    @Override
    protected void onLoading() {
        //页面初始化时请求数据
        refreshData();
    }

    /**
     * The adapter binds to the RecyclerView before the load-more listener is registered with that
     * same RecyclerView, which is what it watches to detect reaching the end.
     */
    private void initRecyclerView() {
        LinearLayoutManager mRecyclerViewLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mFeedbackListAdapter = new FeedbackListAdapter(R.layout.item_feedback_question);
        mRecyclerView.setLayoutManager(mRecyclerViewLayoutManager);
        mFeedbackListAdapter.bindToRecyclerView(mRecyclerView);
        //recycler view item点击
        mFeedbackListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // getItem can return null, for example for a position outside the data, so the
                // click is dropped rather than opening a detail screen with no model.
                FeedbackQuestionModel feedbackQuestionModel = (FeedbackQuestionModel) adapter.getItem(position);
                if (null == feedbackQuestionModel) {
                    return;
                }
                // The whole model travels serialized in the bundle under this key.
                bundle.putSerializable("intent_key_feedback_model", feedbackQuestionModel);
                ActivityManager.getInstance().startActivity(getContext(), FeedbackDetailActivity.class, bundle);
            }
        });
        mFeedbackListAdapter.setLoadMoreView(new CustomLoadMoreView());
        mFeedbackListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, mRecyclerView);
    }

    /**
     * 刷新列表 即首次加载数据和重新加载数据统一逻辑
     */
    public void refreshData() {
        // Called from the bus callback and from onLoading, which may run when the views are not
        // bound.
        if (mFeedbackListAdapter == null || mRecyclerView == null) {
            return;
        }

        // A fresh params object resets paging to page "1" with LIMIT_ITEM_COUNT (10) rows.
        // loadMoreData then advances this same object.
        mQuestionListParams = new FetchFeedbackQuestionListParams("1", String.valueOf(LIMIT_ITEM_COUNT));
        DataLayer.getInstance().getHomeService().fetchFeedbackQuestionList(mQuestionListParams)//
                .compose(RxJavaHelper.getNetShortTransformer(this))//
                .doOnRequest(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        // Load-more is switched off while a refresh is in flight, so loadMoreData
                        // cannot bump the page of a request that is about to be reset.
                        mFeedbackListAdapter.setEnableLoadMore(false);
                        mRecyclerView.setClickable(false);
                    }
                })//
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // doOnTerminate runs after both success and error, so load-more and clicks
                        // are always restored.
                        mFeedbackListAdapter.setEnableLoadMore(true);
                        mRecyclerView.setClickable(true);
                    }
                })//
                .subscribe(new Action1<FeedbackQuestionListWrapper>() {
                    @Override
                    public void call(FeedbackQuestionListWrapper wrapper) {
                        bindRefreshData(wrapper);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error the current list is left as it was, and only a toast is shown.
                        HintUtils.showShortToast(getContext(), "加载错误");
                        throwable.printStackTrace();
                    }
                });
    }

    //列表数据请求成功时,在该函数中绑定数据
    private void bindRefreshData(FeedbackQuestionListWrapper wrapper) {
        // A null wrapper and an empty list are handled alike: clear the adapter and show the empty
        // state.
        if (wrapper == null) {
            mFeedbackListAdapter.setNewData(null);
            mViewStub.setVisibility(View.VISIBLE);
            return;
        }
        List<FeedbackQuestionModel> dataList = wrapper.getDataList();
        if (dataList == null || dataList.isEmpty()) {
            mFeedbackListAdapter.setNewData(null);
            mViewStub.setVisibility(View.VISIBLE);
            return;
        }
        // Hidden again here in case an earlier refresh had shown it.
        mViewStub.setVisibility(View.GONE);
        mFeedbackListAdapter.setNewData(dataList);
    }

    /**
     * 加载更多数据
     * 注意该接口页卡数从1开始
     */
    private void loadMoreData() {
        // The page is kept as a string, so it is parsed and advanced, for example "1" becomes "2".
        // If parsing fails the page stays the same and that page is requested again.
        String page = mQuestionListParams.getPage();
        try {
            int value = Integer.parseInt(page);
            mQuestionListParams.setPage(String.valueOf(value + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        DataLayer.getInstance().getHomeService().fetchFeedbackQuestionList(mQuestionListParams)//
                .compose(RxJavaHelper.getNetShortTransformer(this))//
                .subscribe(new Action1<FeedbackQuestionListWrapper>() {
                    @Override
                    public void call(FeedbackQuestionListWrapper wrapper) {
                        //请求成功时更新列表数据&加载更多按钮
                        bindMoreData(wrapper);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        //请求失败时更新加载更多失败状态&页卡--
                        HintUtils.showShortToast(getContext(), "加载错误");
                        // loadMoreFail puts the footer in its failed state so the user can retry.
                        mFeedbackListAdapter.loadMoreFail();
                        throwable.printStackTrace();
                        // Steps the page back, for example "3" returns to "2", so a retry asks for
                        // page 3 again instead of skipping it.
                        String page = mQuestionListParams.getPage();
                        try {
                            int value = Integer.parseInt(page);
                            mQuestionListParams.setPage(String.valueOf(value - 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * A page shorter than LIMIT_ITEM_COUNT is taken as the last one. With 7 items, loadMoreEnd
     * stops further requests. With exactly 10, loadMoreComplete allows another request, and if
     * that returns 0 items, 0 < 10 ends paging. A null wrapper or list leaves the page number
     * advanced.
     */
    private void bindMoreData(FeedbackQuestionListWrapper wrapper) {
        //请求成功时更新列表数据&加载更多按钮
        if (wrapper != null) {
            List<FeedbackQuestionModel> dataList = wrapper.getDataList();
            if (dataList!=null){
                int dataSize = dataList.size();
                mFeedbackListAdapter.addData(dataList);
                if (dataSize < LIMIT_ITEM_COUNT) {//无条更多数据时
                    mFeedbackListAdapter.loadMoreEnd();
                } else {
                    mFeedbackListAdapter.loadMoreComplete();
                }
                return;
            }
        }
        //请求失败时,复原加载按钮状态
        mFeedbackListAdapter.loadMoreFail();
    }

    /**
     * Unsubscribing here stops later bus events from calling refreshData after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}

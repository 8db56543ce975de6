/*
 * Shows a pull-to-refresh list of after-sale order log entries for the service and order ids read
 * from the host activity. Initial loading and pull-down both call fetchOrderLogDetailList, which
 * rebuilds mParams and replaces the adapter rows. Pull-up calls loadMoreData, which advances the
 * page in mParams and appends the result through bindMoreData. The two paths share mParams and
 * mEnableLoadMoreData: a refresh resets both, a short page clears the flag, and each failed or
 * empty load-more steps the page back. mAdapter is created in initInternal and is used by every
 * result callback.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshBase;
import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshListView;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.adapter.aftersale.ServiceOrderLogDetailAdapter;
import com.jd.jdmerchants.model.requestparams.aftersale.ServiceOrderLogDetailParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.ServiceOrderLogDetailListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.ServiceOrderLogDetailModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.ServiceOrderLogDetailActivity;
import com.jd.jdmerchants.utils.HintUtils;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 订单日志详情Fragment
 */
public class ServiceOrderLogDetailFragment extends BaseAsyncFragment {
    @BindView(R.id.lv_order_log_detail)
    PullToRefreshListView mLvOrderLogDetailListView;
    /**
     * Created in initListView; refresh replaces its rows and load-more appends to them.
     */
    private BaseAdapter<ServiceOrderLogDetailModel> mAdapter;

    private static final String TAG = "ServiceOrderLogDetailFragment";

    /**
     * Replaced by every refresh and changed in place by load-more: the page goes up before each
     * request and back down after a failed or empty one.
     */
    private ServiceOrderLogDetailParams mParams;
    /**
     * Cleared once a load-more page returns fewer rows than the params limit; every refresh sets
     * it back to true.
     */
    private boolean mEnableLoadMoreData = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_order_log_detail;
    }

    @Override
    protected void onLoading() {
        fetchOrderLogDetailList();
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        initListView();
    }

    private void initListView() {
        mAdapter = new ServiceOrderLogDetailAdapter();
        mAdapter.setFragment(this);
        mLvOrderLogDetailListView.setAdapter(mAdapter);
        // BOTH enables pull-down (refresh) and pull-up (load more), and the listener below routes
        // each one.
        mLvOrderLogDetailListView.setMode(PullToRefreshBase.Mode.BOTH);
        mLvOrderLogDetailListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                fetchOrderLogDetailList();
            }

            @Override
            public void onPullUpToLoadMore(PullToRefreshBase<ListView> refreshView) {
                loadMoreData();
            }
        });
    }

    /**
     * 加载订单日志详情列表
     */
    private void fetchOrderLogDetailList() {
        // Resetting the flag and building new params restarts paging from the page the params
        // constructor sets. Any page count advanced by earlier load-more calls is discarded.
        mEnableLoadMoreData = true;
        mParams = new ServiceOrderLogDetailParams(getServiceId(), getOrderId());
        DataLayer.getInstance()
                .getAfterSaleService()
                .fetchServiceOrderLogDetailList(mParams)
                .compose(RxJavaHelper.<ServiceOrderLogDetailListWrapper>getNetRequestTransformer(ServiceOrderLogDetailFragment.this))
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        mLvOrderLogDetailListView.onRefreshComplete();
                    }
                })
                .subscribe(new Action1<ServiceOrderLogDetailListWrapper>() {
                    @Override
                    public void call(ServiceOrderLogDetailListWrapper wrapper) {
                        // A null wrapper or list leaves the current rows on screen and shows no
                        // message.
                        if (wrapper == null) {
                            return;
                        }
                        List<ServiceOrderLogDetailModel> dataList = wrapper.getDataList();
                        if (dataList == null) {
                            return;
                        }
                        bindDetailData(dataList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        HintUtils.showShortToast(getContext(), "数据获取失败");
                    }
                });
    }

    /**
     * Replaces the adapter's rows outright, unlike bindMoreData, which appends.
     */
    @SuppressWarnings("unchecked")
    private void bindDetailData(List<ServiceOrderLogDetailModel> dataList) {
        mAdapter.setData(dataList);
    }

    /**
     * 加载更多数据
     * 1. 在发起请求之前需操作{@link #mParams}参数，设置page += 1
     * 2. 在发起请求失败{@link Action1#call(Object)}中，需操作{@link #mParams}参数，设置page -= 1
     */
    private void loadMoreData() {
        // The page is advanced before the request so that the call asks for the next page; every
        // failure path below undoes this.
        handleLoadMoreOrderParamsInTheBeginning(mParams);
        DataLayer.getInstance()
                .getAfterSaleService()
                .fetchServiceOrderLogDetailList(mParams)
                .compose(RxJavaHelper.<ServiceOrderLogDetailListWrapper>getNetRequestTransformer(ServiceOrderLogDetailFragment.this))
                .subscribe(new Action1<ServiceOrderLogDetailListWrapper>() {
                    @Override
                    public void call(ServiceOrderLogDetailListWrapper wrapper) {
                        bindMoreData(wrapper);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // This chain has no doOnTerminate, so the error path has to stop the
                        // pull-up indicator itself before reverting the page.
                        mLvOrderLogDetailListView.onRefreshComplete();
                        handleLoadMoreOrderParamsOnFailure(mParams);
                        HintUtils.showShortToast(getContext(), "数据获取失败");
                    }
                });
    }

    /**
     * A null wrapper or list steps the page back and shows the empty-data mask. Otherwise the
     * indicator stops. If an earlier page was already short, the rows are dropped and the
     * last-page mask shows; if not, the rows are appended.
     */
    private void bindMoreData(ServiceOrderLogDetailListWrapper wrapper) {
        if (wrapper == null) {
            handleLoadMoreOrderParamsOnFailure(mParams);
            showErrorViewWithMask("暂无数据，请稍后再试");
            return;
        }
        List<ServiceOrderLogDetailModel> dataList = wrapper.getDataList();
        if (dataList == null) {
            handleLoadMoreOrderParamsOnFailure(mParams);
            showErrorViewWithMask("暂无数据，请稍后再试");
            return;
        }
        if (mLvOrderLogDetailListView != null) {
            mLvOrderLogDetailListView.onRefreshComplete();
        }
        if (!mEnableLoadMoreData) {
            showErrorViewWithMask("最后一页了");
            return;
        }
        // Example: with a limit of 10, a page of 7 rows is still appended but clears the flag, so
        // the next pull-up shows the last-page mask instead of adding rows.
        if (dataList.size() < mParams.getLimit() && mEnableLoadMoreData) {
            mEnableLoadMoreData = false;
        }
        // Appends into the adapter's own list; notifyDataSetChanged then makes the ListView redraw
        // with the added rows.
        CollectionUtil.appendList(mAdapter.getData(), dataList);
        mAdapter.notifyDataSetChanged();
    }

    private void handleLoadMoreOrderParamsInTheBeginning(ServiceOrderLogDetailParams params) {
        params.setPage(params.getPage() + 1);
    }

    private void handleLoadMoreOrderParamsOnFailure(ServiceOrderLogDetailParams params) {
        params.setPage(params.getPage() - 1);
    }

    /**
     * Casts without checking, so the host must be ServiceOrderLogDetailActivity (getOrderId below
     * has the same rule); any other host throws ClassCastException.
     */
    private String getServiceId() {
        return ((ServiceOrderLogDetailActivity) getActivity()).getServiceId();
    }

    private String getOrderId() {
        return ((ServiceOrderLogDetailActivity) getActivity()).getOrderId();
    }
}

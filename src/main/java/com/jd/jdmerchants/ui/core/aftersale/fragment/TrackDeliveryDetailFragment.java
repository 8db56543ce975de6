/*
 * Shows delivery tracking entries for one after-sale service in a pull-to-refresh list. The base
 * fragment calls initInternal to set up the adapter and the refresh listener, and calls onLoading
 * to start the first load; a pull-down runs the same fetchDetailList. Each fetch sends the service
 * id from the hosting activity to the after-sale service and stops the refresh indicator once the
 * request ends. It then replaces the adapter's rows with the first wrapper's list, or with an
 * empty list when any level of the response is missing or empty. On failure it shows the error
 * message in a short toast.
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
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.adapter.aftersale.TrackDeliveryDetailAdapter;
import com.jd.jdmerchants.model.requestparams.aftersale.TrackDeliveryDetailParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.TrackDeliveryDetailListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.TrackDeliveryDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.TrackDeliveryResult;
import com.jd.jdmerchants.ui.core.aftersale.activity.TrackDeliveryDetailActivity;
import com.jd.jdmerchants.utils.HintUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class TrackDeliveryDetailFragment extends BaseAsyncFragment {

    @BindView(R.id.lv_track_delivery_list)
    PullToRefreshListView mLvTrackDeliveryListView;

    /**
     * Created in initListView; fetchDetailList writes into it, so initInternal must run before any
     * load.
     */
    private BaseAdapter<TrackDeliveryDetailModel> mAdapter;

    @Override
    protected void onLoading() {
        fetchDetailList();
    }

    @Override
    protected void initInternal(View rootView, Bundle savedInstanceState) {
        initListView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_track_delivery_detail;
    }

    private void initListView() {
        mAdapter = new TrackDeliveryDetailAdapter();
        mAdapter.setFragment(this);
        mLvTrackDeliveryListView.setAdapter(mAdapter);
        mLvTrackDeliveryListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                fetchDetailList();
            }
        });
    }

    private void fetchDetailList() {
        // The id is read from the hosting activity on every fetch; outside
        // TrackDeliveryDetailActivity it is an empty string.
        TrackDeliveryDetailParams params = new TrackDeliveryDetailParams(getServiceId());
        DataLayer.getInstance().getAfterSaleService()
                .fetchTrackDeliveryDetailList(params)
                .compose(RxJavaHelper.<TrackDeliveryResult>getNetRequestTransformer(this))
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // doOnTerminate runs on both completion and error, so the pull-to-refresh
                        // spinner stops either way.
                        mLvTrackDeliveryListView.onRefreshComplete();
                    }
                })
                .subscribe(new Action1<TrackDeliveryResult>() {
                    @Override
                    public void call(TrackDeliveryResult trackDeliveryResult) {
                        // A null result clears the list instead of leaving rows from an earlier
                        // fetch on screen.
                        if (trackDeliveryResult == null) {
                            mAdapter.setData(new ArrayList<TrackDeliveryDetailModel>());
                            return;
                        }

                        List<TrackDeliveryDetailListWrapper> trackDeliveryDetailListWrapperList = trackDeliveryResult.getTrackDeliveryDetailListWrapperList();
                        if (trackDeliveryDetailListWrapperList == null || trackDeliveryDetailListWrapperList.isEmpty()) {
                            mAdapter.setData(new ArrayList<TrackDeliveryDetailModel>());
                            return;
                        }
                        // Only the first wrapper is used: a response with two wrappers shows just
                        // the rows of index 0.
                        List<TrackDeliveryDetailModel> dataList = trackDeliveryDetailListWrapperList.get(0).getDataList();
                        if (dataList != null && !dataList.isEmpty()) {
                            mAdapter.setData(dataList);
                            return;
                        }
                        // Reached when the first wrapper's list is null or empty; the rows are
                        // still reset to empty.
                        mAdapter.setData(new ArrayList<TrackDeliveryDetailModel>());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors leave the adapter's data unchanged, so rows from the last
                        // successful fetch stay visible.
                        throwable.printStackTrace();
                        HintUtils.showShortToast(getContext(), throwable.getMessage());
                    }
                });
    }

    private String getServiceId() {
        // Also false when the fragment is detached and getActivity returns null, which yields the
        // empty-string fallback.
        if (getActivity() instanceof TrackDeliveryDetailActivity) {
            return ((TrackDeliveryDetailActivity) getActivity()).getServiceId();
        }
        return "";
    }
}

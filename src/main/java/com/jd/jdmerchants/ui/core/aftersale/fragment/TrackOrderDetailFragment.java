/*
 * Shows order tracking entries for an after-sale order in a pull-to-refresh list. The base
 * fragment calls initInternal to set up the adapter and listener, then onLoading for the first
 * load, and a pull-down runs the same fetchDetailList. Each fetch sends the order id and server id
 * from the hosting activity to the after-sale service and stops the refresh indicator when the
 * request ends. The adapter's rows are replaced only when both the response and its list are
 * non-null.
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
import com.jd.jdmerchants.list.adapter.aftersale.TrackOrderDetailAdapter;
import com.jd.jdmerchants.model.requestparams.aftersale.TrackOrderDetailParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.TrackOrderDetailListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.TrackOrderDetailModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.TrackOrderDetailActivity;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class TrackOrderDetailFragment extends BaseAsyncFragment {

    @BindView(R.id.lv_track_order_list)
    PullToRefreshListView mLvTrackOrderListView;

    /**
     * Created in initListView; the fetch callback writes into it, so setup must come before
     * loading.
     */
    private BaseAdapter<TrackOrderDetailModel> mAdapter;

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
        return R.layout.fragment_track_order_detail;
    }

    private void initListView() {
        mAdapter = new TrackOrderDetailAdapter();
        mAdapter.setFragment(this);
        mLvTrackOrderListView.setAdapter(mAdapter);
        // BOTH enables the pull-up gesture too, but its callback only ends the refresh state, so
        // pulling up never loads more.
        mLvTrackOrderListView.setMode(PullToRefreshBase.Mode.BOTH);
        // OnRefreshListener2 gives a separate callback for each pull direction, which the BOTH
        // mode needs.
        mLvTrackOrderListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                fetchDetailList();
            }

            @Override
            public void onPullUpToLoadMore(PullToRefreshBase<ListView> refreshView) {
                // Ending the refresh at once keeps the pull-up indicator from staying in its
                // loading state.
                refreshView.onRefreshComplete();
            }
        });
    }

    private void fetchDetailList() {
        // Both ids come from the hosting activity on every fetch; each is an empty string when
        // another activity hosts this fragment or none does.
        TrackOrderDetailParams params = new TrackOrderDetailParams(getOrderId(), getServerId());
        DataLayer.getInstance().getAfterSaleService()
                .fetchTrackOrderDetailList(params)
                .compose(RxJavaHelper.<TrackOrderDetailListWrapper>getNetRequestTransformer(this))
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        // Runs after either completion or error, so the refresh indicator always
                        // stops.
                        mLvTrackOrderListView.onRefreshComplete();
                    }
                })
                .subscribe(new Action1<TrackOrderDetailListWrapper>() {
                    @Override
                    public void call(TrackOrderDetailListWrapper detailListWrapper) {
                        // A null response or list keeps the current rows; a non-null empty list
                        // does replace them and clears the view.
                        if (detailListWrapper == null) {
                            return;
                        }

                        List<TrackOrderDetailModel> dataList = detailListWrapper.getDataList();
                        if (dataList == null) {
                            return;
                        }

                        mAdapter.setData(dataList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error is only logged: no toast is shown and the existing rows stay.
                        throwable.printStackTrace();
                    }
                });
    }

    private String getOrderId() {
        // Also false when the fragment is detached and getActivity returns null.
        if (getActivity() instanceof TrackOrderDetailActivity) {
            return ((TrackOrderDetailActivity) getActivity()).getOrderId();
        }
        return "";
    }

    private String getServerId() {
        if (getActivity() instanceof TrackOrderDetailActivity) {
            return ((TrackOrderDetailActivity) getActivity()).getServerId();
        }
        return "";
    }
}

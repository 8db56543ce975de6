/*
 * Shows the notification list with pull-to-refresh. The initial load and every swipe both fetch
 * page 1 and replace the adapter's whole contents, so there is no paging. The swipe spinner is
 * stopped on both success and error. Item taps are passed to onNotificationItemClicked with the
 * tapped model.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.NotificationRecycleAdapter;
import com.jd.jdmerchants.model.requestparams.main.FetchNotificationListParams;
import com.jd.jdmerchants.model.response.main.listwrapper.NotificationListWrapper;
import com.jd.jdmerchants.model.response.main.model.NotificationModel;

import java.util.ArrayList;

import rx.functions.Action1;

public class NotificationListFragment extends BaseAsyncFragment {

    @BindView(R.id.rv_notification_list)
    RecyclerView rvNotificationListView;

    @BindView(R.id.sr_notification_list)
    SwipeRefreshLayout srNotificationListView;

    NotificationRecycleAdapter mAdapter;

    @Override
    protected void initInternal(View contentView, Bundle savedInstanceState) {
        // The adapter is created empty with the row layout; rows arrive only through setNewData.
        mAdapter = new NotificationRecycleAdapter(R.layout.item_noimage_notification_list);
        rvNotificationListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.bindToRecyclerView(rvNotificationListView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every adapter item is a NotificationModel.
                onNotificationItemClicked((NotificationModel) adapter.getItem(position));
            }
        });

        // A pull calls the same fetch as the initial load, so a refresh always restarts at page 1.
        srNotificationListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchNotification();
            }
        });

        // Load-more is off because each fetch returns the single page the screen shows.
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    protected void onLoading() {
        fetchNotification();
    }

    private void fetchNotification() {
        FetchNotificationListParams requestParams = new FetchNotificationListParams();
        requestParams.setPage(1);
        DataLayer.getInstance().getHomeService().fetchNotificationList(requestParams)
                .compose(RxJavaHelper.<NotificationListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<NotificationListWrapper>() {
                    @Override
                    public void call(NotificationListWrapper responseData) {
                        // The spinner is stopped before the data check, so it also ends on an
                        // empty result.
                        srNotificationListView.setRefreshing(false);
                        // An empty result installs a new empty list instead of the response's
                        // list, so the adapter always receives a list object and shows zero rows.
                        if (CollectionUtil.isEmpty(responseData.getDataList())) {
                            mAdapter.setNewData(new ArrayList<NotificationModel>());
                        } else {
                            mAdapter.setNewData(responseData.getDataList());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // On failure the spinner stops and the adapter is put into its load-more
                        // failure state; rows already shown stay.
                        srNotificationListView.setRefreshing(false);
                        mAdapter.loadMoreFail();
                    }
                });
    }

    public void onNotificationItemClicked(NotificationModel notification) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification_list;
    }

}

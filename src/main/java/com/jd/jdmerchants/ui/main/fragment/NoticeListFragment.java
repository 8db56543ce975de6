/*
 * Shows the announcement list in a RecyclerView and opens an announcement as a web page when it is
 * tapped. onLoading requests the first page from the home service and hands the result to the
 * adapter. Tapping a notice that is still unread also reports it as read to the server, flips the
 * item locally and posts a NoticeCountUpdatedEvent so badge holders can reload. Every tap starts
 * WebActivity with the notice URL and sends a click statistic, whether or not the read update
 * succeeds.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.recyleadapter.NoticeRecycleAdapter;
import com.jd.jdmerchants.model.event.NoticeCountUpdatedEvent;
import com.jd.jdmerchants.model.requestparams.main.FetchNoticeListParams;
import com.jd.jdmerchants.model.requestparams.main.UpdateReadingStatusParams;
import com.jd.jdmerchants.model.response.main.listwrapper.NoticeListWrapper;
import com.jd.jdmerchants.model.response.main.model.NoticeModel;
import com.jd.jdmerchants.ui.common.WebActivity;
import com.jd.jdmerchants.utils.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NoticeListFragment extends BaseAsyncFragment {

    NoticeRecycleAdapter mAdapter;
    /**
     * The list the adapter is built on. After a non-empty response this field is replaced by the
     * response's own list, and that list is then handed to the adapter.
     */
    List<NoticeModel> mNoticeList;
    @BindView(R.id.rv_notice_list)
    RecyclerView rvNoticeListView;

    @Override
    protected void initInternal(View contentView, Bundle savedInstanceState) {
        mNoticeList = new ArrayList<>();
        // The adapter starts out backed by the same empty list held in mNoticeList.
        mAdapter = new NoticeRecycleAdapter(mNoticeList);
        rvNoticeListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.bindToRecyclerView(rvNoticeListView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes the adapter only ever holds NoticeModel rows.
                onNoticeItemClicked((NoticeModel) adapter.getItem(position));
            }
        });
        // Load-more is off; the whole list arrives through a single page-1 request.
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    protected void onLoading() {
        fetchNotice();
    }

    private void fetchNotice() {
        FetchNoticeListParams requestParams = new FetchNoticeListParams();
        requestParams.setPage(1);
        requestParams.setLimit(0);
        DataLayer.getInstance().getHomeService().fetchNoticeList(requestParams)
                .compose(RxJavaHelper.<NoticeListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<NoticeListWrapper>() {
                    @Override
                    public void call(NoticeListWrapper responseData) {
                        // An empty result clears the current list in place rather than replacing
                        // it, so the adapter is still given a list object, now with zero items.
                        if (CollectionUtil.isEmpty(responseData.getDataList())) {
                            mNoticeList.clear();
                        } else {
                            mNoticeList = responseData.getDataList();
                        }
                        mAdapter.setNewData(mNoticeList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only printed; the rows already shown stay as they were.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_list;
    }

    public void onNoticeItemClicked(final NoticeModel selectedModel) {
        if (selectedModel.getUnread() == 0) {
            // 若消息未读，则更新为已读消息
            DataLayer.getInstance().getHomeService()
                    .updateReadingStatus(new UpdateReadingStatusParams("1", selectedModel.getNoticeId()))
                    .compose(RxJavaHelper.getSchedulersTransformer())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object commonResponseData) {
                            // Setting 1 marks the item as read, so a second tap skips the request.
                            // The adapter then redraws every row to update the read marker.
                            selectedModel.setUnread(1);
                            mAdapter.notifyDataSetChanged();

                            // NoticeTabHostFragment listens for this event type and starts a new
                            // tips request, which reloads its badge counts.
                            RxBus.getDefault().post(new NoticeCountUpdatedEvent("1"));
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });

        }

        // The detail page opens at once, before the read-status request has answered.
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", selectedModel.getNoticeUrl());
        bundle.putString("extra_title", "公告详情");
        bundle.putBoolean("extra_is_need_title", true);
        ActivityManager.getInstance().startActivity(getActivity(), WebActivity.class, bundle);

        // The notice URL is sent as the statistic's parameter, so each click is logged with the
        // page it opened.
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|49", selectedModel.getNoticeUrl(), "JDMSubNoticeViewController");
    }
}

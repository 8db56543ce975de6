/*
 * Shows a paged log for one upgrade service, using the service and order ids read from the host
 * UpgradeLogActivity. onLoading fetches the first page, and each pull-up at the end of the list
 * fetches the next one. The page counter advances only when a page arrives with data. New entries
 * are appended to the adapter, and a page of fewer than 10 entries turns paging off.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshBase;
import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshListView;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.adapter.aftersale.UpgradeLogAdapter;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchUpgradeLogParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.UpgradeLogListWrapper;
import com.jd.jdmerchants.ui.core.aftersale.activity.UpgradeLogActivity;

import rx.functions.Action1;

public class UpgradeLogFragment extends BaseAsyncFragment {
    @BindView(R.id.lv_upgrade_log_list)
    PullToRefreshListView mListView;
    private UpgradeLogAdapter mAdapter;
    /**
     * Next page to request; starts at 1 and grows by one for each non-empty page received.
     */
    private int page=1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upgrade_log_list;
    }

    @Override
    protected void onLoading() {
        fetchUpgradeLogList();
    }

    @Override
    protected void initInternal(View contentView, Bundle savedInstanceState) {
        mAdapter=new UpgradeLogAdapter();
        mAdapter.setFragment(this);
        // Only pulling from the end is enabled, so the empty pull-down callback is not reached by
        // user gestures.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToLoadMore(PullToRefreshBase<ListView> refreshView) {
                //加载更多数据
                fetchUpgradeLogList();
            }
        });
        mListView.setAdapter(mAdapter);
    }

    private void fetchUpgradeLogList(){
        FetchUpgradeLogParams params=new FetchUpgradeLogParams(getServiceId(),getOrderId());
        params.setPage(page);
        DataLayer.getInstance().getAfterSaleService().fetchUpgradeLogList(params)
                .compose(RxJavaHelper.<UpgradeLogListWrapper>getNetRequestTransformer(UpgradeLogFragment.this))
                .subscribe(new Action1<UpgradeLogListWrapper>() {
                    @Override
                    public void call(UpgradeLogListWrapper wrapper) {
                        // A null or empty response leaves page unchanged, so the next pull asks
                        // for the same page again.
                        if(wrapper != null && !CollectionUtil.isEmpty(wrapper.getDataList())){
                            // The first non-empty page becomes the adapter's list; later pages are
                            // appended to that list in place.
                            if(mAdapter.getData()==null){
                                mAdapter.setData(wrapper.getDataList());
                            }else{
                                mAdapter.getData().addAll(wrapper.getDataList());
                            }
                            mAdapter.notifyDataSetChanged();
                            page++;
                            // onRefreshComplete runs on the data, empty and error paths, so the
                            // pull indicator is always released.
                            mListView.onRefreshComplete();

                            // A short page is taken as the last one: 7 entries disables pulling.
                            // Exactly 10 keeps pulling on, and the next pull may return an empty
                            // page.
                            if(wrapper.getDataList().size()<10){
                                mListView.setMode(PullToRefreshBase.Mode.DISABLED);
                            }
                        }else{
                            mListView.onRefreshComplete();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        mListView.onRefreshComplete();
                    }
                });
    }

    /**
     * Returns empty strings when hosted by another activity, so the request is still sent, with
     * blank ids.
     */
    private String getServiceId(){
        if(getActivity() instanceof UpgradeLogActivity){
            return ((UpgradeLogActivity)getActivity()).getServiceId();
        }
        return "";
    }

    private String getOrderId(){
        if(getActivity() instanceof UpgradeLogActivity){
            return ((UpgradeLogActivity)getActivity()).getOrderId();
        }
        return "";
    }

}

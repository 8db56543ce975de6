/*
 * Shows the after-sale home screen as a pull-to-refresh list filled from the after-sale service.
 * The base class's loading hook and the pull-down gesture both call the same fetch method. On
 * success it hands the response wrapper's list to the adapter. A null response or an error instead
 * ends the refresh and shows an error mask. The fetch callbacks rely on the list view and adapter
 * that initInternal sets up.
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
import com.jd.jdmerchants.list.adapter.aftersale.AfterSaleHomeAdapter;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.AfterSaleHomeListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleHomeModel;

import java.util.List;

import rx.functions.Action1;

/**
 * 售后服务-首页
 */

public class AfterSaleHomeFragment extends BaseAsyncFragment {

    /**
     * Assigned by the generated view binding from the inflated layout, and set back to null when
     * that binding is unbound.
     */
    @BindView(R.id.lv_aftersale_home_list)
    PullToRefreshListView mLvHomeList;

    private BaseAdapter<AfterSaleHomeModel> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_after_sale_home;
    }

    @Override
    protected void onLoading() {
        fetchData();
    }

    @Override
    protected void initInternal(View contentView, Bundle savedInstanceState) {
        initListView();
    }

    private void initListView() {
        mAdapter = new AfterSaleHomeAdapter();
        mAdapter.setFragment(this);
        mLvHomeList.setAdapter(mAdapter);
        // Only a pull down from the top of the list triggers a refresh; there is no pull-up
        // gesture at the end.
        mLvHomeList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mLvHomeList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                fetchData();
            }
        });
    }

    /**
     * Shared by the first load and by pull-to-refresh, so every result path must call
     * onRefreshComplete or the refresh indicator keeps spinning.
     */
    private void fetchData() {
        DataLayer
                .getInstance()
                .getAfterSaleService()
                .fetchAfterSaleHomeList()
                .compose(RxJavaHelper.<AfterSaleHomeListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<AfterSaleHomeListWrapper>() {
                    @Override
                    public void call(AfterSaleHomeListWrapper resp) {
                        // A null response counts as no data and gets its own message, separate
                        // from the failure message below.
                        if (resp == null) {
                            mLvHomeList.onRefreshComplete();
                            showErrorViewWithMask("暂无数据，请稍后再试");
                            return;
                        }
                        bindData(resp);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the adapter keeps whatever rows it showed before, and the
                        // error mask covers them.
                        throwable.printStackTrace();
                        mLvHomeList.onRefreshComplete();
                        showErrorViewWithMask("获取数据失败，请稍后再试");
                    }
                });
    }

    private void bindData(AfterSaleHomeListWrapper resp) {
        mLvHomeList.onRefreshComplete();
        List<AfterSaleHomeModel> dataList = resp.getDataList();
        // Replaces the adapter's rows with this response's list rather than appending to them.
        mAdapter.setData(dataList);
    }
}

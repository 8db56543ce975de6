/*
 * Shows the host activity's commodity list in a pull-to-refresh list. When the view is ready,
 * initInternal builds a PendingDetailProductListAdapter, gives it this fragment and the list taken
 * from the host, and attaches it to the bound list view.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshListView;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.adapter.aftersale.PendingDetailProductListAdapter;
import com.jd.jdmerchants.model.response.aftersale.model.PendingDetailModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.PendingDetailProductListActivity;

import java.util.List;

public class PendingDetailProductListFragment extends BaseAsyncFragment {

    @BindView(R.id.lv_pending_detail_product_list)
    PullToRefreshListView mListView;

    private PendingDetailProductListAdapter mAdapter;

    /**
     * Left empty: the data is read from the host activity in initInternal rather than fetched.
     */
    @Override
    protected void onLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pending_detail_product_list;
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        // mListView must already be bound here, because the adapter is attached to it at the end.
        mAdapter = new PendingDetailProductListAdapter();
        mAdapter.setFragment(this);
        mAdapter.setData(getProductList());
        mListView.setAdapter(mAdapter);
    }

    /**
     * Works only while the fragment is attached to a PendingDetailProductListActivity; any other
     * host fails the cast.
     */
    private List<PendingDetailModel.Commodity> getProductList() {
        return ((PendingDetailProductListActivity)getActivity()).getProductList();
    }
}

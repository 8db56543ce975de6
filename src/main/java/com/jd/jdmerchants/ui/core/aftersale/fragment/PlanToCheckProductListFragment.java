/*
 * Shows the commodities of one after-sale operation. The product list and operation ID both come
 * from the host PlanToCheckProductListActivity and are handed to PlanCheckProductListAdapter once,
 * in initInternal. onLoading does nothing, so this fragment fetches no data of its own.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshListView;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.adapter.PlanCheckProductListAdapter;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.PlanToCheckProductListActivity;

import java.util.List;

/**
 * 售后待审核订单商品列表
 */

public class PlanToCheckProductListFragment extends BaseAsyncFragment {

    /**
     * Injected by Butter Knife from the layout; it must be bound before initInternal sets the
     * adapter.
     */
    @BindView(R.id.lv_aftersale_product_list)
    PullToRefreshListView mListView;
    private PlanCheckProductListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_check_product_list;
    }

    @Override
    protected void initInternal(View root, Bundle savedInstanceState) {
        mAdapter = new PlanCheckProductListAdapter();
        // The adapter gets the fragment itself and the operation ID, besides the product data.
        mAdapter.setFragment(this);
        mAdapter.setOperationId(getOperationId());
        mAdapter.setData(getProductList());
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void onLoading() {

    }

    /**
     * Valid only while the fragment is attached to a PlanToCheckProductListActivity; any other
     * host fails the cast.
     */
    private List<ASOperationExistsInfoModel.Commodity> getProductList() {
        return ((PlanToCheckProductListActivity) getActivity()).getProductList();
    }

    /**
     * Public and read from the activity on every call, not cached.
     */
    public String getOperationId() {
        return ((PlanToCheckProductListActivity) getActivity()).getOperationId();
    }
}

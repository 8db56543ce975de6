/*
 * Shows a list of refund goods details taken from its host activity rather than loaded here. Setup
 * runs from initInternal through initShow to initListView, which builds the adapter, fills it and
 * attaches it to the bound list view; onLoading does nothing, so no asynchronous fetch happens.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.adapter.aftersale.SolvingRefundDetailAdapter;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundGoodsDetailModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingRefundPart1DetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * this is the detail page in 1st level
 */
public class SolvingRefundPart1DetailFragment extends BaseAsyncFragment {
    @BindView(R.id.lv_solving_refund_part1_detail)
    ListView mLvDetail;

    private BaseAdapter<SolvingRefundGoodsDetailModel> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solving_refund_part1_detail;
    }

    @Override
    protected void onLoading() {
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        initShow();
    }

    private void initShow() {

        initListView();
    }

    /**
     * mLvDetail must already be bound when this runs, since it is used here without a null check.
     */
    private void initListView() {
        mAdapter = new SolvingRefundDetailAdapter();
        mAdapter.setFragment(this);
        mAdapter.setData(getRefundDetailList());
        mLvDetail.setAdapter(mAdapter);
    }

    /**
     * Casts the host to SolvingRefundPart1DetailActivity, so any other host throws
     * ClassCastException; a null list becomes an empty one, giving the adapter zero rows instead
     * of null.
     */
    private List<SolvingRefundGoodsDetailModel> getRefundDetailList() {
        List<SolvingRefundGoodsDetailModel> list = ((SolvingRefundPart1DetailActivity) getActivity()).getDetailModelList();
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }


}

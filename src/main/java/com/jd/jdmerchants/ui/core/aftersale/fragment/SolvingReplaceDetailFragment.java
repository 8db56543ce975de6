/*
 * Shows the goods list of a replacement after-sale in a ListView, taking the rows from the hosting
 * SolvingReplaceDetailActivity rather than loading them. initInternal builds the adapter, fills
 * it, then attaches it to the bound list. If the host cannot supply the list, getGoodsDetailList
 * falls back to an empty one, so the page shows no rows instead of failing.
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
import com.jd.jdmerchants.ui.core.aftersale.activity.SolvingReplaceDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SolvingReplaceDetailFragment extends BaseAsyncFragment {

    @BindView(R.id.lv_solving_replace_detail)
    ListView mLvDetail;

    private BaseAdapter<SolvingRefundGoodsDetailModel> mAdapter;

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        // mLvDetail must already be bound when this runs, because initListView calls setAdapter on
        // it and a null field would throw NullPointerException.
        initListView();
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        mAdapter = new SolvingRefundDetailAdapter();
        mAdapter.setFragment(this);
        // The data is set before the adapter is attached, so the list's first layout already has
        // its rows.
        mAdapter.setData(getGoodsDetailList());
        mLvDetail.setAdapter(mAdapter);
    }

    /**
     * 获取商品详情列表
     */
    private List<SolvingRefundGoodsDetailModel> getGoodsDetailList(){
        List<SolvingRefundGoodsDetailModel> detailModelList;
        try {
            // Any exception here gives an empty list. That covers a ClassCastException when the
            // host is another activity, a null activity, or a throw from getDetailModelList.
            detailModelList = ((SolvingReplaceDetailActivity)getActivity()).getDetailModelList();
        } catch (Exception e) {
            detailModelList = new ArrayList<>();
        }
        return detailModelList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solving_replace_detail;
    }

    @Override
    protected void onLoading() {

    }

}

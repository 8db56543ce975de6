/*
 * Shows a vertical list of vendor SKU models handed to the fragment through its arguments, with no
 * network load of its own, so onLoading does nothing. initInternal first reads the list out of a
 * serializable container in the arguments, then builds the RecyclerView with a vertical linear
 * layout manager and binds an adapter over that list.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorSkuModel;
import com.jd.jdmerchants.ui.core.vendormanage.adapters.VendorSkuListAdapter;
import com.jd.jdmerchants.ui.core.vendormanage.model.SkuListContainer;

import java.util.List;

public class VendorSkuListFragment extends BaseAsyncFragment {
    private static final String TAG = "VendorSkuListFragment";

    /**
     * Stays null when the arguments or the container are missing, and is handed to the adapter as
     * it stands.
     */
    private List<VendorSkuModel> mVendorSkuModelList;

    @BindView(R.id.recycler_vendor_sku_list)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vendor_sku_list;
    }

    @Override
    protected void onLoading() {}

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        // Must run before initRecyclerView, because the adapter receives the list reference when
        // it is constructed.
        parseArguments();
        initRecyclerView();
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            SkuListContainer listContainer
                = (SkuListContainer) bundle.getSerializable("key_intent_vendor_sku_list_model");
            // A missing container leaves the list null rather than failing.
            if (listContainer != null) {
                mVendorSkuModelList = listContainer.getVendorSkuModelList();
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        // Each row is inflated from item_vendor_sku.
        VendorSkuListAdapter adapter = new VendorSkuListAdapter(R.layout.item_vendor_sku, mVendorSkuModelList);
        adapter.bindToRecyclerView(mRecyclerView);
    }
}

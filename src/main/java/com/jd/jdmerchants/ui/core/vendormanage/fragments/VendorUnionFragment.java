/*
 * Shows a vertical list of vendor orders from the vendor-manage service and lets the user open an
 * order's detail screen or copy its order number. Setup runs in initInternal: the RecyclerView and
 * adapter are wired first, then the first page is fetched. fetchListData builds fresh request
 * params, subscribes, and hands the result to bindData, which either fills the adapter or shows
 * the base class's empty view. Scrolling to the end calls the inherited loadMoreData with the
 * mParams field, so paging always uses the params object created by the latest full fetch.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorListParams;
import com.jd.jdmerchants.model.response.vendormanage.listwrapper.VendorListWrapper;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorModel;
import com.jd.jdmerchants.ui.common.CustomLoadMoreView;
import com.jd.jdmerchants.ui.common.base.fragment.BaseVendorAsyncFragment;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorOrderManageDetailActivity;
import com.jd.jdmerchants.ui.core.vendormanage.adapters.VendorUnionAdapter;
import com.jd.jdmerchants.ui.core.vendormanage.interfaces.Refreshable;
import com.jd.jdmerchants.ui.core.vendormanage.model.OnItemChildClickListenerWrapper;
import com.jd.jdmerchants.utils.ClipboardUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class VendorUnionFragment extends BaseVendorAsyncFragment implements Refreshable {

    private static final String TAG = VendorUnionFragment.class.getSimpleName();

    @BindView(R.id.recycler_vendor_union)
    RecyclerView mRecyclerView;
    private VendorUnionAdapter mVendorUnionAdapter;
    /**
     * Null until the first fetchListData call. It is replaced by a new object on each full fetch
     * and read by the load-more listener whenever that fires.
     */
    private VendorListParams mParams;

    public VendorUnionFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vendor_union;
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        initRecyclerView();

        // Runs after initRecyclerView because bindData writes into mVendorUnionAdapter, which does
        // not exist before then.
        fetchListData(true);
    }

    @Override
    protected void onLoading() {

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mVendorUnionAdapter = new VendorUnionAdapter(R.layout.item_vendor_union);
        mVendorUnionAdapter.bindToRecyclerView(mRecyclerView);
        OnItemChildClickListenerWrapper childClickListenerWrapper = new OnItemChildClickListenerWrapper() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data list, whose items are always
                // VendorModel, because only VendorModel lists are passed to setNewData or merged
                // in.
                VendorModel item = (VendorModel) adapter.getData().get(position);
                String orderNo = item.getOrderNo();
                // Only the order-id container and the copy icon act; clicks on any other
                // registered child view fall through and do nothing.
                switch (view.getId()) {
                    case R.id.container_item_vendor_union_order_id:
                        //startup detail activity
                        Bundle args = new Bundle();
                        // The detail activity receives the direction marker and the whole
                        // VendorModel through putSerializable, so VendorModel must stay
                        // Serializable.
                        args.putSerializable("key_intent_vendor_detail_direction_from", VendorOrderManageDetailActivity.VendorHomeDirectionFrom.VENDOR_UNION);
                        args.putSerializable("key_intent_vendor_model", item);
                        ActivityManager.getInstance().startActivity(getContext(), VendorOrderManageDetailActivity.class, args);
                        break;
                    case R.id.iv_item_vendor_union_copy:
                        //短按复制
                        addToClipboard(orderNo);
                        break;
                }
            }
        };
        mVendorUnionAdapter.setOnItemChildClickListener(childClickListenerWrapper);
        // Footer shown at the end of the list while the next page is being requested.
        mVendorUnionAdapter.setLoadMoreView(new CustomLoadMoreView());
        mVendorUnionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reads mParams at call time, so after a refresh, paging continues with the newly
                // created params object.
                loadMoreData(mParams, mVendorUnionAdapter);
            }
        }, mRecyclerView);
    }

    private void fetchListData(boolean hasLoadingView) {
        initializeRefreshDataStatus();
        // A new params object is built each time with both arguments "0", so every full fetch
        // sends the same starting request regardless of earlier paging.
        mParams = new VendorListParams("0", "0");
        // true picks RxJavaHelper's net-request transformer and false picks the short one; all
        // three callers in this class pass true.
        Observable<VendorListWrapper> observable = hasLoadingView ?
                DataLayer.getInstance().getVendorManageService().
                        fetchVendorList(mParams)
                        .compose(RxJavaHelper.<VendorListWrapper>getNetRequestTransformer(this)) :
                DataLayer.getInstance().getVendorManageService().
                        fetchVendorList(mParams)
                        .compose(RxJavaHelper.<VendorListWrapper>getNetShortTransformer(this));
        observable.subscribe(new Action1<VendorListWrapper>() {
            @Override
            public void call(VendorListWrapper vendorListWrapper) {
                bindData(vendorListWrapper);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors are only printed: the list keeps whatever it showed before, and no empty
                // view appears.
                throwable.printStackTrace();
            }
        });
    }

    /**
     * A null wrapper, a null list or an empty list all show the no-data state; otherwise
     * cancelNoData hides that state and setNewData replaces the adapter's items.
     */
    private void bindData(VendorListWrapper vendorListWrapper) {
        if (null == vendorListWrapper) {
            showNoData(mVendorUnionAdapter);
            return;
        }
        List<VendorModel> dataList = vendorListWrapper.getDataList();
        if (null != dataList && dataList.size() != 0) {
            cancelNoData();
            mVendorUnionAdapter.setNewData(dataList);
        } else {
            showNoData(mVendorUnionAdapter);
        }
    }

    /**
     * Merges a fresh page into the current items. Entries equal to any incoming one are removed,
     * and if at least one was removed, the whole incoming list is appended at the end. Example:
     * current [A,B,C] with incoming [B,D] gives [A,C,B,D]; incoming [D] leaves the list unchanged,
     * though the adapter is still notified.
     */
    private void bindRefreshData(VendorListWrapper vendorListWrapper) {
        if (null == vendorListWrapper) {
            return;
        }
        List<VendorModel> dataList = vendorListWrapper.getDataList();
        if (null != dataList && dataList.size() != 0) {
            List<VendorModel> vendorModelList = mVendorUnionAdapter.getData();
            boolean b = vendorModelList.removeAll(dataList);
            if (b) {
                vendorModelList.addAll(dataList);
            }
            mVendorUnionAdapter.notifyDataSetChanged();
        }
    }

    private void addToClipboard(String text) {
        ClipboardUtils.add(getContext(), text);
    }

    /**
     * The arguments bundle is empty; nothing in this class reads from it.
     */
    public static VendorUnionFragment newInstance() {
        Bundle args = new Bundle();

        VendorUnionFragment fragment = new VendorUnionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void fetchData() {
        fetchListData(true);
    }

    /**
     * Both Refreshable hooks run the same full fetch, with the loading view, as the initial setup
     * does.
     */
    @Override
    public void refresh() {
        fetchListData(true);
    }
}

/*
 * Shows one purchase order picked from the search list, together with a paged list of that order's
 * commodity lines. The order comes from the hosting ModuleItemDetailActivity, and it must be
 * non-null before the header views and the list adapter are set up. A fresh load in onLoading and
 * any later load-more share fetchPOCommodity, which keeps currentPageIndex in step with what the
 * adapter holds. Tapping a SKU row stamps the order's id onto that commodity and opens another
 * detail screen for it.
 */
package com.jd.jdmerchants.ui.core.purchasesearch.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.alertview.AlertView;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.requestparams.purchase.FetchPoCommodityListParams;
import com.jd.jdmerchants.model.response.purchase.listwrapper.POCommodityListWrapper;
import com.jd.jdmerchants.model.response.purchase.model.POCommodityModel;
import com.jd.jdmerchants.model.response.purchasesearch.PurchaseOrderSearchModel;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;
import com.jd.jdmerchants.ui.core.purchase.adapter.PurchaseOrderDetailQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 采购查询详情界面，包含POCommodityList
 */

public class PurchaseOrderSearchDetailFragment extends BaseAsyncFragment {

    /**
     * Page sent with each commodity request: reset to 1 on a fresh load, raised before a
     * load-more, and lowered again when that page returns no items, so the next load-more asks for
     * the same page.
     */
    private int currentPageIndex = 1;

    /**
     * Built in initListUI; fetchPOCommodity and the item click listener use it afterwards, so it
     * stays null when initInternal returns early.
     */
    private PurchaseOrderDetailQuickAdapter mAdapter;

    private AlertView submitDialog;

    /**
     * Order shown here; its poId is the key for commodity requests and is copied onto clicked
     * items.
     */
    private PurchaseOrderSearchModel model;

    @BindView(R.id.tv_poid)
    TextView tvPoId;
    @BindView(R.id.tv_po_price)
    TextView tvPoPrice;
    @BindView(R.id.tv_po_num)
    TextView tvPoNum;
    @BindView(R.id.tv_po_time)
    TextView tvPoTime;
    @BindView(R.id.tv_po_city)
    TextView tvPoCity;
    @BindView(R.id.tv_po_period)
    TextView tvPoPeriod;
    @BindView(R.id.tv_po_receiver)
    TextView tvPoReceiver;
    @BindView(R.id.tv_po_phone)
    TextView tvPoPhone;
    @BindView(R.id.tv_po_add)
    TextView tvPoAdd;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.tv_po_category)
    TextView tvPoCategory;
    @BindView(R.id.tv_po_guide)
    TextView tvPoGuide;
    /**
     * Visible only when the order's provider type is "0"; see initData.
     */
    @BindView(R.id.container_purchase_search_extra_info)
    LinearLayout containerExtraInfo;
    @BindView(R.id.lv_module_item_list)
    RecyclerView mListView;

    /**
     * Order of steps matters: model must be set before initData and initListUI dereference it, and
     * the adapter must exist before the child click listener is attached. When no order is found,
     * only the dialog is shown and no view is filled.
     */
    @Override
    protected void initInternal(View rootView, Bundle savedInstanceState) {
        model = getModel();
        if (model == null) {
            showInfoDialogAndCloseActivity("失败", "详情获取失败，请稍后再试");
            return;
        }
        initData();
        initListUI();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.container_item_pocommodiy_sku:
                        // This local model shadows the order field; i indexes the adapter's
                        // current data, so it matches what is on screen.
                        POCommodityModel model = (POCommodityModel) adapter.getData().get(i);
                        onOrderItemClicked(model);
                        break;
                }
            }
        });

    }

    @Override
    protected void onLoading() {
        fetchPOCommodity(false);
    }

    /**
     * Casts the host activity without checking, so this fragment must live in a
     * ModuleItemDetailActivity; returns null when the item is absent or of another type, since
     * instanceof is false for null.
     */
    private PurchaseOrderSearchModel getModel() {
        ModuleItemDetailActivity activity = (ModuleItemDetailActivity) getActivity();
        BaseModel baseModel = activity.getItemModel();
        if (baseModel instanceof PurchaseOrderSearchModel) {
            return (PurchaseOrderSearchModel) baseModel;
        }
        return null;
    }

    /**
     * Gains the items of every non-empty page and is cleared only when a fresh load comes back
     * empty.
     */
    private List<POCommodityModel> skulist = new ArrayList<>();

    /**
     * With isLoadMore the next page is requested and appended, otherwise page 1 replaces the list.
     * Example: after pages 1 and 2 the index is 2; a load-more asks for page 3, and if it is empty
     * the index drops back to 2.
     */
    private void fetchPOCommodity(final boolean isLoadMore) {
        if (isLoadMore) {
            currentPageIndex++;
        } else {
            currentPageIndex = 1;
        }
        FetchPoCommodityListParams params = new FetchPoCommodityListParams();
        params.setPoid(model.getPoId());
        params.setPage(currentPageIndex);
        DataLayer.getInstance().getPurchaseOrderService().fetchPoCommodityList(params)
                .compose(RxJavaHelper.<POCommodityListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<POCommodityListWrapper>() {
                    @Override
                    public void call(POCommodityListWrapper commodityListWrapper) {
                        // An empty page shows the "no data" mask in both modes, but only a fresh
                        // load also empties the list.
                        if (CollectionUtil.isEmpty(commodityListWrapper.getDataList())) {
                            showErrorViewWithMask("暂无数据");
                            if (isLoadMore) {
                                currentPageIndex--;
                            } else {
                                if (mAdapter.getData() != null) {
                                    mAdapter.getData().clear();
                                }
                                skulist.clear();
                                // Passing null gives the adapter an empty list, so the previous
                                // order's rows do not stay visible.
                                mAdapter.setNewData(null);
                            }
                        } else {
                            skulist.addAll(commodityListWrapper.getDataList());
                            if (isLoadMore) {
                                CollectionUtil.appendList(mAdapter.getData(), commodityListWrapper.getDataList());
                                mAdapter.addData(commodityListWrapper.getDataList());
                            } else {
                                mAdapter.setNewData(commodityListWrapper.getDataList());
                            }
                        }
                        // Called on both branches so the load-more footer leaves its loading state
                        // even when nothing was added.
                        mAdapter.loadMoreComplete();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Puts the footer into its failed state; the page index is left as it was
                        // raised.
                        mAdapter.loadMoreFail();
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * A vertical linear list; bindToRecyclerView attaches the adapter to mListView.
     */
    private void initListUI() {
        mAdapter = new PurchaseOrderDetailQuickAdapter(R.layout.item_pocommodity_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(mLayoutManager);
        mAdapter.bindToRecyclerView(mListView);
    }

    private void initData() {
        tvPoId.setText(model.getPoId());
        // Price gets a "¥" prefix and the period a "天" suffix; other fields are shown as given.
        tvPoPrice.setText("¥" + model.getPoPrice());
        tvPoNum.setText(model.getTypeNum());
        tvPoTime.setText(model.getOrderTime());
        tvPoCity.setText(model.getOrderCity());
        tvPoPeriod.setText(model.getPeriod() + "天");
        tvPoReceiver.setText(model.getReceiver());
        tvPoPhone.setText(model.getRecPhone());
        tvPoAdd.setText(model.getRecAddress());
        // Only provider type "0" shows category and ins; any other value, null included, hides the
        // block and clears both texts.
        if ("0".equals(model.getProviderType())) {
            containerExtraInfo.setVisibility(View.VISIBLE);
            tvPoCategory.setText(model.getCategory());
            tvPoGuide.setText(model.getIns());
        } else {
            containerExtraInfo.setVisibility(View.GONE);
            tvPoCategory.setText("");
            tvPoGuide.setText("");
        }
    }

    /**
     * Changes the clicked commodity in place, giving it this order's poId and directionFrom 2,
     * then sends it under "extra_module_item", the same key the search list uses to open this
     * screen.
     */
    public void onOrderItemClicked(POCommodityModel model) {
        Bundle bundle = new Bundle();
        model.setPoId(this.model.getPoId());
        model.setDirectionFrom(2);
        bundle.putSerializable("extra_module_item", model);
        ActivityManager.getInstance().startActivity(this.getActivity(), ModuleItemDetailActivity.class, bundle);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_purchaseorder_search_detail;
    }
}

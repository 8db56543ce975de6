/*
 * Purchase order detail screen. initInternal takes the PurchaseOrderModel from the host
 * ModuleItemDetailActivity, fills the header text views and builds the SKU list; onLoading then
 * fetches the first page of the order's commodities. Each non-empty page is appended to skulist,
 * which onRightButtonClicked submits as a unified reply with unchanged purchase quantities. A
 * successful reply posts PurchaseOrderStatusUpdatedEvent on RxBus and closes the screen.
 * showReplyBtn sets whether the host title's right button is visible, and tapping an SKU container
 * opens a detail screen for that commodity.
 */
package com.jd.jdmerchants.ui.core.purchase;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.base.activity.BaseTitleActivity;
import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.view.alertview.AlertView;
import com.jd.framework.base.view.alertview.OnItemClickListener;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.CollectionUtil;
import com.jd.framework.utils.eventbus.RxBus;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.PurchaseOrderStatusUpdatedEvent;
import com.jd.jdmerchants.model.requestparams.purchase.FetchPoCommodityListParams;
import com.jd.jdmerchants.model.requestparams.purchase.POCommodityDataSubmitPrams;
import com.jd.jdmerchants.model.requestparams.purchase.POCommoditySubmitPrams;
import com.jd.jdmerchants.model.response.purchase.listwrapper.POCommodityListWrapper;
import com.jd.jdmerchants.model.response.purchase.model.POCommodityModel;
import com.jd.jdmerchants.model.response.purchase.model.PurchaseOrderModel;
import com.jd.jdmerchants.ui.common.ModuleItemDetailActivity;
import com.jd.jdmerchants.ui.core.purchase.adapter.PurchaseOrderDetailQuickAdapter;
import com.jd.jdmerchants.utils.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 采购单详情页面
 */
public class PurchaseOrderDetailFragment extends BaseAsyncFragment {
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
    @BindView(R.id.lv_module_item_list)
    RecyclerView mListView;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    /**
     * Created in initListUI, so it stays null when initInternal returns early for a missing model.
     */
    private PurchaseOrderDetailQuickAdapter mAdapter;

    /**
     * Checked for null only in initInternal; every later use dereferences it directly.
     */
    private PurchaseOrderModel model;
    /**
     * One-based page number. It is incremented before a load-more request and decremented again if
     * that page comes back empty.
     */
    private int currentPageIndex = 1;
    /**
     * Kept as a field so the dialog's own click listener can dismiss it.
     */
    private AlertView submitDialog;

    /**
     * Every SKU received so far, and the exact set submitted by the unified reply. It is emptied
     * only in the branch where a first-page fetch returns no rows.
     */
    private List<POCommodityModel> skulist = new ArrayList<>();

    @Override
    protected void initInternal(View rootView, Bundle savedInstanceState) {
        // 获取传入的采购单实体
        model = getModel();
        // With no order model, the screen shows a failure dialog and returns before the list and
        // adapter are created.
        if (model == null) {
            showInfoDialogAndCloseActivity("失败", "详情获取失败，请稍后再试！！！");
            return;
        }
        initData();
        // 初始化列表UI
        initListUI();
        // Registered after initListUI because mAdapter is created there.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the SKU container view open a detail screen; other child views are
                // ignored.
                if (view.getId() == R.id.container_item_pocommodiy_sku) {
                    // This local model shadows the field and holds the tapped row's commodity.
                    POCommodityModel model = (POCommodityModel) adapter.getData().get(position);
                    onOrderItemClicked(model);
                }
            }
        });
    }

    public void onRightButtonClicked() {
        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|11");
        // A cancel button plus one confirm button. The message states that reply quantities cannot
        // be edited in this version.
        submitDialog = new AlertView("统一回告", "本版本暂不支持对采购单内的商品回告数量做修改,若需要修改,请您转至PC侧进行操作", "稍后回告", new String[]{"确认回告"}, null, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                submitDialog.dismissImmediately();
                // Position -1 is treated as cancel and does nothing; any other position submits
                // the reply.
                switch (position) {
                    case -1:
                        break;
                    default:
                        // Builds one submit entry per loaded SKU, e.g. three loaded SKUs give
                        // three entries. Each entry carries the SKU's purchase quantity unchanged
                        // and the order's city id as province id. Pages not yet loaded are not
                        // included.
                        ArrayList<POCommoditySubmitPrams> skuslist = new ArrayList<POCommoditySubmitPrams>();
                        for (POCommodityModel skumodel : skulist) {
                            POCommoditySubmitPrams params = new POCommoditySubmitPrams();
                            params.setSkuId(skumodel.getSkuId());
                            params.setProductCount(skumodel.getPurchaseNum());
                            // Here model is the order field, because the loop variable is named
                            // skumodel.
                            params.setProvinceId(model.getOderCityId());
                            skuslist.add(params);
                        }
                        POCommodityDataSubmitPrams submitPrams = new POCommodityDataSubmitPrams(model.getPoId(), skuslist);
                        DataLayer.getInstance().getPurchaseOrderService()
                                .submitPO(submitPrams)
                                .compose(RxJavaHelper.<Object>getNetRequestTransformer(PurchaseOrderDetailFragment.this))
                                .subscribe(new Action1<Object>() {
                                    @Override
                                    public void call(Object object) {
                                        // The update event is posted first so that subscribers
                                        // elsewhere hear about the status change before this
                                        // screen closes.
                                        RxBus.getDefault().post(new PurchaseOrderStatusUpdatedEvent());
                                        showInfoDialogAndCloseActivity("成功", "统一回告成功！");
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        throwable.printStackTrace();
                                        // On failure the screen stays open, so the user can
                                        // confirm again.
                                        showInfoDialog("失败", "统一回告失败，请稍后再试！");
                                    }
                                });
                        break;
                }
            }
        });
        submitDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_purchaseorder_detail;
    }

    /**
     * A non-load-more fetch, which resets the page index to 1.
     */
    @Override
    protected void onLoading() {
        // 发起网络请求，加载采购单SKU列表，并显示
        fetchPOCommodity(false);
    }

    /**
     * 将传递至该页面的实体对象取出
     *
     * @return
     */
    private PurchaseOrderModel getModel() {
        // Casts the host to ModuleItemDetailActivity, so another host activity throws
        // ClassCastException. Returns null when the item model is not a PurchaseOrderModel.
        BaseModel baseModel = ((ModuleItemDetailActivity) getActivity()).getItemModel();
        if (baseModel instanceof PurchaseOrderModel) {
            return (PurchaseOrderModel) baseModel;
        }
        return null;
    }

    /**
     * 获取某一采购订单的商品列表
     *
     * @param isLoadMore
     */
    private void fetchPOCommodity(final boolean isLoadMore) {
        // Example: after page 2, a load-more requests page 3. If page 3 is empty, the index
        // returns to 2.
        if (isLoadMore) {
            currentPageIndex++;
        } else {
            currentPageIndex = 1;
        }
        FetchPoCommodityListParams params = new FetchPoCommodityListParams();
        params.setPoid(model.getPoId());
        params.setPage(currentPageIndex);
        DataLayer
                .getInstance()
                .getPurchaseOrderService()
                .fetchPoCommodityList(params)
                .compose(RxJavaHelper.<POCommodityListWrapper>getNetRequestTransformer(this))
                .subscribe(new Action1<POCommodityListWrapper>() {
                    @Override
                    public void call(POCommodityListWrapper wrapper) {
                        // An empty page shows the "暂无数据！" mask in both the first-page case and the
                        // load-more case.
                        if (CollectionUtil.isEmpty(wrapper.getDataList())) {
                            // 提示没有数据
                            showErrorViewWithMask("暂无数据！");
                            if (isLoadMore) {
                                currentPageIndex--;
                            } else {
                                // 清空数据
                                if (mAdapter.getData() != null) {
                                    mAdapter.getData().clear();
                                }
                                skulist.clear();
                                mAdapter.setNewData(null);
                            }
                        } else {
                            // 展示数据
                            skulist.addAll(wrapper.getDataList());
                            // Called after skulist is updated, because the button's visibility
                            // depends on its size.
                            showReplyBtn();
                            if (isLoadMore) {
                                CollectionUtil.appendList(mAdapter.getData(), wrapper.getDataList());
                                mAdapter.addData(wrapper.getDataList());
                            } else {
                                // A first page replaces the adapter data rather than appending to
                                // it.
                                mAdapter.setNewData(wrapper.getDataList());
                            }
                        }
                        // 标记加载完成
                        mAdapter.loadMoreComplete();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Marks the load-more as failed; the error is only printed and no dialog
                        // is shown.
                        mAdapter.loadMoreFail();
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 初始化列表UI
     */
    private void initListUI() {
        mAdapter = new PurchaseOrderDetailQuickAdapter(R.layout.item_pocommodity_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(manager);
        // Attaches the adapter to the RecyclerView, which uses the vertical linear layout set just
        // above.
        mAdapter.bindToRecyclerView(mListView);
    }

    private void initData() {
        tvPoId.setText(model.getPoId());
        // Values are shown as the model returns them, with a ¥ prefix on the price and a 天 suffix
        // on the period, e.g. 30 becomes "30天".
        tvPoPrice.setText("¥" + model.getPoPrice());
        tvPoNum.setText(model.getTypeNum());
        tvPoTime.setText(model.getOrderTime());
        tvPoCity.setText(model.getOrderCity());
        tvPoPeriod.setText(model.getPeriod() + "天");
        tvPoReceiver.setText(model.getReceiver());
        tvPoPhone.setText(model.getRecPhone());
        tvPoAdd.setText(model.getRecAddress());
    }

    private void showReplyBtn() {
        // Type 1 orders never show the reply button. For any other type, the button is shown only
        // once at least one SKU has loaded.
        if (model.getPoType() == 1) {
            ((BaseTitleActivity) getActivity()).getDefaultTitle().setRightViewVisibility(View.GONE);
        } else if (skulist.size() > 0) {
            ((BaseTitleActivity) getActivity()).getDefaultTitle().setRightViewVisibility(View.VISIBLE);
        } else {
            ((BaseTitleActivity) getActivity()).getDefaultTitle().setRightViewVisibility(View.GONE);
        }
    }

    /**
     * The parameter shadows the order field, so this.model is the order. The tapped commodity
     * object itself is given the order's id and a direction flag of 1, then passed under
     * "extra_module_item".
     */
    public void onOrderItemClicked(POCommodityModel model) {
        Bundle bundle = new Bundle();
        model.setPoId(this.model.getPoId());
        model.setDirectionFrom(1);
        bundle.putSerializable("extra_module_item", model);
        ActivityManager.getInstance().
                startActivity(getActivity(), ModuleItemDetailActivity.class, bundle);
    }
}

/*
 * Shows a vendor's stock orders in a RecyclerView and handles per-row actions: confirming
 * shipment, editing a memo, opening order details and copying the order number. initInternal sets
 * up the adapter, loads the first page and subscribes to VendorStockUpdateEvent, which reloads the
 * list. Data loads go through fetchListData, which rebuilds the shared mParams and hands results
 * to bindData. The same mParams is later used for load-more. Any change that ships an order out,
 * or any update event, also calls the optional OnUpdateCommonTabListener.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.vendormanage.VendorStockUpdateEvent;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorListParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorShipMemoParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorShipOutputParams;
import com.jd.jdmerchants.model.response.vendormanage.listwrapper.VendorListWrapper;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorModel;
import com.jd.jdmerchants.ui.common.CustomLoadMoreView;
import com.jd.jdmerchants.ui.common.ThrowableAction;
import com.jd.jdmerchants.ui.common.base.fragment.BaseVendorAsyncFragment;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorOrderManageDetailActivity;
import com.jd.jdmerchants.ui.core.vendormanage.adapters.VendorStockAdapter;
import com.jd.jdmerchants.ui.core.vendormanage.dialog.VendorHintDialogFragment;
import com.jd.jdmerchants.ui.core.vendormanage.dialog.VendorMemoDialogFragment;
import com.jd.jdmerchants.ui.core.vendormanage.interfaces.OnUpdateCommonTabListener;
import com.jd.jdmerchants.ui.core.vendormanage.interfaces.Refreshable;
import com.jd.jdmerchants.utils.ClipboardUtils;
import com.jd.jdmerchants.utils.HintUtils;
import com.jd.jdmerchants.utils.StatisticsManager;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class VendorStockFragment extends BaseVendorAsyncFragment implements Refreshable {

    private static final String TAG = "VendorStockFragment";
    /**
     * Created in initRecyclerView and bound to mRecyclerView; bindData and the load-more and
     * no-data calls all use this same instance.
     */
    private VendorStockAdapter mVendorStockAdapter;
    /**
     * Replaced by each fetchListData call and read by the load-more listener, so paging continues
     * from the query of the latest reload.
     */
    private VendorListParams mParams;
    /**
     * Optional; every use checks it for null first, so the fragment also works when no listener is
     * set.
     */
    private OnUpdateCommonTabListener mOnUpdateCommonTabListener;

    @BindView(R.id.recycler_vendor_stock)
    RecyclerView mRecyclerView;

    /**
     * The arguments bundle is empty, because nothing in this fragment reads its arguments.
     */
    public static VendorStockFragment newInstance() {
        Bundle args = new Bundle();
        VendorStockFragment fragment = new VendorStockFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        // The adapter must exist before the first fetch, because bindData writes into
        // mVendorStockAdapter.
        initRecyclerView();
        fetchListData(false);
        // Each event forces a refreshing reload and schedules a tab update; onActivityDestroy
        // calls resetEventSubscriber, which pairs with this registration.
        registerEventSubscriber(VendorStockUpdateEvent.class, new Action1<VendorStockUpdateEvent>() {
            @Override
            public void call(VendorStockUpdateEvent event) {
                // The tab update is posted to run 100 ms later on the RecyclerView's message
                // queue, so it runs after fetchListData(true) below has already started.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnUpdateCommonTabListener != null) {
                            mOnUpdateCommonTabListener.updateCommonTab();
                        }
                    }
                }, 100);

                fetchListData(true);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vendor_stock;
    }

    @Override
    protected void onLoading() {

    }


    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mVendorStockAdapter = new VendorStockAdapter(R.layout.item_vendor_stock);
        // Binding gives the adapter the RecyclerView it needs for row clicks, load-more and the
        // no-data view.
        mVendorStockAdapter.bindToRecyclerView(mRecyclerView);
        mVendorStockAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The row's model is read at click time; the dialog callbacks below close over
                // this model and position, so they act on that row even after the dialog has been
                // shown.
                final VendorModel model = (VendorModel) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_item_vendor_stock_send:
                        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|63");
                        // Shipping needs an explicit confirmation, and the request is only sent
                        // from the confirm listener.
                        final VendorHintDialogFragment hintDialogFragment = VendorHintDialogFragment.newInstance("确认此订单出库？");
                        hintDialogFragment.show(getChildFragmentManager(), VendorHintDialogFragment.class.getSimpleName());
                        hintDialogFragment.setOnConfirmClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends the ship-out request for this order number and composes it
                                // with the fragment's network transformer.
                                DataLayer.getInstance().getVendorManageService().shipOutput(new VendorShipOutputParams(model.getOrderNo()))
                                        .compose(RxJavaHelper.<String>getNetRequestTransformer(VendorStockFragment.this))
                                        .doOnRequest(new Action1<Long>() {
                                            @Override
                                            public void call(Long aLong) {
                                                // In RxJava 1, doOnRequest runs when the subscriber
                                                // issues its request, which happens on subscribe, so
                                                // the dialog closes as soon as the call starts and
                                                // not when it finishes.
                                                hintDialogFragment.dismiss();
                                            }
                                        }).subscribe(new Action1<String>() {
                                    @Override
                                    public void call(String s) {
                                        HintUtils.showShortToast(getContext(), "出库成功");
                                        if (mOnUpdateCommonTabListener != null) {
                                            mOnUpdateCommonTabListener.updateCommonTab();
                                        }
                                        // The size is taken before removal; the check below then
                                        // uses the old size.
                                        int dataSize = adapter.getData().size();
                                        // The position dates from the click, and a refresh may
                                        // have replaced the data since then, so the row is only
                                        // removed while the index is still in range.
                                        if (dataSize > position && position >= 0) {
                                            adapter.remove(position);
                                            // Example: one row (dataSize 1) at position 0 is
                                            // removed, the list is now empty, so the no-data view
                                            // is shown; with dataSize 3 nothing more is done.
                                            if (dataSize <= 1 && position == 0) {
                                                showNoData(mVendorStockAdapter);
                                            }
                                        }

                                    }
                                }, new ThrowableAction() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        throwable.printStackTrace();
                                        HintUtils.showErrorMessage(getContext(), throwable);
                                    }
                                });
                            }
                        });
                        break;
                    case R.id.tv_item_vendor_stock_memo:
                        StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|64");
                        // The memo dialog opens with the order's current seller remark already
                        // filled in.
                        final VendorMemoDialogFragment fragment = VendorMemoDialogFragment.newInstance(model.getSellerRemark());
                        fragment.show(getChildFragmentManager(), VendorMemoDialogFragment.class.getSimpleName());
                        fragment.setOnSubmitCallback(new VendorMemoDialogFragment.OnSubmitCallback() {
                            @Override
                            public void onSubmit(final DialogFragment dialogFragment, String memo) {
                                // Sends the order number with the typed memo; as with shipping,
                                // the dialog is dismissed once the request is issued.
                                DataLayer.getInstance().getVendorManageService().shipMemo(new VendorShipMemoParams(model.getOrderNo(), memo))
                                        .compose(RxJavaHelper.<String>getNetRequestTransformer(VendorStockFragment.this))
                                        .doOnRequest(new Action1<Long>() {
                                            @Override
                                            public void call(Long aLong) {
                                                dialogFragment.dismiss();
                                            }
                                        }).subscribe(new Action1<String>() {
                                    @Override
                                    public void call(String s) {
                                        // On success only a toast is shown; neither the row nor
                                        // the model's seller remark is updated here.
                                        HintUtils.showShortToast(getContext(), "备注成功");
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        throwable.printStackTrace();
                                        HintUtils.showErrorMessage(getContext(), throwable);
                                    }
                                });
                            }
                        });
                        break;
                    case R.id.container_item_vendor_stock_order_id:
                        Bundle bundle = new Bundle();
                        // The detail activity gets the full serialized model, plus a direction
                        // marker telling it that it was opened from the stock list.
                        bundle.putSerializable("key_intent_vendor_detail_direction_from", VendorOrderManageDetailActivity.VendorHomeDirectionFrom.VENDOR_STOCK);
                        bundle.putSerializable("key_intent_vendor_model", model);
                        ActivityManager.getInstance().startActivity(getContext(), VendorOrderManageDetailActivity.class, bundle);
                        break;
                    case R.id.iv_item_vendor_stock_copy:
                        addToClipboard(model.getOrderNo());
                        break;
                }
            }
        });

        mVendorStockAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more reuses mParams from the most recent fetchListData, so it pages the same query.
        mVendorStockAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData(mParams, mVendorStockAdapter);
            }

        }, mRecyclerView);
    }

    private void addToClipboard(String orderId) {
        ClipboardUtils.add(getContext(), orderId);
    }

    private void fetchListData(boolean isRefresh) {
        // The paging and refresh state is reset before a new first-page query is built.
        initializeRefreshDataStatus();
        int viewType = 1;
        int pageNo = 0;
        // Both values are fixed, so each call restarts at page 0 and discards any paging that
        // load-more had reached.
        mParams = new VendorListParams(String.valueOf(viewType), String.valueOf(pageNo));
        Observable<VendorListWrapper> observable;
        // Refreshes (events, fetchData, refresh) use the request transformer; only the first load
        // in initInternal uses the short transformer.
        if (isRefresh) {
            observable = DataLayer.getInstance().getVendorManageService().fetchVendorList(mParams)
                    .compose(RxJavaHelper.<VendorListWrapper>getNetRequestTransformer(this));
        } else {
            observable = DataLayer.getInstance().getVendorManageService().fetchVendorList(mParams)
                    .compose(RxJavaHelper.<VendorListWrapper>getNetShortTransformer(this));
        }
        observable.subscribe(new Action1<VendorListWrapper>() {
            @Override
            public void call(VendorListWrapper vendorListWrapper) {
                bindData(vendorListWrapper);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failed load is only logged, so the list keeps whatever it showed before.
                throwable.printStackTrace();
            }
        });
    }

    public void setOnUpdateCommonTabListener(OnUpdateCommonTabListener mOnUpdateCommonTabListener) {
        this.mOnUpdateCommonTabListener = mOnUpdateCommonTabListener;
    }

    /**
     * A null wrapper and an empty or null list both end in the no-data view; only a non-empty list
     * is shown.
     */
    private void bindData(VendorListWrapper vendorListWrapper) {
        if (vendorListWrapper == null) {
            showNoData(mVendorStockAdapter);
            return;
        }
        List<VendorModel> dataList = vendorListWrapper.getDataList();
        if (dataList == null || dataList.size() == 0) {
            showNoData(mVendorStockAdapter);
        } else {
            cancelNoData();
            // setNewData replaces the adapter's whole list instead of appending to it, which
            // matches the page-0 query.
            mVendorStockAdapter.setNewData(dataList);
        }
    }

    /**
     * fetchData and refresh do the same thing: a refreshing reload of page 0.
     */
    @Override
    public void fetchData() {
        fetchListData(true);
    }

    @Override
    public void refresh() {
        fetchListData(true);
    }

    @Override
    public void onActivityDestroy() {
        // Drops the event subscription made in initInternal, so events no longer reach this
        // fragment after its activity is destroyed.
        super.onActivityDestroy();
        resetEventSubscriber();
    }

}

/*
 * Shows the vendor's refund orders in a paged list and lets the user open an order, copy its
 * number, or review it with pass or reject. The list comes from the vendor manage service with
 * fixed list params; the params are kept so load-more can reuse them. A review posts a refund
 * operation and, on success, updates the common tab through the optional listener and reloads the
 * list. A VendorRefundUpdateEvent, refresh and fetchData all reload through the request
 * transformer, while the first load and post-review reloads use the short transformer.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jd.framework.utils.ActivityManager;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.event.vendormanage.VendorRefundUpdateEvent;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorListParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorRefundRejectParams;
import com.jd.jdmerchants.model.response.vendormanage.listwrapper.VendorListWrapper;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorModel;
import com.jd.jdmerchants.ui.common.CustomLoadMoreView;
import com.jd.jdmerchants.ui.common.base.fragment.BaseVendorAsyncFragment;
import com.jd.jdmerchants.ui.core.vendormanage.activities.VendorOrderManageDetailActivity;
import com.jd.jdmerchants.ui.core.vendormanage.adapters.VendorRefundAdapter;
import com.jd.jdmerchants.ui.core.vendormanage.dialog.VendorCheckDialogFragment;
import com.jd.jdmerchants.ui.core.vendormanage.dialog.VendorHintDialogFragment;
import com.jd.jdmerchants.ui.core.vendormanage.interfaces.OnUpdateCommonTabListener;
import com.jd.jdmerchants.ui.core.vendormanage.interfaces.Refreshable;
import com.jd.jdmerchants.utils.ClipboardUtils;
import com.jd.jdmerchants.utils.HintUtils;
import com.jd.jdmerchants.utils.StatisticsManager;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class VendorRefundFragment extends BaseVendorAsyncFragment implements Refreshable {

    private static final String TAG = "VendorRefundFragment";
    @BindView(R.id.tv_vendor_refund_hint)
    TextView mTvHint;
    @BindView(R.id.recycler_vendor_refund)
    RecyclerView mRecyclerView;

    private VendorRefundAdapter mVendorRefundAdapter;
    /**
     * Optional; every use checks for null, so the fragment works without a tab listener.
     */
    private OnUpdateCommonTabListener mOnUpdateCommonTabListener;
    /**
     * Rebuilt on every fetch and handed to loadMoreData, so paging continues from the params of
     * the latest fetch.
     */
    private VendorListParams mParams;

    public static VendorRefundFragment newInstance() {
        Bundle args = new Bundle();

        VendorRefundFragment fragment = new VendorRefundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vendor_refund;
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        // The adapter must exist before the first fetch, because bindData and showNoData use it.
        initRecyclerView();
        fetchListData(false);
        registerEventSubscriber(VendorRefundUpdateEvent.class,
                vendorRefundUpdateEvent -> {
                    // The tab update is posted 100 ms later on the recycler view, while the list
                    // reload starts immediately.
                    mRecyclerView.postDelayed(() -> {
                        if (mOnUpdateCommonTabListener != null) {
                            mOnUpdateCommonTabListener.updateCommonTab();
                        }
                    }, 100);
                    fetchListData(true);
                });
    }

    private void setupHint(String content) {
        mTvHint.setText(content);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // bindToRecyclerView attaches the adapter and lets it reach the recycler view; it has to
        // run before the load-more listener is set with the same view.
        mVendorRefundAdapter = new VendorRefundAdapter(R.layout.item_vendor_refund);
        mVendorRefundAdapter.bindToRecyclerView(mRecyclerView);
        mVendorRefundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's model is taken from the adapter's current data by position, so
                // the data list must match what is shown.
                VendorModel model = (VendorModel) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.container_item_vendor_refund_order_id:
                        // The order and its origin are passed as serializable extras under fixed
                        // keys for the detail activity.
                        Bundle intent = new Bundle();
                        intent.putSerializable("key_intent_vendor_detail_direction_from", VendorOrderManageDetailActivity.VendorHomeDirectionFrom.VENDOR_REFUND_FROM_VENDOR);
                        intent.putSerializable("key_intent_vendor_model", model);
                        ActivityManager.getInstance().startActivity(getContext(), VendorOrderManageDetailActivity.class, intent);
                        break;
                    case R.id.iv_item_vendor_refund_copy:
                        addToClipboard(model.getOrderNo());
                        break;
                    case R.id.tv_item_vendor_refund_check:
                        // A new dialog is made for each tap, and its listener is set before show
                        // so no button press is missed.
                        final VendorCheckDialogFragment checkDialogFragment = VendorCheckDialogFragment.newInstance(model);
                        checkDialogFragment.setOnPassClickListener(new VendorCheckDialogFragment.OnPassClickListener() {
                            @Override
                            public void onPassClick(String content) {
                                StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|66");
                                // Only status "7" posts the pass decision directly; any other
                                // status first closes the review dialog and asks for confirmation
                                // in a hint dialog before sending the same pass request.
                                if ("7".equals(model.getOrderStatusId())) {
                                    refundOperation(model, checkDialogFragment, "1", content);
                                } else {
                                    checkDialogFragment.dismiss();
                                    final VendorHintDialogFragment hintDialogFragment = VendorHintDialogFragment.newInstance("该订单已出库，审核通过，款项将直接退还客户，请确保商品已退回商家，以免给商家造成损失");
                                    hintDialogFragment.setOnConfirmClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            hintDialogFragment.dismiss();
                                            // The review dialog handed on here is already closed;
                                            // the doOnRequest step in refundOperation calls
                                            // dismiss on it again.
                                            refundOperation(model, checkDialogFragment, "1", content);
                                        }
                                    });
                                    hintDialogFragment.show(getChildFragmentManager(), VendorHintDialogFragment.class.getSimpleName());
                                }
                            }

                            @Override
                            public void onRejectClick(String content) {
                                StatisticsManager.sendClickStatistics(getContext(), "JDMerchants_201602244|67");
                                // Reject needs no confirmation and sends operate type "0" with the
                                // dialog text.
                                refundOperation(model, checkDialogFragment, "0", content);
                            }
                        });
                        checkDialogFragment.show(getChildFragmentManager(), VendorCheckDialogFragment.class.getSimpleName());
                        break;
                    default:
                        break;
                }
            }
        });
        mVendorRefundAdapter.setLoadMoreView(new CustomLoadMoreView());
        mVendorRefundAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData(mParams, mVendorRefundAdapter);
            }
        }, mRecyclerView);
    }

    /**
     * Sends one review decision for the order: the order number and review id come from the model,
     * operateType is "1" for pass and "0" for reject, and content is the text from the dialog.
     */
    private void refundOperation(VendorModel model, final VendorCheckDialogFragment checkDialogFragment, final String operateType, String content) {
        String orderNo = model.getOrderNo();
        String reviewId = model.getReviewId();
        VendorRefundRejectParams params = new VendorRefundRejectParams(orderNo, reviewId, operateType, content);
        DataLayer.getInstance().getVendorManageService()
                .refundOperation(params)
                .compose(RxJavaHelper.<String>getNetRequestTransformer(this))
                .doOnRequest(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // doOnRequest fires when the subscriber first requests items, so the
                        // dialog closes as soon as the request is subscribed, before any result.
                        checkDialogFragment.dismiss();
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        if (mOnUpdateCommonTabListener != null) {
                            mOnUpdateCommonTabListener.updateCommonTab();
                        }
                        // Falls back to a generic message when operateType is neither value; the
                        // null check is needed because a switch on a null String throws.
                        String showMessage = "成功";
                        if (operateType != null) {
                            switch (operateType) {
                                case "1":
                                    showMessage = "通过成功";
                                    break;
                                case "0":
                                    showMessage = "驳回成功";
                                    break;
                            }
                        }
                        HintUtils.showShortToast(getContext(), showMessage);
                        // Reloads with isRefresh false, so the post-review reload uses the short
                        // transformer.
                        fetchListData(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the list is not reloaded and the dialog stays closed; only
                        // the error is shown.
                        throwable.printStackTrace();
                        HintUtils.showErrorMessage(getContext(), throwable);
                    }
                });
    }

    private void addToClipboard(String content) {
        ClipboardUtils.add(getContext(), content);
    }

    /**
     * 根据状态请求获取VendorRefund的订单列表
     */
    private void fetchListData(boolean isRefresh) {
        // Resets the base class's refresh state before every fetch, whether it is a reload or the
        // first load.
        initializeRefreshDataStatus();
        mParams = new VendorListParams("3", "0");
        // isRefresh chooses only the transformer; the request and params are the same either way.
        Observable<VendorListWrapper> tempObservable = isRefresh ?
                DataLayer.getInstance().getVendorManageService()
                        .fetchVendorList(mParams)
                        .compose(RxJavaHelper.<VendorListWrapper>getNetRequestTransformer(this)) :
                DataLayer.getInstance().getVendorManageService()
                        .fetchVendorList(mParams)
                        .compose(RxJavaHelper.<VendorListWrapper>getNetShortTransformer(this));
        tempObservable.subscribe(new Action1<VendorListWrapper>() {
            @Override
            public void call(VendorListWrapper vendorListWrapper) {
                bindData(vendorListWrapper);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors are only printed here, so a failed load leaves the current list and
                // no-data state unchanged.
                throwable.printStackTrace();
            }
        });
        // Set synchronously on every call, independent of whether the request succeeds.
        setupHint("提示：未发货超过24小时不处理（工作日）；已发货超过7*24小时不处理（工作日）；审核通过，款项直接退还客户。");
    }

    /**
     * Replaces the whole list; a null wrapper or a null or empty list shows the no-data view
     * instead.
     */
    private void bindData(VendorListWrapper vendorListWrapper) {
        if (vendorListWrapper == null) {
            showNoData(mVendorRefundAdapter);
            return;
        }
        List<VendorModel> dataList = vendorListWrapper.getDataList();
        if (dataList == null || dataList.size() == 0) {
            showNoData(mVendorRefundAdapter);
            return;
        }
        cancelNoData();
        mVendorRefundAdapter.setNewData(dataList);
    }

    /**
     * Merges a page into the current list, which depends on VendorModel equality: with old [A,B,C]
     * and new [B,D], removeAll drops B and returns true, giving [A,C,B,D]; with new [D] nothing
     * matches, removeAll returns false and D is not added.
     */
    private void bindRefreshData(VendorListWrapper vendorListWrapper) {
        if (vendorListWrapper == null) {
            showNoData(mVendorRefundAdapter);
            return;
        }
        List<VendorModel> dataList = vendorListWrapper.getDataList();
        if (dataList == null || dataList.size() == 0) {
            showNoData(mVendorRefundAdapter);
            return;
        }
        cancelNoData();
        List<VendorModel> oldData = mVendorRefundAdapter.getData();
        if (oldData.removeAll(dataList)) {
            oldData.addAll(dataList);
        }
        mVendorRefundAdapter.notifyDataSetChanged();
    }

    public void setOnUpdateCommonTabListener(OnUpdateCommonTabListener onUpdateCommonTabListener) {
        this.mOnUpdateCommonTabListener = onUpdateCommonTabListener;
    }

    @Override
    public void fetchData() {
        fetchListData(true);
    }

    @Override
    protected void onLoading() {
    }

    @Override
    public void refresh() {
        fetchListData(true);
    }

    @Override
    public void onActivityDestroy() {
        // The base cleanup runs first, then the event subscription from initInternal is released.
        super.onActivityDestroy();
        resetEventSubscriber();
    }
}

/*
 * Shows a refund's detail: the amount, the request reason, the difference reason and a list of
 * detail rows. The order, service and origin-order ids come from the host RefundDetailActivity.
 * fetchDetailList is the single fetch path, and both the inherited onLoading and a pull-down
 * refresh call it. A successful result goes to bindData, which fills the header fields and the
 * adapter. Whether the request succeeds or fails, the pull-to-refresh indicator is closed.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshBase;
import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshListView;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.list.adapter.aftersale.RefundDetailAdapter;
import com.jd.jdmerchants.model.requestparams.aftersale.RefundDetailParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.RefundDetailListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.RefundDetailModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.RefundDetailActivity;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class RefundDetailFragment extends BaseAsyncFragment{


    @BindView(R.id.tv_refund_amount)
    TextView mTvRefundAmount;
    @BindView(R.id.tv_refund_reason)
    TextView mTvRefundReason;
    @BindView(R.id.tv_differ_reason)
    TextView mTvDifferReason;
    @BindView(R.id.lv_refund_detail_list)
    PullToRefreshListView mLvRefundDetailListView;

    /**
     * Created in initInternal. bindData uses it without a null check, so initInternal must run
     * before any fetch result arrives.
     */
    private BaseAdapter<RefundDetailModel> mAdapter;
    @Override
    protected void onLoading() {
        fetchDetailList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refund_deail;
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        initListView();
    }

    private void initListView() {
        mAdapter = new RefundDetailAdapter();
        mAdapter.setFragment(this);
        mLvRefundDetailListView.setAdapter(mAdapter);
        // Pull-down refetches the whole detail. Pull-up does nothing, because the list is not
        // paged here.
        mLvRefundDetailListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                fetchDetailList();
            }

            @Override
            public void onPullUpToLoadMore(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    /**
     * Builds fresh params each call, so a refresh picks up the host activity's current ids.
     */
    private void fetchDetailList(){
        RefundDetailParams refundDetailParams = getRefundDetailParams();

        DataLayer.getInstance().getAfterSaleService().fetchRefundDetailList(refundDetailParams)
                .compose(RxJavaHelper.<RefundDetailListWrapper>getNetRequestTransformer(this))
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        mLvRefundDetailListView.onRefreshComplete();
                    }
                })
                .subscribe(new Action1<RefundDetailListWrapper>() {
                    @Override
                    public void call(RefundDetailListWrapper wrapper) {
                        bindData(wrapper);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Each header field is shown only when its text is non-empty. Null or empty hides it with
     * GONE, so an earlier value cannot linger on screen.
     */
    private void bindData(RefundDetailListWrapper wrapper) {
        if (wrapper == null){
            return;
        }
        String refundAmount = wrapper.getRefundAmount();
        String requestReasonName = wrapper.getRequestReasonName();
        String diffReasonName = wrapper.getDiffReasonName();

        if (!TextUtils.isEmpty(refundAmount)){
            mTvRefundAmount.setVisibility(View.VISIBLE);
            mTvRefundAmount.setText(refundAmount);
        }else{
            mTvRefundAmount.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(requestReasonName)){
            mTvRefundReason.setVisibility(View.VISIBLE);
            mTvRefundReason.setText(requestReasonName);
        }else{
            mTvRefundReason.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(diffReasonName)){
            mTvDifferReason.setVisibility(View.VISIBLE);
            mTvDifferReason.setText(diffReasonName);
        }else{
            mTvDifferReason.setVisibility(View.GONE);
        }


        List<RefundDetailModel> dataList = wrapper.getDataList();

        // A null list leaves the adapter's earlier rows in place, while an empty list replaces
        // them with nothing.
        if (dataList == null){
            return;
        }
        mAdapter.setData(dataList);


    }

    /**
     * The ids default to empty strings when the host is not a RefundDetailActivity. A null
     * getActivity() also fails instanceof, so the request is still built with empty ids.
     */
    private RefundDetailParams getRefundDetailParams() {

        String orderId = "";
        String serviceId = "";
        String originOrderId = "";

        if (getActivity() instanceof RefundDetailActivity){
            RefundDetailActivity activity = (RefundDetailActivity) getActivity();

            orderId = activity.getOrderId();
            serviceId = activity.getServiceId();
            originOrderId = activity.getOriginOrderId();
        }

        return new RefundDetailParams(orderId, serviceId, originOrderId);
    }
}

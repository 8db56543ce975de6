/*
 * Lists after-sale order log entries in a vertical RecyclerView and fetches them on each load. The
 * adapter is built over the fragment's own mOrderLogHomeModelList, together with six id and state
 * strings read from the host activity when the view is set up. Each successful fetch refreshes
 * that same list in place and notifies the adapter. The strings fall back to empty when the host
 * is not a ServiceOrderLogHomeActivity.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jd.framework.base.fragment.BaseAsyncFragment;
import com.jd.framework.utils.rxjava.RxJavaHelper;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.ServiceOrderLogHomeListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.ServiceOrderLogHomeModel;
import com.jd.jdmerchants.ui.core.aftersale.activity.ServiceOrderLogHomeActivity;
import com.jd.jdmerchants.ui.core.aftersale.adapter.ServiceOrderLogHomeAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 售后订单日志Fragment
 */
public class ServiceOrderLogHomeFragment extends BaseAsyncFragment {
    @BindView(R.id.recycler_service_order_log_list)
    RecyclerView mRecyclerLogHome;
    private ServiceOrderLogHomeAdapter mLogHomeAdapter;

    /**
     * The adapter holds this same list by reference, so it must be updated in place and never
     * reassigned.
     */
    private List<ServiceOrderLogHomeModel> mOrderLogHomeModelList = new ArrayList<>();

    private static final String TAG = "ServiceOrderLogHomeFragment";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_order_log_home;
    }

    @Override
    protected void onLoading() {
        fetchOrderLogList();
    }

    @Override
    protected void initInternal(View view, Bundle savedInstanceState) {
        initListView();
    }

    private void initListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        // The six strings are passed once at construction; the adapter only sees values changed
        // later in the activity if it is rebuilt.
        mLogHomeAdapter = new ServiceOrderLogHomeAdapter(mOrderLogHomeModelList,
                getServiceId(),
                getOrderId(),
                getToken(),
                getOriginOrderId(),
                getApplicationId(),
                getServiceState());

        mRecyclerLogHome.setLayoutManager(layoutManager);
        mRecyclerLogHome.setAdapter(mLogHomeAdapter);
    }

    private void fetchOrderLogList() {
        // fetchServiceOrderLogHomeList takes no arguments, so this request does not depend on the
        // ids given to the adapter.
        DataLayer.getInstance().getAfterSaleService()
                .fetchServiceOrderLogHomeList()
                .compose(RxJavaHelper.<ServiceOrderLogHomeListWrapper>getNetRequestTransformer(ServiceOrderLogHomeFragment.this))
                .subscribe(new Action1<ServiceOrderLogHomeListWrapper>() {
                    @Override
                    public void call(ServiceOrderLogHomeListWrapper wrapper) {
                        // A null wrapper or list keeps the previous rows unchanged.
                        if (wrapper == null) {
                            return;
                        }
                        List<ServiceOrderLogHomeModel> dataList = wrapper.getDataList();
                        if (dataList == null) {
                            return;
                        }
                        // Calling clear and then addAll replaces every row and keeps the reference
                        // the adapter holds valid.
                        mOrderLogHomeModelList.clear();
                        mOrderLogHomeModelList.addAll(dataList);
                        mLogHomeAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only printed: no message reaches the user and the existing
                        // rows stay.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * This getter and the ones below return an empty string when the host is another activity.
     * They also return it when getActivity() is null, because instanceof is false for null.
     */
    private String getServiceId() {
        return getActivity() instanceof ServiceOrderLogHomeActivity ? ((ServiceOrderLogHomeActivity) getActivity()).getServiceId() : "";
    }

    private String getOrderId() {
        return getActivity() instanceof ServiceOrderLogHomeActivity ? ((ServiceOrderLogHomeActivity) getActivity()).getOrderId() : "";
    }

    private String getToken() {
        return getActivity() instanceof ServiceOrderLogHomeActivity ? ((ServiceOrderLogHomeActivity) getActivity()).getToken() : "";
    }

    private String getOriginOrderId() {
        return getActivity() instanceof ServiceOrderLogHomeActivity ? ((ServiceOrderLogHomeActivity) getActivity()).getOriginOrderId() : "";
    }

    private String getApplicationId() {
        return getActivity() instanceof ServiceOrderLogHomeActivity ? ((ServiceOrderLogHomeActivity) getActivity()).getApplicationId() : "";
    }

    private String getServiceState() {
        return getActivity() instanceof ServiceOrderLogHomeActivity ? ((ServiceOrderLogHomeActivity) getActivity()).getServiceState() : "";
    }
}

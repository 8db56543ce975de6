/*
 * Exposes the bill network calls as RxJava Observables by forwarding each method to a
 * Retrofit-generated BillApi proxy. The read calls fetch the bill entity, the lists for
 * confirmation and for management, and the confirm, review and payment type lists. confirmBill is
 * the only write call. The class keeps no state besides the proxy, so its calls can be made in any
 * order.
 */
package com.jd.jdmerchants.data.service;

import com.jd.framework.data.service.BaseService;
import com.jd.framework.network.NetworkHelper;
import com.jd.jdmerchants.data.impl.api.BillApi;
import com.jd.jdmerchants.model.requestparams.bill.BillConfirmParams;
import com.jd.jdmerchants.model.requestparams.bill.FetchBillConfirmListParams;
import com.jd.jdmerchants.model.requestparams.bill.FetchBillManageListParams;
import com.jd.jdmerchants.model.response.bill.listwrapper.BillConfirmListWrapper;
import com.jd.jdmerchants.model.response.bill.listwrapper.BillConfirmTypeListWrapper;
import com.jd.jdmerchants.model.response.bill.listwrapper.BillManageListWrapper;
import com.jd.jdmerchants.model.response.bill.listwrapper.BillPaymentTypeListWrapper;
import com.jd.jdmerchants.model.response.bill.listwrapper.BillReviewTypeListWrapper;
import com.jd.jdmerchants.model.response.bill.model.BillEntityModel;

import rx.Observable;

public class BillService extends BaseService {
    /**
     * Built when the service is constructed, from the Retrofit instance held by the NetworkHelper
     * singleton, so that instance must be ready before any BillService is created. Each service
     * instance gets its own proxy.
     */
    private BillApi api = NetworkHelper.getInstance().getRetrofit().create(BillApi.class);

    public Observable<BillEntityModel> fetchBillEntityInfo()
    {
        return api.fetchBillEntityInfo();
    }

    public Observable<BillConfirmListWrapper> fetchBillListForConfirm(FetchBillConfirmListParams params)
    {
        return api.fetchBillListForConfirm(params);
    }

    public Observable<BillManageListWrapper> fetchBillListForManage(FetchBillManageListParams params)
    {
        return api.fetchBillListForManage(params);
    }

    public Observable<BillConfirmTypeListWrapper> fetchBillConfirmTypeList()
    {
        return api.fetchBillConfirmTypeList();
    }

    public Observable<BillReviewTypeListWrapper> fetchBillReviewTypeList()
    {
        return api.fetchBillReviewTypeList();
    }

    public Observable<BillPaymentTypeListWrapper> fetchBillPaymentTypeList()
    {
        return api.fetchBillPaymentTypeList();
    }

    public Observable<Object> confirmBill(BillConfirmParams params)
    {
        return api.confirmBill(params);
    }
}

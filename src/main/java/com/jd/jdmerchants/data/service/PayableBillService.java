/*
 * Forwards payable bill calls to a Retrofit-generated PayableBillApi proxy: a bill list that takes
 * params, plus receipt type and receipt status lists. Each call returns the proxy's Observable
 * unchanged.
 */
package com.jd.jdmerchants.data.service;

import com.jd.framework.data.service.BaseService;
import com.jd.framework.network.NetworkHelper;
import com.jd.jdmerchants.data.impl.api.PayableBillApi;
import com.jd.jdmerchants.model.requestparams.payablebill.PayableBillListParams;
import com.jd.jdmerchants.model.response.payablebill.listwrapper.PayableBillListWrapper;
import com.jd.jdmerchants.model.response.payablebill.listwrapper.ReceiptStatusListWrapper;
import com.jd.jdmerchants.model.response.payablebill.listwrapper.ReceiptTypeListWrapper;

import rx.Observable;

public class PayableBillService extends BaseService {
    /**
     * Built at construction from the NetworkHelper singleton's Retrofit, so that Retrofit must be
     * configured before this service is created.
     */
    private PayableBillApi mApi = NetworkHelper.getInstance().getRetrofit().create(PayableBillApi.class);

    public Observable<PayableBillListWrapper> fetchPayableBillList(PayableBillListParams params){
        return mApi.fetchPayableBillList(params);
    }

    public Observable<ReceiptTypeListWrapper> fetchReceiptTypeList(){
        return mApi.fetchReceiptTypeList();
    }

    public Observable<ReceiptStatusListWrapper> fetchReceiptStatusList(){
        return mApi.fetchReceiptStatusList();
    }
}

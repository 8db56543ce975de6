/*
 * Forwards brokerage order calls to a Retrofit-generated BrokerageOrderApi proxy and returns its
 * RxJava Observables unchanged. Three calls without parameters supply the status, type and entity
 * lists. The order list takes FetchBrokerageOrderListParams, and accept and reject share one
 * params type.
 */
package com.jd.jdmerchants.data.service;

import com.jd.framework.data.service.BaseService;
import com.jd.framework.network.NetworkHelper;
import com.jd.jdmerchants.data.impl.api.BrokerageOrderApi;
import com.jd.jdmerchants.model.requestparams.brokerage.BrokerageOrderOperateParams;
import com.jd.jdmerchants.model.requestparams.brokerage.FetchBrokerageOrderListParams;
import com.jd.jdmerchants.model.response.brokerage.listwrapper.BrokerageOrderEntityListWrapper;
import com.jd.jdmerchants.model.response.brokerage.listwrapper.BrokerageOrderListWrapper;
import com.jd.jdmerchants.model.response.brokerage.listwrapper.BrokerageOrderStatusListWrapper;
import com.jd.jdmerchants.model.response.brokerage.listwrapper.BrokerageOrderTypeListWrapper;

import rx.Observable;

public class BrokerageOrderService extends BaseService {
    /**
     * Created per instance from the NetworkHelper singleton's Retrofit during construction, so
     * networking must be set up before this service is built.
     */
    private BrokerageOrderApi api = NetworkHelper.getInstance().getRetrofit().create(BrokerageOrderApi.class);

    public Observable<BrokerageOrderListWrapper> fetchBrokerageOrderList(FetchBrokerageOrderListParams params)
    {
        return api.fetchBrokerageOrderList(params);
    }

    public Observable<BrokerageOrderStatusListWrapper> fetchBrokerageOrderStatusList()
    {
        return api.fetchBrokerageOrderStatusList();
    }

    public Observable<BrokerageOrderTypeListWrapper> fetchBrokerageOrderTypeList()
    {
        return api.fetchBrokerageOrderTypeList();
    }

    public Observable<BrokerageOrderEntityListWrapper> fetchBrokerageOrderEntityList()
    {
        return api.fetchBrokerageOrderEntityList();
    }

    /**
     * Accept and reject take the same BrokerageOrderOperateParams type, so which action runs
     * depends only on which method is called. The Object result type gives callers no typed
     * response body.
     */
    public Observable<Object> acceptBrokerageOrder(BrokerageOrderOperateParams params)
    {
        return api.acceptBrokerageOrder(params);
    }

    public Observable<Object> rejectBrokerageOrder(BrokerageOrderOperateParams params)
    {
        return api.rejectBrokerageOrder(params);
    }
}

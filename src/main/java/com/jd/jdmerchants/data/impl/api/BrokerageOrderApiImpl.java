/*
 * Declares the Retrofit endpoints for brokerage orders. Every method posts to the same relative
 * path "client/", so the Action header is the only thing that selects the server operation. Each
 * call returns an RxJava 1 Observable, which means the Retrofit instance needs an RxJava call
 * adapter registered.
 */
package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.brokerage.BrokerageOrderOperateParams;
import com.jd.jdmerchants.model.requestparams.brokerage.FetchBrokerageOrderListParams;
import com.jd.jdmerchants.model.response.brokerage.listwrapper.BrokerageOrderEntityListWrapper;
import com.jd.jdmerchants.model.response.brokerage.listwrapper.BrokerageOrderListWrapper;
import com.jd.jdmerchants.model.response.brokerage.listwrapper.BrokerageOrderStatusListWrapper;
import com.jd.jdmerchants.model.response.brokerage.listwrapper.BrokerageOrderTypeListWrapper;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface BrokerageOrderApiImpl {
    @POST("client/")
    @Headers("Action:vcm_fintype")
    Observable<BrokerageOrderTypeListWrapper> fetchBrokerageOrderTypeList();

    @POST("client/")
    @Headers("Action:vcm_finstatus")
    Observable<BrokerageOrderStatusListWrapper> fetchBrokerageOrderStatusList();

    @POST("client/")
    @Headers("Action:vcm_finentity")
    Observable<BrokerageOrderEntityListWrapper> fetchBrokerageOrderEntityList();

    /**
     * The list request is the only fetch here that takes a body; its params object is serialized
     * by the converter registered on Retrofit.
     */
    @POST("client/")
    @Headers("Action:vcm_finlist")
    Observable<BrokerageOrderListWrapper> fetchBrokerageOrderList(@Body FetchBrokerageOrderListParams params);

    /**
     * Accept and reject take the same params type and differ only in their Action header. Both
     * type the reply as Object, so callers get no typed result.
     */
    @POST("client/")
    @Headers("Action:vcm_finsubmit")
    Observable<Object> acceptBrokerageOrder(@Body BrokerageOrderOperateParams params);

    @POST("client/")
    @Headers("Action:vcm_finreject")
    Observable<Object> rejectBrokerageOrder(@Body BrokerageOrderOperateParams params);
}

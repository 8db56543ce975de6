/*
 * Declares the Retrofit endpoints for brokerage orders: an entity list, a filtered order list,
 * type and status option lists, and accepting or rejecting an order. Every method posts to
 * "client/", and only the static Action header tells the server which operation is requested.
 * Responses arrive as RxJava Observables of the declared wrapper types.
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

public interface BrokerageOrderApi {

    @Headers("Action:vcm_finentity")
    @POST("client/")
    Observable<BrokerageOrderEntityListWrapper> fetchBrokerageOrderEntityList();

    @Headers("Action:vcm_finlist")
    @POST("client/")
    Observable<BrokerageOrderListWrapper> fetchBrokerageOrderList(@Body FetchBrokerageOrderListParams params);

    @Headers("Action:vcm_fintype")
    @POST("client/")
    Observable<BrokerageOrderTypeListWrapper> fetchBrokerageOrderTypeList();

    @Headers("Action:vcm_finstatus")
    @POST("client/")
    Observable<BrokerageOrderStatusListWrapper> fetchBrokerageOrderStatusList();

    /**
     * Accept and reject take the same BrokerageOrderOperateParams, so one params object can drive
     * either call. Only the Action header (vcm_finsubmit here, vcm_finreject below) decides the
     * outcome.
     */
    @Headers("Action:vcm_finsubmit")
    @POST("client/")
    Observable<Object> acceptBrokerageOrder(@Body BrokerageOrderOperateParams params);

    /**
     * Like accept, this returns Observable<Object>, so its result carries no typed data.
     */
    @Headers("Action:vcm_finreject")
    @POST("client/")
    Observable<Object> rejectBrokerageOrder(@Body BrokerageOrderOperateParams params);
}

/*
 * Declares three Retrofit calls for return orders: a parameterless status list, a filtered order
 * list and the detail of one order. Each is a POST to "client/" whose Action header names the
 * server operation, and each reply arrives as an RxJava 1 Observable.
 */
package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.returnorder.FetchReturnOrderListParams;
import com.jd.jdmerchants.model.requestparams.returnorder.RequestReturnOrderDetailParams;
import com.jd.jdmerchants.model.response.returnorder.listwrapper.ReturnOrderListWrapper;
import com.jd.jdmerchants.model.response.returnorder.listwrapper.ReturnOrderStatusListWrapper;
import com.jd.jdmerchants.model.response.returnorder.model.ReturnOrderDetailModel;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface ReturnOrderApiImpl {
    @POST("client/")
    @Headers("Action:vcm_returnorderstatus")
    Observable<ReturnOrderStatusListWrapper> fetchReturnOrderStatusList();

    /**
     * The list request sends its filter params as the body, so a converter for that type must be
     * registered on Retrofit.
     */
    @POST("client/")
    @Headers("Action:vcm_returnproduct")
    Observable<ReturnOrderListWrapper> fetchReturnOrderList(@Body FetchReturnOrderListParams params);

    /**
     * The detail call takes its own request params and returns a single model rather than a list
     * wrapper.
     */
    @POST("client/")
    @Headers("Action:vcm_returndetail")
    Observable<ReturnOrderDetailModel> fetchReturnOrderDetailInfo(@Body RequestReturnOrderDetailParams params);
}

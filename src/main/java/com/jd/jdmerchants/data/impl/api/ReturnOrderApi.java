/*
 * Declares the Retrofit endpoints for return orders: a list queried by params, a status option
 * list, and a detail lookup. Each posts to "client/" with its own Action header.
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

public interface ReturnOrderApi {

    @Headers("Action:vcm_returnproduct")
    @POST("client/")
    Observable<ReturnOrderListWrapper> fetchReturnOrderList(@Body FetchReturnOrderListParams params);

    @Headers("Action:vcm_returnorderstatus")
    @POST("client/")
    Observable<ReturnOrderStatusListWrapper> fetchReturnOrderStatusList();

    /**
     * The detail call sends RequestReturnOrderDetailParams and parses the reply into one
     * ReturnOrderDetailModel.
     */
    @Headers("Action:vcm_returndetail")
    @POST("client/")
    Observable<ReturnOrderDetailModel> fetchReturnOrderDetailInfo(@Body RequestReturnOrderDetailParams params);

}

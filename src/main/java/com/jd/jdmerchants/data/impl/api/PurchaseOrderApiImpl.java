/*
 * Declares the Retrofit endpoints for purchase orders: parameterless type and city lookups, the
 * order list, the commodity list of an order, a commodity detail and a submission. All of them
 * post to "client/", with the Action header naming the operation, and all return RxJava 1
 * Observables.
 */
package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.purchase.FetchPoCommodityListParams;
import com.jd.jdmerchants.model.requestparams.purchase.FetchPoListParams;
import com.jd.jdmerchants.model.requestparams.purchase.POCommodityDataSubmitPrams;
import com.jd.jdmerchants.model.requestparams.purchase.POCommodityOperateParams;
import com.jd.jdmerchants.model.response.purchase.listwrapper.POCommodityListWrapper;
import com.jd.jdmerchants.model.response.purchase.listwrapper.PurchaseOrderCityListWrapper;
import com.jd.jdmerchants.model.response.purchase.listwrapper.PurchaseOrderListWrapper;
import com.jd.jdmerchants.model.response.purchase.listwrapper.PurchaseOrderTypeListWrapper;
import com.jd.jdmerchants.model.response.purchase.model.POCommodityDetailModel;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface PurchaseOrderApiImpl {
    @POST("client/")
    @Headers("Action:vcm_potype")
    Observable<PurchaseOrderTypeListWrapper> fetchPurchaseOrderTypeList();

    @POST("client/")
    @Headers("Action:vcm_pocitylist")
    Observable<PurchaseOrderCityListWrapper> fetchPurchaseOrderCityList();

    /**
     * The order list and the commodity list each take their own params type, which the converter
     * registered on Retrofit serializes as the request body.
     */
    @POST("client/")
    @Headers("Action:vcm_polist")
    Observable<PurchaseOrderListWrapper> fetchPoList(@Body FetchPoListParams params);

    @POST("client/")
    @Headers("Action:vcm_poskulist")
    Observable<POCommodityListWrapper> fetchPoCommodityList(@Body FetchPoCommodityListParams params);

    /**
     * The detail lookup takes the commodity operate params and returns a single model rather than
     * a list wrapper.
     */
    @POST("client/")
    @Headers("Action:vcm_proddetail")
    Observable<POCommodityDetailModel> fetchPoCommodityDetail(@Body POCommodityOperateParams params);

    /**
     * The submission types the reply as Object, so callers receive no typed result and can rely
     * only on success or error.
     */
    @POST("client/")
    @Headers("Action:vcm_submitprodcount")
    Observable<Object> submitPO(@Body POCommodityDataSubmitPrams params);
}

/*
 * Declares the Retrofit endpoints for purchase orders: order lists, filter options for cities,
 * purchasers, statuses and order types, commodity lists and details within an order, and
 * submitting commodity data. Every method posts to "client/", and the Action header selects the
 * server operation. The same action can therefore back more than one method, as the two list calls
 * show. Each result is an RxJava Observable of the declared model.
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
import com.jd.jdmerchants.model.response.purchasesearch.listwrapper.PurchaseOrderSearchListWrapper;
import com.jd.jdmerchants.model.response.purchasesearch.listwrapper.PurchaseOrderStatusListWrapper;
import com.jd.jdmerchants.model.response.purchasesearch.listwrapper.PurchaserFilterListWrapper;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface PurchaseOrderApi {

    /**
     * This and fetchPoSearchList send the same vcm_polist action with the same FetchPoListParams.
     * One server reply is parsed into two different wrapper types, so both models must stay
     * compatible with that reply.
     */
    @Headers("Action:vcm_polist")
    @POST("client/")
    Observable<PurchaseOrderListWrapper> fetchPoList(@Body FetchPoListParams params);

    /**
     * The search variant's response type comes from the purchasesearch package, as do the
     * purchaser and status filter types below.
     */
    @Headers("Action:vcm_polist")
    @POST("client/")
    Observable<PurchaseOrderSearchListWrapper> fetchPoSearchList(@Body FetchPoListParams params);


    @Headers("Action:vcm_pocitylist")
    @POST("client/")
    Observable<PurchaseOrderCityListWrapper> fetchPurchaseOrderCityList();


    @Headers("Action:vcm_po_purchaser")
    @POST("client/")
    Observable<PurchaserFilterListWrapper> fetchPurchaserList();

    @Headers("Action:vcm_po_status")
    @POST("client/")
    Observable<PurchaseOrderStatusListWrapper> fetchPurchaseStatusList();

    @Headers("Action:vcm_potype")
    @POST("client/")
    Observable<PurchaseOrderTypeListWrapper> fetchPurchaseOrderTypeList();

    @Headers("Action:vcm_poskulist")
    @POST("client/")
    Observable<POCommodityListWrapper> fetchPoCommodityList(@Body FetchPoCommodityListParams params);

    /**
     * Takes POCommodityOperateParams and returns one POCommodityDetailModel rather than a list.
     */
    @Headers("Action:vcm_proddetail")
    @POST("client/")
    Observable<POCommodityDetailModel> fetchPoCommodityDetail(@Body POCommodityOperateParams params);

    /**
     * Returns Observable<Object>, so callers learn success from completion or error, not from
     * typed data.
     */
    @Headers("Action:vcm_submitprodcount")
    @POST("client/")
    Observable<Object> submitPO(@Body POCommodityDataSubmitPrams params);

}

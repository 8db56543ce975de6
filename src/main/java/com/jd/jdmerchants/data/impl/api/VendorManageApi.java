/*
 * Declares the Retrofit endpoints for order management. Every method POSTs to the same client/
 * path and is routed only by its Action header. Read calls are parsed into list wrappers or detail
 * models. Ship output, delivery, memo and refund decisions are declared to emit a plain String
 * instead of a typed model. Calls return RxJava Observables.
 */
package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.vendormanage.VendorDetailParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorListParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorRefundRejectParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorShipDeliveryParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorShipMemoParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorShipOutputParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorUpdateCountParams;
import com.jd.jdmerchants.model.response.vendormanage.listwrapper.VendorCountListWrapper;
import com.jd.jdmerchants.model.response.vendormanage.listwrapper.VendorListWrapper;
import com.jd.jdmerchants.model.response.vendormanage.model.RefundVendorDetail;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorDetail;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 订单管理Api
 */
public interface VendorManageApi {
    /**
     * Returns the order list matching the filters carried in VendorListParams, under the
     * vcm_dropship action.
     */
    @Headers("Action:vcm_dropship")
    @POST("client/")
    Observable<VendorListWrapper> fetchVendorList(@Body VendorListParams params);

    /**
     * Takes the same VendorDetailParams as fetchVendorRefundDetail below, but uses a different
     * action header and is parsed into VendorDetail rather than RefundVendorDetail.
     */
    @Headers("Action:vcm_dropshipdetail")
    @POST("client/")
    Observable<VendorDetail> fetchVendorDetail(@Body VendorDetailParams params);


    /**
     * 获取供应链订单退款详情
     *
     * @param params
     * @return
     */
    @Headers("Action:vcm_dropshipdetail_refund")
    @POST("client/")
    Observable<RefundVendorDetail> fetchVendorRefundDetail(@Body VendorDetailParams params);

    /**
     * Order counts come back as a list wrapper, requested with VendorUpdateCountParams.
     */
    @Headers("Action:vcm_dropship_num")
    @POST("client/")
    Observable<VendorCountListWrapper> fetchVendorCount(@Body VendorUpdateCountParams params);

    /**
     * 线下揽收调用的接口
     *
     * @param params
     * @return
     */
    @Headers("Action:vcm_dropship_output")
    @POST("client/")
    Observable<String> shipOutput(@Body VendorShipOutputParams params);

    /**
     * 将线下揽收改成客户自送调用的接口
     *
     * @param params
     * @return
     */
    @Headers("Action:vcm_dropship_delivery")
    @POST("client/")
    Observable<String> delivery(@Body VendorShipDeliveryParams params);

    /**
     * Like the other write calls here, the memo update is declared to emit a String, so callers
     * get no typed result to inspect.
     */
    @Headers("Action:vcm_dropship_remark")
    @POST("client/")
    Observable<String> shipMemo(@Body VendorShipMemoParams params);


    /**
     * 供应链退款同意或拒绝
     *
     * @param params
     * @return
     */
    @Headers("Action:vcm_dropship_refund_reject")
    @POST("client/")
    Observable<String> refundOperation(@Body VendorRefundRejectParams params);


}

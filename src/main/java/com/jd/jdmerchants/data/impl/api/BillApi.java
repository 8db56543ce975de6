/*
 * Declares the Retrofit endpoints for vendor bills: lookups for the bill entity and for the
 * review, payment and confirmation status options, two bill lists whose query goes in the request
 * body, and the submission of a bill confirmation. Every method posts to the same relative path
 * "client/", so the static Action header is what tells the server which operation to run. Changing
 * a header value therefore changes the backend call, not the URL. Each method returns an RxJava
 * Observable that emits the response parsed into the declared model.
 */
package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.bill.BillConfirmParams;
import com.jd.jdmerchants.model.requestparams.bill.FetchBillConfirmListParams;
import com.jd.jdmerchants.model.requestparams.bill.FetchBillManageListParams;
import com.jd.jdmerchants.model.response.bill.listwrapper.BillConfirmListWrapper;
import com.jd.jdmerchants.model.response.bill.listwrapper.BillConfirmTypeListWrapper;
import com.jd.jdmerchants.model.response.bill.listwrapper.BillManageListWrapper;
import com.jd.jdmerchants.model.response.bill.listwrapper.BillPaymentTypeListWrapper;
import com.jd.jdmerchants.model.response.bill.listwrapper.BillReviewTypeListWrapper;
import com.jd.jdmerchants.model.response.bill.model.BillEntityModel;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface BillApi {

    /**
     * Sends no request parameters, and the reply is parsed into one BillEntityModel rather than
     * into a list wrapper.
     */
    @Headers("Action:vcm_billentity")
    @POST("client/")
    Observable<BillEntityModel> fetchBillEntityInfo();

    @Headers("Action:vcm_billreviewstatus")
    @POST("client/")
    Observable<BillReviewTypeListWrapper> fetchBillReviewTypeList();

    @Headers("Action:vcm_billpaymentstatus")
    @POST("client/")
    Observable<BillPaymentTypeListWrapper> fetchBillPaymentTypeList();

    @Headers("Action:vcm_billstatus")
    @POST("client/")
    Observable<BillConfirmTypeListWrapper> fetchBillConfirmTypeList();

    /**
     * The params object is written as the POST body by the converter the Retrofit instance is
     * built with. This list and the one below use different actions (vcm_billlist and
     * vcm_billhislist), different params types and different response wrappers.
     */
    @Headers("Action:vcm_billlist")
    @POST("client/")
    Observable<BillConfirmListWrapper> fetchBillListForConfirm(@Body FetchBillConfirmListParams params);

    @Headers("Action:vcm_billhislist")
    @POST("client/")
    Observable<BillManageListWrapper> fetchBillListForManage(@Body FetchBillManageListParams params);

    /**
     * Declared as Observable<Object>, so the reply has no fixed model, and callers should act on
     * success or error rather than on the emitted value.
     */
    @Headers("Action:vcm_billsubmit")
    @POST("client/")
    Observable<Object> confirmBill(@Body BillConfirmParams params);
}

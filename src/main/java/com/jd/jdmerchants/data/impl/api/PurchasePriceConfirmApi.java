/*
 * Declares the Retrofit endpoints for purchase price confirmation: a list queried by home params,
 * a review status option list, a detail lookup, and an operation call on a confirmation. Each
 * posts to "client/", and its Action header names the operation.
 */
package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.purchasepriceconfirm.PurchasePriceConfirmDetailParams;
import com.jd.jdmerchants.model.requestparams.purchasepriceconfirm.PurchasePriceConfirmHomeParams;
import com.jd.jdmerchants.model.requestparams.purchasepriceconfirm.PurchasePriceConfirmOperParams;
import com.jd.jdmerchants.model.response.purchasepriceconfirm.listwrapper.PurchasePriceConfirmListWrapper;
import com.jd.jdmerchants.model.response.purchasepriceconfirm.listwrapper.PurchasePriceConfirmReviewStatusListWrapper;
import com.jd.jdmerchants.model.response.purchasepriceconfirm.model.PurchasePriceConfirmDetailModel;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface PurchasePriceConfirmApi {

    @Headers("Action:vcm_purchaseprice_list")
    @POST("client/")
    Observable<PurchasePriceConfirmListWrapper> fetchPurchasePriceConfirmList(@Body PurchasePriceConfirmHomeParams params);

    @Headers("Action:vcm_purchaseprice_reviewstatus")
    @POST("client/")
    Observable<PurchasePriceConfirmReviewStatusListWrapper> fetchReviewStatusList();

    /**
     * The detail call parses its reply into a single PurchasePriceConfirmDetailModel.
     */
    @Headers("Action:vcm_purchaseprice_detail")
    @POST("client/")
    Observable<PurchasePriceConfirmDetailModel> fetchPurchasePriceConfirmDetail(@Body PurchasePriceConfirmDetailParams params);


    /**
     * The operation's reply is typed as String, so the Retrofit instance needs a converter that
     * can produce strings.
     */
    @Headers("Action:vcm_purchaseprice_oper")
    @POST("client/")
    Observable<String> operPurchasePriceConfirm(@Body PurchasePriceConfirmOperParams params);

}

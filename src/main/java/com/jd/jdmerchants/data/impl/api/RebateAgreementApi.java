/*
 * Declares the Retrofit endpoints for rebate agreements: a list queried by home params, a detail
 * lookup, review-result and rebate-type option lists, and approving an agreement. Each posts to
 * "client/", and the Action header selects the operation.
 */
package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.rebateagreement.RebateAgreementApproveParams;
import com.jd.jdmerchants.model.requestparams.rebateagreement.RebateAgreementDetailParams;
import com.jd.jdmerchants.model.requestparams.rebateagreement.RebateAgreementHomeParams;
import com.jd.jdmerchants.model.response.rebateagreement.listwrapper.RebateAgreementListWrapper;
import com.jd.jdmerchants.model.response.rebateagreement.listwrapper.RebateAgreementReviewTypeListWrapper;
import com.jd.jdmerchants.model.response.rebateagreement.listwrapper.RebateTypeListWrapper;
import com.jd.jdmerchants.model.response.rebateagreement.model.RebateAgreementDetailModel;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface RebateAgreementApi {

    @Headers("Action:vcm_finagreement")
    @POST("client/")
    Observable<RebateAgreementListWrapper> fetchRebateAgreementList(@Body RebateAgreementHomeParams params);

    /**
     * Returns a single RebateAgreementDetailModel parsed from the reply.
     */
    @Headers("Action:vcm_finagreementdetail")
    @POST("client/")
    Observable<RebateAgreementDetailModel> fetchRebateAgreementDetail(@Body RebateAgreementDetailParams params);


    /**
     * 审核结果
     */
    @Headers("Action:vcm_finagreement_review")
    @POST("client/")
    Observable<RebateAgreementReviewTypeListWrapper> fetchReviewTypeList();


    /**
     * Approval returns Observable<String>. No reject call is declared beside it here.
     */
    @Headers("Action:vcm_finagreement_approve")
    @POST("client/")
    Observable<String> approveRebateAgreement(@Body RebateAgreementApproveParams params);

    @Headers("Action:vcm_finagreement_type")
    @POST("client/")
    Observable<RebateTypeListWrapper> fetchRebateType();

}

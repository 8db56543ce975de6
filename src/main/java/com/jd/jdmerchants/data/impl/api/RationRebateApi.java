/*
 * Declares the Retrofit endpoints for ration rebates: a list and a detail lookup, option lists for
 * rebate type, apply status and payment type, and approving or rejecting a rebate. Every method
 * posts to "client/", and only the Action header tells the operations apart. The list, detail,
 * approve and reject calls each take their own params type in the body.
 */
package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.rationrebate.RationRebateApproveParams;
import com.jd.jdmerchants.model.requestparams.rationrebate.RationRebateDetailParams;
import com.jd.jdmerchants.model.requestparams.rationrebate.RationRebateListParams;
import com.jd.jdmerchants.model.requestparams.rationrebate.RationRebateRejectParams;
import com.jd.jdmerchants.model.response.rationrebate.listwrapper.RationRebateApplyStatusListWrapper;
import com.jd.jdmerchants.model.response.rationrebate.listwrapper.RationRebateListWrapper;
import com.jd.jdmerchants.model.response.rationrebate.listwrapper.RationRebatePaymentTypeListWrapper;
import com.jd.jdmerchants.model.response.rationrebate.listwrapper.RationRebateTypeListWrapper;
import com.jd.jdmerchants.model.response.rationrebate.model.RationRebateDetailModel;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface RationRebateApi {

    @Headers("Action:vcm_finquota")
    @POST("client/")
    Observable<RationRebateListWrapper> fetchRationRebateList(@Body RationRebateListParams params);

    @Headers("Action:vcm_finquotadetail")
    @POST("client/")
    Observable<RationRebateDetailModel> fetchRationRebateDetail(@Body RationRebateDetailParams params);

    /**
     * The three option-list calls take no body, so the server answers them from the Action header
     * alone.
     */
    @Headers("Action:vcm_finquota_type")
    @POST("client/")
    Observable<RationRebateTypeListWrapper> fetchRebateTypeList();

    @Headers("Action:vcm_finquota_applystatus")
    @POST("client/")
    Observable<RationRebateApplyStatusListWrapper> fetchApplyStatusList();

    @Headers("Action:vcm_finquota_paymenttype")
    @POST("client/")
    Observable<RationRebatePaymentTypeListWrapper> fetchPaymentTypeList();

    /**
     * Approve and reject use separate params types, unlike the brokerage calls that share one.
     * Both return Observable<String>.
     */
    @Headers("Action:vcm_finquota_approve")
    @POST("client/")
    Observable<String> approveRationRebate(@Body RationRebateApproveParams params);

    @Headers("Action:vcm_finquota_reject")
    @POST("client/")
    Observable<String> rejectRationRebate(@Body RationRebateRejectParams params);
}

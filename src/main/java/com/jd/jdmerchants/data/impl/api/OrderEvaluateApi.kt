/*
 * Retrofit interface for order evaluation. It covers the evaluation home list, labels for writing
 * and for filtering evaluations, evaluation details and comment submission. Every request is a
 * POST to "client/" selected by its Action header, and each method returns an RxJava Observable
 * that runs the request on subscription.
 */
package com.jd.jdmerchants.data.impl.api

import com.jd.jdmerchants.model.requestparams.orderevaluatemanager.EvaluateDetailParams
import com.jd.jdmerchants.model.requestparams.orderevaluatemanager.SubmitEvaluateParams
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateDetailInfo
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateFilterLabelInfo
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateLabelInfo
import com.jd.jdmerchants.model.response.orderevaluatemanager.OrderEvaluateHomeInfo
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import rx.Observable

/**
 * Only submitEvaluateComment and fetchEvaluateDetailData take a body. The home and label lookups
 * take none, so the home list request carries no caller parameters.
 */
interface OrderEvaluateApi {
    /**
     * 获取评价首页数据
     */
    @Headers("Action:vcm_service_commentlist")
    @POST("client/")
    fun fetchEvaluateHomeData(): Observable<OrderEvaluateHomeInfo>

    /**
     * 获取待评论标签
     */
    @Headers("Action:vcm_serviceitem")
    @POST("client/")
    fun fetchToEvaluateLabel(): Observable<EvaluateLabelInfo>

    /**
     * 提交评论
     */
    @Headers("Action:vcm_comment_submit")
    @POST("client/")
    fun submitEvaluateComment(@Body params: SubmitEvaluateParams): Observable<String>

    /**
     * 获取评价筛选标签
     */
    @Headers("Action:vcm_serviceitem_filter")
    @POST("client/")
    fun fetchEvaluateFilterLabel(): Observable<EvaluateFilterLabelInfo>


    /**
     * 获取评价详情
     */
    @Headers("Action:vcm_comment_list")
    @POST("client/")
    fun fetchEvaluateDetailData(@Body evaluateDetailParams: EvaluateDetailParams): Observable<EvaluateDetailInfo>

}

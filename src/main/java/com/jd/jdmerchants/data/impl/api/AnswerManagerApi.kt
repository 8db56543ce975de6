/*
 * Retrofit interface for question-and-answer management, with detail, list and status reads plus
 * an answer submission. Each is a POST to "client/" selected by its Action header. Parameter
 * objects are sent as the body through the Retrofit instance's converter, and every call returns
 * an RxJava Observable that issues the request on subscription.
 */
package com.jd.jdmerchants.data.impl.api

import com.jd.jdmerchants.model.requestparams.answermanage.AnswerDetailParams
import com.jd.jdmerchants.model.requestparams.answermanage.AnswerListParams
import com.jd.jdmerchants.model.requestparams.answermanage.AnswerQuestionParams
import com.jd.jdmerchants.model.response.answermanage.AnswerDetailInfo
import com.jd.jdmerchants.model.response.answermanage.AnswerHomeInfo
import com.jd.jdmerchants.model.response.answermanage.AnswerStatusInfo
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import rx.Observable

/**
 * fetchAnswerStatus is the only method here with no body parameter, and submitAnswerQuestion types
 * its reply as a plain String.
 */
interface AnswerManagerApi {
    /**
     * 获取问答管理页面详情数据
     */
    @Headers("Action:vcm_question_manage_detail")
    @POST("client/")
    fun fetchAnswerDetail(@Body params: AnswerDetailParams): Observable<AnswerDetailInfo>


    /**
     * 获取问答管理页面数据
     */
    @Headers("Action:vcm_question_manage_list")
    @POST("client/")
    fun fetchAnswerHomeList(@Body params: AnswerListParams): Observable<AnswerHomeInfo>


    /**
     * 获取问答状态数据
     */
    @Headers("Action:vcm_question_manage_status")
    @POST("client/")
    fun fetchAnswerStatus(): Observable<AnswerStatusInfo>


    /**
     * 提交回答
     */
    @Headers("Action:vcm_question_manage_submit")
    @POST("client/")
    fun submitAnswerQuestion(@Body params: AnswerQuestionParams): Observable<String>
}

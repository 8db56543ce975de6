/*
 * Retrofit interface for review management, covering reply status, the review list, rating levels
 * and reply submission. Each call posts to "client/" with its own Action header and returns an
 * RxJava Observable that sends the request when subscribed.
 */
package com.jd.jdmerchants.data.impl.api

import com.jd.jdmerchants.model.requestparams.judgemanage.JudgeHomeParams
import com.jd.jdmerchants.model.requestparams.judgemanage.JudgeReplyParams
import com.jd.jdmerchants.model.response.judgemanage.JudgeHomeInfo
import com.jd.jdmerchants.model.response.judgemanage.JudgeLevelInfo
import com.jd.jdmerchants.model.response.judgemanage.JudgeStatusInfo
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import rx.Observable

/**
 * Only fetchJudgeHomeList and submitJudgeReply send a body, since the status and level lookups
 * take no parameters. The reply result is typed as a String.
 */
interface JudgeManagerApi {

    /**
     * 获取评论回复状态
     */
    @Headers("Action:vcm_comment_manage_replystatus")
    @POST("client/")
    fun fetchJudgeStatus(): Observable<JudgeStatusInfo>

    /**
     * 获取评论列表
     */
    @Headers("Action:vcm_comment_manage_list")
    @POST("client/")
    fun fetchJudgeHomeList(@Body params: JudgeHomeParams): Observable<JudgeHomeInfo>

    /**
     * 获取评论等级
     */
    @Headers("Action:vcm_comment_manage_rank")
    @POST("client/")
    fun fetchJudgeLevel(): Observable<JudgeLevelInfo>


    /**
     * 向用户提交回复
     */
    @Headers("Action:vcm_comment_manage_submit")
    @POST("client/")
    fun submitJudgeReply(@Body params: JudgeReplyParams): Observable<String>
}

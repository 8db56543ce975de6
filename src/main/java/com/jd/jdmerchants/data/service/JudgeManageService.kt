/*
 * Forwards judge-management requests to a Retrofit proxy of JudgeManagerApi and returns its
 * Observables unchanged. Unlike its sibling services, it extends no base class.
 */
package com.jd.jdmerchants.data.service

import com.jd.framework.network.NetworkHelper
import com.jd.jdmerchants.data.impl.api.JudgeManagerApi
import com.jd.jdmerchants.model.requestparams.judgemanage.JudgeHomeParams
import com.jd.jdmerchants.model.requestparams.judgemanage.JudgeReplyParams
import com.jd.jdmerchants.model.response.judgemanage.JudgeHomeInfo
import com.jd.jdmerchants.model.response.judgemanage.JudgeLevelInfo
import com.jd.jdmerchants.model.response.judgemanage.JudgeStatusInfo

import rx.Observable

class JudgeManageService {

    /**
     * Taken from NetworkHelper's singleton Retrofit when the service is built, so Retrofit must be
     * set up first.
     */
    val mApi: JudgeManagerApi = NetworkHelper.getInstance().retrofit.create(JudgeManagerApi::class.java)

    fun fetchJudgeHomeList(params: JudgeHomeParams): Observable<JudgeHomeInfo> {
        return mApi.fetchJudgeHomeList(params)
    }

    /**
     * The status and level lookups take no params.
     */
    fun fetchJudgeStatus(): Observable<JudgeStatusInfo> {
        return mApi.fetchJudgeStatus()
    }

    fun fetchJudgeLevel(): Observable<JudgeLevelInfo> {
        return mApi.fetchJudgeLevel()
    }

    fun submitJudgeReply(params: JudgeReplyParams): Observable<String> {
        return mApi.submitJudgeReply(params)
    }
}

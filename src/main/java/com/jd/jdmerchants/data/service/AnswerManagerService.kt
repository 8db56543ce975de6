/*
 * Passes question-and-answer management requests straight to a Retrofit proxy of AnswerManagerApi
 * and returns its Observables as they are. Unlike the sibling services, it extends BaseApiImpl
 * rather than BaseService.
 */
package com.jd.jdmerchants.data.service

import com.jd.framework.data.impl.api.BaseApiImpl
import com.jd.framework.network.NetworkHelper
import com.jd.jdmerchants.data.impl.api.AnswerManagerApi
import com.jd.jdmerchants.model.requestparams.answermanage.AnswerDetailParams
import com.jd.jdmerchants.model.requestparams.answermanage.AnswerListParams
import com.jd.jdmerchants.model.requestparams.answermanage.AnswerQuestionParams
import com.jd.jdmerchants.model.response.answermanage.AnswerDetailInfo
import com.jd.jdmerchants.model.response.answermanage.AnswerHomeInfo
import com.jd.jdmerchants.model.response.answermanage.AnswerStatusInfo

import rx.Observable

/**
 * 问答管理Service
 */
class AnswerManagerService : BaseApiImpl() {

    /**
     * Resolved from NetworkHelper's singleton Retrofit when the service is constructed, so one
     * proxy serves every call on this instance.
     */
    val api: AnswerManagerApi = NetworkHelper.getInstance().retrofit.create(AnswerManagerApi::class.java)

    fun fetchAnswerHomeList(params: AnswerListParams) : Observable<AnswerHomeInfo>{
        return api.fetchAnswerHomeList(params)
    }

    /**
     * Takes no params, unlike the list, detail and submit calls.
     */
    fun fetchAnswerStatus() : Observable<AnswerStatusInfo>{
        return api.fetchAnswerStatus()
    }

    fun fetchAnswerDetail(params: AnswerDetailParams) : Observable<AnswerDetailInfo>{
        return api.fetchAnswerDetail(params)
    }

    fun submitAnswerQuestion(params: AnswerQuestionParams) : Observable<String>{
        return api.submitAnswerQuestion(params)
    }

}

/*
 * Retrofit interface for the after-sale schedule screens: two reads supply the configuration and
 * the list data, and one POST submits a schedule. All three calls share the "client/" path and
 * differ only by their Action header. Results arrive through RxJava Observables once subscribed.
 */
package com.jd.jdmerchants.data.impl.api

import com.jd.jdmerchants.model.requestparams.aftersaleschedule.AfterSaleScheduleHomeParams
import com.jd.jdmerchants.model.requestparams.aftersaleschedule.AfterSaleScheduleSubmitParams
import com.jd.jdmerchants.model.response.aftersaleschedule.listwrapper.AfterSaleScheduleHomeListWrapper
import com.jd.jdmerchants.model.response.aftersaleschedule.listwrapper.ScheduleServiceStatusListWrapper
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import rx.Observable

/**
 * submitAfterSaleScheduleService returns Observable<Any>, so callers get no typed fields from the
 * reply. fetchAfterSaleScheduleServiceStatus is the only method here with no request body.
 */
interface AfterSaleScheduleApi {



    /**
     * 获取申请售后相关的配置（服务项和联系人）
     */
    @Headers("Action:vcm_servicestatus")
    @POST("client/")
    fun fetchAfterSaleScheduleServiceStatus(): Observable<ScheduleServiceStatusListWrapper>

    /**
     * 获取申请售后首页数据包括（服务项和联系人）的具体数据
     */
    @Headers("Action:vcm_service_schedule_list")
    @POST("client/")
    fun fetchScheduleHomeData(@Body scheduleHomeParams: AfterSaleScheduleHomeParams): Observable<AfterSaleScheduleHomeListWrapper>


    /**
     * 排期提交
     */
    @Headers("Action:vcm_service_schedule_submit")
    @POST("client/")
    fun submitAfterSaleScheduleService(@Body scheduleSubmitParams: AfterSaleScheduleSubmitParams): Observable<Any>
}

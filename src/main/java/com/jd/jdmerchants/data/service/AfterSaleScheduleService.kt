/*
 * Forwards after-sale schedule requests to a Retrofit proxy of AfterSaleScheduleApi and returns
 * its Observables unchanged. The public method names differ from the API method names they call.
 */
package com.jd.jdmerchants.data.service

import com.jd.framework.data.service.BaseService
import com.jd.framework.network.NetworkHelper
import com.jd.jdmerchants.data.impl.api.AfterSaleScheduleApi
import com.jd.jdmerchants.model.requestparams.aftersaleschedule.AfterSaleScheduleHomeParams
import com.jd.jdmerchants.model.requestparams.aftersaleschedule.AfterSaleScheduleSubmitParams
import com.jd.jdmerchants.model.response.aftersaleschedule.listwrapper.AfterSaleScheduleHomeListWrapper
import com.jd.jdmerchants.model.response.aftersaleschedule.listwrapper.ScheduleServiceStatusListWrapper

import rx.Observable

/**
 * 售后日程 service
 */
class AfterSaleScheduleService : BaseService() {

    /**
     * Created at construction from NetworkHelper's shared Retrofit instance.
     */
    val api: AfterSaleScheduleApi = NetworkHelper.getInstance().retrofit.create(AfterSaleScheduleApi::class.java)

    fun fetchScheduleHomeData(scheduleHomeParams: AfterSaleScheduleHomeParams): Observable<AfterSaleScheduleHomeListWrapper> {
        return api.fetchScheduleHomeData(scheduleHomeParams)
    }

    /**
     * The result is typed Any, so callers get no typed payload and can rely only on an emission or
     * an error.
     */
    fun submitScheduleService(scheduleSubmitParams: AfterSaleScheduleSubmitParams): Observable<Any> {
        return api.submitAfterSaleScheduleService(scheduleSubmitParams)
    }

    /**
     * Reads the status list without any request params.
     */
    fun fetchScheduleServiceStatus(): Observable<ScheduleServiceStatusListWrapper> {
        return api.fetchAfterSaleScheduleServiceStatus()

    }

}

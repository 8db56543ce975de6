/*
 * Forwards order-evaluation requests to a Retrofit proxy of OrderEvaluateApi and returns its
 * Observables unchanged. Three of the five calls take no params.
 */
package com.jd.jdmerchants.data.service

import com.jd.framework.data.service.BaseService
import com.jd.framework.network.NetworkHelper
import com.jd.jdmerchants.data.impl.api.OrderEvaluateApi
import com.jd.jdmerchants.model.requestparams.orderevaluatemanager.EvaluateDetailParams
import com.jd.jdmerchants.model.requestparams.orderevaluatemanager.SubmitEvaluateParams
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateDetailInfo
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateFilterLabelInfo
import com.jd.jdmerchants.model.response.orderevaluatemanager.EvaluateLabelInfo
import com.jd.jdmerchants.model.response.orderevaluatemanager.OrderEvaluateHomeInfo

import rx.Observable

class OrderEvaluateService : BaseService() {

    /**
     * Created once from NetworkHelper's singleton Retrofit when the service is constructed.
     */
    private val mApi: OrderEvaluateApi = NetworkHelper.getInstance().retrofit.create(OrderEvaluateApi::class.java)

    /**
     * Calls mApi.fetchEvaluateHomeData; the public name adds an Order prefix that the API method
     * lacks.
     */
    fun fetchOrderEvaluateHomeData(): Observable<OrderEvaluateHomeInfo>{
        return mApi.fetchEvaluateHomeData()
    }

    fun fetchEvaluateDetailData(evaluateDetailParams: EvaluateDetailParams) : Observable<EvaluateDetailInfo> {
        return mApi.fetchEvaluateDetailData(evaluateDetailParams)
    }

    fun fetchToEvaluateLabel(): Observable<EvaluateLabelInfo> {
        return mApi.fetchToEvaluateLabel()
    }

    /**
     * Passes SubmitEvaluateParams through as given and exposes the response as a String.
     */
    fun submitEvaluateComment(params: SubmitEvaluateParams): Observable<String>{
        return mApi.submitEvaluateComment(params)
    }

    /**
     * The filter labels come from a different API method than fetchToEvaluateLabel's labels.
     */
    fun fetchEvaluateFilterLabel(): Observable<EvaluateFilterLabelInfo>{
        return mApi.fetchEvaluateFilterLabel()
    }

}

/*
 * Wraps the advertising-words endpoints: each method passes its params unchanged to a Retrofit
 * proxy of AdvertisingWordsApi and returns that proxy's rx.Observable, with no mapping, caching or
 * threading. Scheduling, subscription and error handling are left to the caller. The proxy is the
 * only state the class holds.
 */
package com.jd.jdmerchants.data.service

import com.jd.framework.data.service.BaseService
import com.jd.framework.network.NetworkHelper
import com.jd.jdmerchants.data.impl.api.AdvertisingWordsApi
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsCheckStatusInfo
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsDetailListWrapper
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsDetailParams
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsDetailParams2
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsHomeInfo
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsParams
import com.jd.jdmerchants.model.core.advertisingwords.SubmitAdvertisingWordsParams

import rx.Observable

/**
 * @description:广告语Service
 */
class AdvertisingWordsService: BaseService() {

    /**
     * Built once per service instance from the Retrofit held by NetworkHelper's singleton, so that
     * Retrofit must already be configured when the service is constructed.
     */
    val mApi: AdvertisingWordsApi = NetworkHelper.getInstance().retrofit.create(AdvertisingWordsApi::class.java)

    fun fetchAdvertisingWordsHomeData(params: AdvertisingWordsParams): Observable<AdvertisingWordsHomeInfo>{
        return mApi.fetchAdvertisingWordsHomeData(params)
    }

    fun fetchAdvertisingWordsDetail(params: AdvertisingWordsDetailParams): Observable<AdvertisingWordsDetailListWrapper>{
        return mApi.fetchAdvertisingWordsDetail(params)
    }

    /**
     * Gives the same result type as fetchAdvertisingWordsDetail but takes
     * AdvertisingWordsDetailParams2, so the caller picks the variant by the params it has.
     */
    fun fetchAdvertisingWordsDetailData2(params: AdvertisingWordsDetailParams2): Observable<AdvertisingWordsDetailListWrapper>{
        return mApi.fetchAdvertisingWordsDetailData2(params)
    }

    fun submitAdvertisingWords(params: SubmitAdvertisingWordsParams): Observable<String>{
        return mApi.submitAdvertisingWords(params)
    }

    fun fetchCheckStatus(): Observable<AdvertisingWordsCheckStatusInfo>{
        return mApi.fetchCheckStatus()
    }

}

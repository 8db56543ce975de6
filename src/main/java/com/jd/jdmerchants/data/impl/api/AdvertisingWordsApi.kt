/*
 * Declares the advertising-words endpoints as a Retrofit interface. Every call is an HTTP POST to
 * the same relative path "client/", and the server tells the operations apart by the Action
 * header. Each method returns an RxJava Observable, so a request is sent only when a caller
 * subscribes.
 */
package com.jd.jdmerchants.data.impl.api

import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsCheckStatusInfo
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsDetailListWrapper
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsDetailParams
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsDetailParams2
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsHomeInfo
import com.jd.jdmerchants.model.core.advertisingwords.AdvertisingWordsParams
import com.jd.jdmerchants.model.core.advertisingwords.SubmitAdvertisingWordsParams
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import rx.Observable

interface AdvertisingWordsApi {

    /**
     * Takes AdvertisingWordsDetailParams2 and the vcm_own_ action, yet yields the same
     * AdvertisingWordsDetailListWrapper as fetchAdvertisingWordsDetail below. Both detail requests
     * can therefore share one result-handling path.
     */
    @Headers("Action:vcm_own_adv_detail")
    @POST("client/")
    fun fetchAdvertisingWordsDetailData2(@Body params: AdvertisingWordsDetailParams2): Observable<AdvertisingWordsDetailListWrapper>

    @Headers("Action:vcm_adv_detail")
    @POST("client/")
    fun fetchAdvertisingWordsDetail(@Body params: AdvertisingWordsDetailParams): Observable<AdvertisingWordsDetailListWrapper>

    @Headers("Action:vcm_adv_reviewstatus")
    @POST("client/")
    fun fetchCheckStatus(): Observable<AdvertisingWordsCheckStatusInfo>

    @Headers("Action:vcm_adv_list")
    @POST("client/")
    fun fetchAdvertisingWordsHomeData(@Body params: AdvertisingWordsParams): Observable<AdvertisingWordsHomeInfo>

    @Headers("Action:vcm_adv_submit")
    @POST("client/")
    fun submitAdvertisingWords(@Body params: SubmitAdvertisingWordsParams): Observable<String>

}

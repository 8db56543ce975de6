/*
 * Forwards commodity requests to a Retrofit proxy of MineCommodityApi and returns each Observable
 * without change, so subscription, threading and errors stay with the caller.
 */
package com.jd.jdmerchants.data.service

import com.jd.framework.data.service.BaseService
import com.jd.framework.network.NetworkHelper
import com.jd.jdmerchants.data.impl.api.MineCommodityApi
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityDetailInfo
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityDetailParams
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityHomeListWrapper
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityHomeParams
import com.jd.jdmerchants.model.core.minecommodity.SubmitMineCommodityCoverImageParams
import com.jd.jdmerchants.model.response.commoditymajor.CommodityStatusInfo

import rx.Observable

class MineCommodityService : BaseService() {


    /**
     * Built from NetworkHelper's shared Retrofit at construction and reused for every call.
     */
    private val mApi: MineCommodityApi = NetworkHelper.getInstance().retrofit.create(MineCommodityApi::class.java)

    fun fetchMineCommodityHomeData(params: MineCommodityHomeParams) : Observable<MineCommodityHomeListWrapper>{
        return mApi.fetchMineCommodityHomeData(params)
    }

    fun fetchMineCommodityDetailInfo(params: MineCommodityDetailParams):Observable<MineCommodityDetailInfo>{
        return mApi.fetchMineCommodityDetailInfo(params)
    }

    /**
     * Sends the cover-image params as given, with no checks here.
     */
    fun submitMineCommodityCoverImage(params: SubmitMineCommodityCoverImageParams): Observable<String>{
        return mApi.submitMineCommodityCoverImage(params)
    }

    /**
     * Yields the same CommodityStatusInfo type as CommodityMajorService.fetchCommodityMajorStatus,
     * but this variant sends no request params.
     */
    fun fetchMineCommodityStatus(): Observable<CommodityStatusInfo>{
        return mApi.fetchMineCommodityStatus()
    }

}

/*
 * Puts two sources behind one facade: remote commodity main-image calls, forwarded unchanged to a
 * Retrofit proxy of CommodityMajorApi, and a locally stored drag-hint flag, read and written
 * through CommodityMajorSPImpl. The network methods return rx.Observables for the caller to
 * subscribe to. The flag methods are plain synchronous calls that return at once. The two parts
 * share no state.
 */
package com.jd.jdmerchants.data.service

import com.jd.framework.data.service.BaseService
import com.jd.framework.network.NetworkHelper
import com.jd.jdmerchants.data.impl.api.CommodityMajorApi
import com.jd.jdmerchants.data.impl.sp.CommodityMajorSPImpl
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorApplyStatusParams
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorDetailInfo
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorDetailParams
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorDetailParams2
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorHomeListWrapper
import com.jd.jdmerchants.model.core.commoditymajor.CommodityMajorHomeParams
import com.jd.jdmerchants.model.core.commoditymajor.SubmitCommodityMajorImageParams
import com.jd.jdmerchants.model.response.commoditymajor.CommodityBrandInfo
import com.jd.jdmerchants.model.response.commoditymajor.CommodityCategoryInfo
import com.jd.jdmerchants.model.response.commoditymajor.CommodityStatusInfo

import rx.Observable

class CommodityMajorService : BaseService() {

    /**
     * Created from NetworkHelper's singleton Retrofit at construction.
     */
    private val mApi: CommodityMajorApi = NetworkHelper.getInstance().retrofit.create(CommodityMajorApi::class.java)

    /**
     * Holds no state of its own: every read and write goes to SPUtil, so separate service
     * instances see the same flag.
     */
    private val mSpImpl = CommodityMajorSPImpl()

    fun fetchCommodityMajorHomeList(params: CommodityMajorHomeParams) : Observable<CommodityMajorHomeListWrapper> {
        return mApi.fetchCommodityMajorHomeList(params)
    }

    fun fetchCommodityMajorDetailInfo(params: CommodityMajorDetailParams) : Observable<CommodityMajorDetailInfo>{
        return mApi.fetchCommodityMajorDetailInfo(params)
    }
    /**
     * Returns the same CommodityMajorDetailInfo as the other detail call but takes
     * CommodityMajorDetailParams2.
     */
    fun fetchCommodityMajorDetailInfo2(params: CommodityMajorDetailParams2) : Observable<CommodityMajorDetailInfo>{
        return mApi.fetchCommodityMajorDetailInfo2(params)
    }

    fun submitCoverCommodityMajor(imageParams: SubmitCommodityMajorImageParams): Observable<String>{
        return mApi.submitCoverCommodityMajor(imageParams)
    }

    fun fetchCommodityMajorCategory(): Observable<CommodityCategoryInfo>{
        return mApi.fetchCommodityMajorCategory()
    }

    fun fetchCommodityMajorBrand(): Observable<CommodityBrandInfo>{
        return mApi.fetchCommodityMajorBrand()
    }

    fun fetchCommodityMajorStatus(params: CommodityMajorApplyStatusParams): Observable<CommodityStatusInfo>{
        return mApi.fetchCommodityMajorStatus(params)
    }

    /**
     * Stays true until saveDragHingImageShow(false) is called, because the stored default is true.
     */
    fun isDragHintImageShow(): Boolean{
        return mSpImpl.isDragHintImageShow()
    }

    fun saveDragHingImageShow(enableShow: Boolean){
        mSpImpl.saveDragHingImageShow(enableShow)
    }

}

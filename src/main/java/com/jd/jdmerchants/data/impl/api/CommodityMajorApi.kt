/*
 * Retrofit interface for the commodity-cover management screens. It lists covers, checks whether
 * an application is allowed, loads the category and brand choices, submits cover images and
 * fetches cover details. Every method is a POST to "client/" distinguished by its Action header.
 * Each returns an RxJava Observable, so nothing is sent until a caller subscribes.
 */
package com.jd.jdmerchants.data.impl.api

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
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import rx.Observable

/**
 * The two detail methods take different parameter types and different actions
 * (vcm_commodity_cover_detail versus vcm_own_commodity_detail), yet both map to
 * CommodityMajorDetailInfo, so one display path can serve them both. The category and brand
 * lookups carry no body parameter. submitCoverCommodityMajor uses the same action as
 * MineCommodityApi.submitMineCommodityCoverImage.
 */
interface CommodityMajorApi {

    /**
     * 获取数脸管理首页列表数据
     */
    @Headers("Action:vcm_commodity_cover_list")
    @POST("client/")
    fun fetchCommodityMajorHomeList(@Body params: CommodityMajorHomeParams): Observable<CommodityMajorHomeListWrapper>

    /**
     * 获取数脸管理是否可申请状态
     */
    @Headers("Action:vcm_commodity_applystatus")
    @POST("client/")
    fun fetchCommodityMajorStatus(@Body params: CommodityMajorApplyStatusParams): Observable<CommodityStatusInfo>


    /**
     * 获取数脸活动品类列表
     */
    @Headers("Action:vcm_commodity_commoditycate")
    @POST("client/")
    fun fetchCommodityMajorCategory(): Observable<CommodityCategoryInfo>

    /**
     * 获取数脸活动品牌列表
     */
    @Headers("Action:vcm_commodity_commoditybrand")
    @POST("client/")
    fun fetchCommodityMajorBrand(): Observable<CommodityBrandInfo>

    /**
     * 提交商品信息
     */
    @Headers("Action:vcm_commodity_cover_submit")
    @POST("client/")
    fun submitCoverCommodityMajor(@Body imageParams: SubmitCommodityMajorImageParams): Observable<String>


    /**
     * 获取数脸详情信息（厂商侧）
      */
    @Headers("Action:vcm_commodity_cover_detail")
    @POST("client/")
    fun fetchCommodityMajorDetailInfo(@Body params:CommodityMajorDetailParams):Observable<CommodityMajorDetailInfo>


    /**
     * 获取数脸详情信息（数脸管理）
     */
    @Headers("Action:vcm_own_commodity_detail")
    @POST("client/")
    fun fetchCommodityMajorDetailInfo2(@Body params:CommodityMajorDetailParams2):Observable<CommodityMajorDetailInfo>

}

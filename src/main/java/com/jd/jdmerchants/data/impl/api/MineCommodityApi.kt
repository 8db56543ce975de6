/*
 * Retrofit interface for the my-commodity screens, covering list data, application status,
 * cover-image submission and detail. Every request is a POST to "client/", with the server
 * operation chosen by the Action header, and each result comes back as an RxJava Observable.
 */
package com.jd.jdmerchants.data.impl.api

import com.jd.jdmerchants.model.core.minecommodity.MineCommodityDetailInfo
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityDetailParams
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityHomeListWrapper
import com.jd.jdmerchants.model.core.minecommodity.MineCommodityHomeParams
import com.jd.jdmerchants.model.core.minecommodity.SubmitMineCommodityCoverImageParams
import com.jd.jdmerchants.model.response.commoditymajor.CommodityStatusInfo
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import rx.Observable

/**
 * The submit and detail methods use the same actions as CommodityMajorApi,
 * vcm_commodity_cover_submit and vcm_commodity_cover_detail, but with their own parameter types.
 * The status call returns the shared CommodityStatusInfo type.
 */
interface MineCommodityApi {

    /**
     * 获取我的商品页面数据
     */
    @Headers("Action:vcm_own_commodity_list")
    @POST("client/")
    fun fetchMineCommodityHomeData(@Body params:MineCommodityHomeParams):Observable<MineCommodityHomeListWrapper>


    /**
     * 获取我的商品申请审核状态
     */
    @Headers("Action:vcm_own_commoditystatus")
    @POST("client/")
    fun fetchMineCommodityStatus():Observable<CommodityStatusInfo>


    /**
     * 提交数脸封面图片内容
     */
    @Headers("Action:vcm_commodity_cover_submit")
    @POST("client/")
    fun submitMineCommodityCoverImage(@Body params: SubmitMineCommodityCoverImageParams):Observable<String>


    /**
     * 获取我的商品详情
     */
    @Headers("Action:vcm_commodity_cover_detail")
    @POST("client/")
    fun fetchMineCommodityDetailInfo(@Body params:MineCommodityDetailParams):Observable<MineCommodityDetailInfo>

}

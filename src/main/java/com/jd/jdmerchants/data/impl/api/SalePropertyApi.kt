/*
 * Retrofit interface for the sale-property screens, with one list call and two detail calls. Each
 * is a POST to "client/" selected by its Action header and returned as an RxJava Observable.
 */
package com.jd.jdmerchants.data.impl.api

import com.jd.jdmerchants.model.core.saleproperty.SalePropertyDetailListWrapper
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyDetailParams
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyDetailParams2
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyHomeListWrapper
import com.jd.jdmerchants.model.core.saleproperty.SalePropertyHomeParams
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import rx.Observable

/**
 * Both detail methods yield SalePropertyDetailListWrapper, and the second uses the vcm_own_ action
 * with SalePropertyDetailParams2. Callers therefore pick the variant by the parameter type they
 * build.
 */
interface SalePropertyApi {

    /**
     * 获取卖场管理页面详情（厂商端）
     */
    @Headers("Action:vcm_sell_property_detail")
    @POST("client/")
    fun fetchSalePropertyDetailInfo(@Body params:SalePropertyDetailParams):Observable<SalePropertyDetailListWrapper>

    /**
     * 获取卖场管理页面详情（卖场管理）
     */
    @Headers("Action:vcm_own_sell_property_detail")
    @POST("client/")
    fun fetchSalePropertyDetailInfo2(@Body params:SalePropertyDetailParams2):Observable<SalePropertyDetailListWrapper>


    /**
     * 获取卖场管理第一页的列表信息
     */
    @Headers("Action:vcm_sell_property_list")
    @POST("client/")
    fun fetchSalePropertyHomeList(@Body params:SalePropertyHomeParams):Observable<SalePropertyHomeListWrapper>

}

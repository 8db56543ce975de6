/*
 * Declares the Retrofit endpoints for commodity qualifications: a list queried by home params,
 * plus two detail lookups. Each method posts its params as the body to "client/", and the Action
 * header selects the server operation. The two detail calls share both the request and the
 * response types.
 */
package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.commodityqualification.CommodityQualificationDetailParams;
import com.jd.jdmerchants.model.requestparams.commodityqualification.CommodityQualificationHomeParams;
import com.jd.jdmerchants.model.response.commodityqualification.listwrapper.CommodityQualificationDetailListWrapper;
import com.jd.jdmerchants.model.response.commodityqualification.listwrapper.CommodityQualificationListWrapper;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 商品资质相关的API接口
 */

public interface CommodityQualificationApi {

    @Headers("Action:vcm_commodity_qualification_list")
    @POST("client/")
    Observable<CommodityQualificationListWrapper> fetchCommodityQualificationList(@Body CommodityQualificationHomeParams params);

    @Headers("Action:vcm_commodity_qualification_detail")
    @POST("client/")
    Observable<CommodityQualificationDetailListWrapper> fetchCommodityQualificationDetailList(@Body CommodityQualificationDetailParams params);


    /**
     * Same request and response types as the call above, but the vcm_own_ action asks for a
     * different server operation. Callers choose between the two by method, not by any field in
     * the params.
     */
    @Headers("Action:vcm_own_commodity_qualification_detail")
    @POST("client/")
    Observable<CommodityQualificationDetailListWrapper> fetchOwnCommodityQualificationDetailList(@Body CommodityQualificationDetailParams params);

}

/*
 * Declares the Retrofit endpoints for product review: a review list queried by params in the body,
 * and a parameterless reject-type option list. Both post to "client/", and each is told apart by
 * its Action header.
 */
package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.productreview.FetchProductReviewListParams;
import com.jd.jdmerchants.model.response.productreview.listwrapper.ProductRejectTypeListWrapper;
import com.jd.jdmerchants.model.response.productreview.listwrapper.ProductReviewListWrapper;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 商品审核相关的API接口
 */
public interface ProductReviewApi {

    @Headers("Action:vcm_reviewingproductlist")
    @POST("client/")
    Observable<ProductReviewListWrapper> fetchProductReviewList(@Body FetchProductReviewListParams params);

    @Headers("Action:vcm_rejecttype")
    @POST("client/")
    Observable<ProductRejectTypeListWrapper> fetchProductRejectTypeList();

}

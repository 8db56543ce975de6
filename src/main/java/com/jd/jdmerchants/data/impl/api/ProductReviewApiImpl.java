/*
 * Declares two Retrofit calls for product review: a parameterless fetch of reject types and a
 * fetch of products under review that takes a params body. Both are POSTed to "client/" with the
 * operation named in the Action header, and both return RxJava 1 Observables.
 */
package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.productreview.FetchProductReviewListParams;
import com.jd.jdmerchants.model.response.productreview.listwrapper.ProductRejectTypeListWrapper;
import com.jd.jdmerchants.model.response.productreview.listwrapper.ProductReviewListWrapper;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface ProductReviewApiImpl {
    @POST("client/")
    @Headers("Action:vcm_rejecttype")
    Observable<ProductRejectTypeListWrapper> fetchProductRejectTypeList();

    @POST("client/")
    @Headers("Action:vcm_reviewingproductlist")
    Observable<ProductReviewListWrapper> fetchProductReviewList(@Body FetchProductReviewListParams params);
}

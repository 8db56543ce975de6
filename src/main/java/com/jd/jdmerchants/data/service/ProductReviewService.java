/*
 * Routes product review calls through a Retrofit-generated ProductReviewApi proxy and returns, as
 * Observables, the review list for the given params and the reject type list.
 */
package com.jd.jdmerchants.data.service;

import com.jd.framework.data.service.BaseService;
import com.jd.framework.network.NetworkHelper;
import com.jd.jdmerchants.data.impl.api.ProductReviewApi;
import com.jd.jdmerchants.model.requestparams.productreview.FetchProductReviewListParams;
import com.jd.jdmerchants.model.response.productreview.listwrapper.ProductRejectTypeListWrapper;
import com.jd.jdmerchants.model.response.productreview.listwrapper.ProductReviewListWrapper;

import rx.Observable;

public class ProductReviewService extends BaseService {
    /**
     * Each instance creates its proxy from the shared NetworkHelper Retrofit during construction.
     */
    private ProductReviewApi api = NetworkHelper.getInstance().getRetrofit().create(ProductReviewApi.class);

    public Observable<ProductReviewListWrapper> fetchProductReviewList(FetchProductReviewListParams params)
    {
        return api.fetchProductReviewList(params);
    }

    public Observable<ProductRejectTypeListWrapper> fetchProductRejectTypeList()
    {
        return api.fetchProductRejectTypeList();
    }
}

/*
 * Forwards purchase price confirmation calls to a Retrofit-generated PurchasePriceConfirmApi
 * proxy: a list driven by params, a review status list, a detail fetch and one operation call.
 * Each method returns the proxy's Observable untouched, and the class keeps no other state.
 */
package com.jd.jdmerchants.data.service;

import com.jd.framework.data.service.BaseService;
import com.jd.framework.network.NetworkHelper;
import com.jd.jdmerchants.data.impl.api.PurchasePriceConfirmApi;
import com.jd.jdmerchants.model.requestparams.purchasepriceconfirm.PurchasePriceConfirmDetailParams;
import com.jd.jdmerchants.model.requestparams.purchasepriceconfirm.PurchasePriceConfirmHomeParams;
import com.jd.jdmerchants.model.requestparams.purchasepriceconfirm.PurchasePriceConfirmOperParams;
import com.jd.jdmerchants.model.response.purchasepriceconfirm.listwrapper.PurchasePriceConfirmListWrapper;
import com.jd.jdmerchants.model.response.purchasepriceconfirm.listwrapper.PurchasePriceConfirmReviewStatusListWrapper;
import com.jd.jdmerchants.model.response.purchasepriceconfirm.model.PurchasePriceConfirmDetailModel;

import rx.Observable;

public class PurchasePriceConfirmService extends BaseService {
    /**
     * Built during construction from the NetworkHelper singleton's Retrofit, so that Retrofit must
     * be ready before the service is created.
     */
    private PurchasePriceConfirmApi mApi = NetworkHelper.getInstance().getRetrofit().create(PurchasePriceConfirmApi.class);

    public Observable<PurchasePriceConfirmListWrapper> fetchPurchasePriceConfirmList(PurchasePriceConfirmHomeParams params) {
        return mApi.fetchPurchasePriceConfirmList(params);
    }

    public Observable<PurchasePriceConfirmReviewStatusListWrapper> fetchReviewStatusList() {
        return mApi.fetchReviewStatusList();
    }

    public Observable<PurchasePriceConfirmDetailModel> fetchPurchasePriceConfirmDetail(PurchasePriceConfirmDetailParams params) {
        return mApi.fetchPurchasePriceConfirmDetail(params);
    }

    /**
     * The operation's outcome comes back as a String Observable rather than as a model type.
     */
    public Observable<String> operPurchasePriceConfirm(PurchasePriceConfirmOperParams params) {
        return mApi.operPurchasePriceConfirm(params);
    }

}

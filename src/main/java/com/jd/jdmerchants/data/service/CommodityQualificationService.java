/*
 * Passes commodity qualification requests through to a Retrofit-generated
 * CommodityQualificationApi proxy: one call fetches the qualification list and two fetch detail
 * lists. Each returns the proxy's Observable as it is, without caching or transforming the result.
 */
package com.jd.jdmerchants.data.service;

import com.jd.framework.data.service.BaseService;
import com.jd.framework.network.NetworkHelper;
import com.jd.jdmerchants.data.impl.api.CommodityQualificationApi;
import com.jd.jdmerchants.model.requestparams.commodityqualification.CommodityQualificationDetailParams;
import com.jd.jdmerchants.model.requestparams.commodityqualification.CommodityQualificationHomeParams;
import com.jd.jdmerchants.model.response.commodityqualification.listwrapper.CommodityQualificationDetailListWrapper;
import com.jd.jdmerchants.model.response.commodityqualification.listwrapper.CommodityQualificationListWrapper;

import rx.Observable;

public class CommodityQualificationService extends BaseService {
    /**
     * Constructed along with the service from the NetworkHelper singleton's Retrofit, so that
     * Retrofit must be configured before this class is instantiated.
     */
    private CommodityQualificationApi mApi = NetworkHelper.getInstance().getRetrofit().create(CommodityQualificationApi.class);

    public Observable<CommodityQualificationListWrapper> fetchCommodityQualificationList(CommodityQualificationHomeParams params) {
        return mApi.fetchCommodityQualificationList(params);
    }

    public Observable<CommodityQualificationDetailListWrapper> fetchCommodityQualificationDetailList(CommodityQualificationDetailParams params) {
        return mApi.fetchCommodityQualificationDetailList(params);
    }

    /**
     * Takes the same params and returns the same wrapper type as
     * fetchCommodityQualificationDetailList, but goes through a separate API method.
     */
    public Observable<CommodityQualificationDetailListWrapper> fetchOwnCommodityQualificationDetailList(CommodityQualificationDetailParams params) {
        return mApi.fetchOwnCommodityQualificationDetailList(params);
    }
}

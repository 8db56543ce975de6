/*
 * Forwards purchase order calls to a Retrofit-generated PurchaseOrderApi proxy and returns each
 * Observable unchanged. Calls without parameters supply the type, city, purchaser and status
 * lists. The order list and its search variant share FetchPoListParams. The commodity calls fetch
 * a list, fetch one detail and submit. Nothing is cached in this class.
 */
package com.jd.jdmerchants.data.service;

import com.jd.framework.data.service.BaseService;
import com.jd.framework.network.NetworkHelper;
import com.jd.jdmerchants.data.impl.api.PurchaseOrderApi;
import com.jd.jdmerchants.model.requestparams.purchase.FetchPoCommodityListParams;
import com.jd.jdmerchants.model.requestparams.purchase.FetchPoListParams;
import com.jd.jdmerchants.model.requestparams.purchase.POCommodityDataSubmitPrams;
import com.jd.jdmerchants.model.requestparams.purchase.POCommodityOperateParams;
import com.jd.jdmerchants.model.response.purchase.listwrapper.POCommodityListWrapper;
import com.jd.jdmerchants.model.response.purchase.listwrapper.PurchaseOrderCityListWrapper;
import com.jd.jdmerchants.model.response.purchase.listwrapper.PurchaseOrderListWrapper;
import com.jd.jdmerchants.model.response.purchase.listwrapper.PurchaseOrderTypeListWrapper;
import com.jd.jdmerchants.model.response.purchase.model.POCommodityDetailModel;
import com.jd.jdmerchants.model.response.purchasesearch.listwrapper.PurchaseOrderSearchListWrapper;
import com.jd.jdmerchants.model.response.purchasesearch.listwrapper.PurchaseOrderStatusListWrapper;
import com.jd.jdmerchants.model.response.purchasesearch.listwrapper.PurchaserFilterListWrapper;

import rx.Observable;

public class PurchaseOrderService extends BaseService {
    /**
     * Created per instance from the NetworkHelper singleton's Retrofit at construction time, so
     * networking must be set up first.
     */
    private PurchaseOrderApi api = NetworkHelper.getInstance().getRetrofit().create(PurchaseOrderApi.class);

    public Observable<PurchaseOrderTypeListWrapper> fetchPurchaseOrderTypeList()
    {
        return api.fetchPurchaseOrderTypeList();
    }

    public Observable<PurchaseOrderCityListWrapper> fetchPurchaseOrderCityList()
    {
        return api.fetchPurchaseOrderCityList();
    }
    
    public Observable<PurchaseOrderListWrapper> fetchPoList(FetchPoListParams params)
    {
        return api.fetchPoList(params);
    }

    /**
     * Takes the same FetchPoListParams as fetchPoList but returns a different wrapper type, from
     * the purchasesearch model package, through a separate API method.
     */
    public Observable<PurchaseOrderSearchListWrapper> fetchPoSearchList(FetchPoListParams params){
        return api.fetchPoSearchList(params);
    }

    public Observable<POCommodityListWrapper> fetchPoCommodityList(FetchPoCommodityListParams params)
    {
        return api.fetchPoCommodityList(params);
    }

    /**
     * This detail lookup takes POCommodityOperateParams rather than a params type made only for
     * fetching.
     */
    public Observable<POCommodityDetailModel> fetchPoCommodityDetail(POCommodityOperateParams params)
    {
        return api.fetchPoCommodityDetail(params);
    }

    /**
     * The submit result is typed as Object, so callers get no typed response body.
     */
    public Observable<Object> submitPO(POCommodityDataSubmitPrams prams) {
        return api.submitPO(prams);
    }

    /**
     * The purchaser and status lists use wrapper types from the purchasesearch package.
     */
    public Observable<PurchaserFilterListWrapper> fetchPurchaserList(){
        return api.fetchPurchaserList();
    }

    public Observable<PurchaseOrderStatusListWrapper> fetchPurchaseStatusList(){
        return api.fetchPurchaseStatusList();
    }

}

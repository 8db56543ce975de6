/*
 * Gives callers return-order requests as RxJava Observables: a filtered order list, the list of
 * order statuses and one order's detail. The constructor builds a ReturnOrderApi proxy from the
 * Retrofit instance held by NetworkHelper, and each method passes its params to the matching proxy
 * method unchanged.
 */
package com.jd.jdmerchants.data.service;

import com.jd.framework.data.service.BaseService;
import com.jd.framework.network.NetworkHelper;
import com.jd.jdmerchants.data.impl.api.ReturnOrderApi;
import com.jd.jdmerchants.model.requestparams.returnorder.FetchReturnOrderListParams;
import com.jd.jdmerchants.model.requestparams.returnorder.RequestReturnOrderDetailParams;
import com.jd.jdmerchants.model.response.returnorder.listwrapper.ReturnOrderListWrapper;
import com.jd.jdmerchants.model.response.returnorder.listwrapper.ReturnOrderStatusListWrapper;
import com.jd.jdmerchants.model.response.returnorder.model.ReturnOrderDetailModel;

import rx.Observable;

public class ReturnOrderService extends BaseService {

    private ReturnOrderApi api;

    public ReturnOrderService() {
        api = NetworkHelper.getInstance().getRetrofit().create(ReturnOrderApi.class);
    }

    //获取订单列表
    public Observable<ReturnOrderListWrapper> fetchReturnOrderList(FetchReturnOrderListParams params) {
        return api.fetchReturnOrderList(params);
    }

    //获取订单状态
    public Observable<ReturnOrderStatusListWrapper> fetchReturnOrderStatusList() {
        // Takes no params, so the status list can be loaded independently of any list query.
        return api.fetchReturnOrderStatusList();
    }

    //获取订单详情
    public Observable<ReturnOrderDetailModel> fetchReturnOrderDetailInfo(RequestReturnOrderDetailParams params) {
        return api.fetchReturnOrderDetailInfo(params);
    }
}

/*
 * Gives callers vendor order operations as RxJava Observables: list and detail queries, refund
 * detail, three document-download calls, a refund rejection and a count refresh. The constructor
 * builds a VendorManageApi proxy from NetworkHelper's Retrofit instance, and each method forwards
 * its params to the matching proxy method unchanged. Unlike the other services here, it does not
 * extend BaseService, so it inherits none of that class's members.
 */
package com.jd.jdmerchants.data.service;

import com.jd.framework.network.NetworkHelper;
import com.jd.jdmerchants.data.impl.api.VendorManageApi;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorDetailParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorListParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorRefundRejectParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorShipDeliveryParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorShipMemoParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorShipOutputParams;
import com.jd.jdmerchants.model.requestparams.vendormanage.VendorUpdateCountParams;
import com.jd.jdmerchants.model.response.vendormanage.listwrapper.VendorCountListWrapper;
import com.jd.jdmerchants.model.response.vendormanage.listwrapper.VendorListWrapper;
import com.jd.jdmerchants.model.response.vendormanage.model.RefundVendorDetail;
import com.jd.jdmerchants.model.response.vendormanage.model.VendorDetail;

import rx.Observable;

public class VendorManageService {

    private VendorManageApi mApi;

    public VendorManageService() {
        mApi = NetworkHelper.getInstance().getRetrofit().create(VendorManageApi.class);
    }

    public Observable<VendorListWrapper> fetchVendorList(VendorListParams params) {
        return mApi.fetchVendorList(params);
    }

    public Observable<VendorDetail> fetchVendorDetail(VendorDetailParams params) {
        return mApi.fetchVendorDetail(params);
    }

    public Observable<RefundVendorDetail> fetchVendorRefundDetail(VendorDetailParams params) {
        // Refund detail reuses VendorDetailParams, so one params object serves both detail calls,
        // while this response is read as RefundVendorDetail instead.
        return mApi.fetchVendorRefundDetail(params);
    }

    //物流面单下载
    public Observable<String> delivery(VendorShipDeliveryParams params) {
        // The download calls return the String body the API declares; nothing here writes a file,
        // so handling that string is up to the subscriber.
        return mApi.delivery(params);
    }

    //委拣面单下载
    public Observable<String> shipOutput(VendorShipOutputParams params) {
        return mApi.shipOutput(params);
    }

    //发货清单下载
    public Observable<String> shipMemo(VendorShipMemoParams params) {
        return mApi.shipMemo(params);
    }

    //审核（拒绝申请）
    public Observable<String> refundOperation(VendorRefundRejectParams params) {
        return mApi.refundOperation(params);
    }

    //更新网单统计
    public Observable<VendorCountListWrapper> fetchVendorCount(VendorUpdateCountParams params) {
        return mApi.fetchVendorCount(params);
    }
}

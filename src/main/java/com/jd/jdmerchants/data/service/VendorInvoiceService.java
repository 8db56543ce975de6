/*
 * Gives callers vendor invoice requests as RxJava Observables: the filtered invoice list plus the
 * invoice-type and cancel-status option lists. The constructor builds a VendorInvoiceApi proxy
 * from NetworkHelper's Retrofit instance, and each method delegates to it unchanged.
 */
package com.jd.jdmerchants.data.service;

import com.jd.framework.data.service.BaseService;
import com.jd.framework.network.NetworkHelper;
import com.jd.jdmerchants.data.impl.api.VendorInvoiceApi;
import com.jd.jdmerchants.model.requestparams.vendorinvoice.VendorInvoiceListParams;
import com.jd.jdmerchants.model.response.vendorinvoice.listwrapper.CancelStatusListWrapper;
import com.jd.jdmerchants.model.response.vendorinvoice.listwrapper.InvoiceTypeListWrapper;
import com.jd.jdmerchants.model.response.vendorinvoice.listwrapper.VendorInvoiceListWrapper;

import rx.Observable;

public class VendorInvoiceService extends BaseService {
    private VendorInvoiceApi mApi;

    public VendorInvoiceService() {
        mApi = NetworkHelper.getInstance().getRetrofit().create(VendorInvoiceApi.class);
    }

    public Observable<VendorInvoiceListWrapper> fetchVendorInvoiceList(VendorInvoiceListParams params) {
        return mApi.fetchVendorInvoiceList(params);
    }

    /**
     * The two option lists take no params, so they can be requested before or alongside the
     * invoice list.
     */
    public Observable<InvoiceTypeListWrapper> fetchInvoiceTypeList() {
        return mApi.fetchInvoiceTypeList();
    }

    public Observable<CancelStatusListWrapper> fetchCancelStatusList() {
        return mApi.fetchCancelStatusList();
    }
}

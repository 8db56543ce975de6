/*
 * Declares the Retrofit endpoints for vendor invoices. All three POST to the same client/ path and
 * are told apart only by their Action header. The invoice list sends VendorInvoiceListParams as
 * its body, while the two filter lookups send no body. Each call returns an RxJava Observable.
 */
package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.vendorinvoice.VendorInvoiceListParams;
import com.jd.jdmerchants.model.response.vendorinvoice.listwrapper.CancelStatusListWrapper;
import com.jd.jdmerchants.model.response.vendorinvoice.listwrapper.InvoiceTypeListWrapper;
import com.jd.jdmerchants.model.response.vendorinvoice.listwrapper.VendorInvoiceListWrapper;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface VendorInvoiceApi {
    /**
     * 查询发票列表
     *
     * @param params
     * @return
     */
    @Headers("Action:vcm_vendor_invoice")
    @POST("client/")
    Observable<VendorInvoiceListWrapper> fetchVendorInvoiceList(@Body VendorInvoiceListParams params);

    /**
     * 获取状态列表-筛选
     * @return
     */
    @Headers("Action:vcm_cancelstatus")
    @POST("client/")
    Observable<CancelStatusListWrapper> fetchCancelStatusList();

    /**
     * 获取类型列表-筛选
     * @return
     */
    @Headers("Action:vcm_invoicetype")
    @POST("client/")
    Observable<InvoiceTypeListWrapper> fetchInvoiceTypeList();
}

/*
 * Declares the Retrofit endpoints for payable bills: a bill list queried by PayableBillListParams,
 * plus receipt type and receipt status option lists. Every call posts to "client/", and the Action
 * header picks the operation.
 */
package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.payablebill.PayableBillListParams;
import com.jd.jdmerchants.model.response.payablebill.listwrapper.PayableBillListWrapper;
import com.jd.jdmerchants.model.response.payablebill.listwrapper.ReceiptStatusListWrapper;
import com.jd.jdmerchants.model.response.payablebill.listwrapper.ReceiptTypeListWrapper;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 应付账单相关的API接口
 */

public interface PayableBillApi {

    @Headers("Action:vcm_payment_receipt")
    @POST("client/")
    Observable<PayableBillListWrapper> fetchPayableBillList(@Body PayableBillListParams params);

    /**
     * The type and status lookups take no parameters.
     */
    @Headers("Action:vcm_receipttype")
    @POST("client/")
    Observable<ReceiptTypeListWrapper> fetchReceiptTypeList();

    @Headers("Action:vcm_receiptstatus")
    @POST("client/")
    Observable<ReceiptStatusListWrapper> fetchReceiptStatusList();
}

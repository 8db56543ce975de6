/*
 * Declares the Retrofit endpoints for work orders: a parameterless type list, the filtered order
 * list, sub-order info, business types, detail, reply history, reply submission and rejection. All
 * of them post to "client/", with the operation named by the Action header, and return RxJava 1
 * Observables. The Retrofit instance therefore needs a matching call adapter and converters for
 * every body and reply type.
 */
package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.workorder.FetchWorkOrderListParams;
import com.jd.jdmerchants.model.requestparams.workorder.FetchWorkSubOrderBusTypeParams;
import com.jd.jdmerchants.model.requestparams.workorder.FetchWorkSubOrderInfoParams;
import com.jd.jdmerchants.model.requestparams.workorder.WorkOrderOperateParams;
import com.jd.jdmerchants.model.requestparams.workorder.WorkOrderReplyParams;
import com.jd.jdmerchants.model.response.workorder.listwrapper.WorkOrderBusTypeWrapper;
import com.jd.jdmerchants.model.response.workorder.listwrapper.WorkOrderHistoryListWrapper;
import com.jd.jdmerchants.model.response.workorder.listwrapper.WorkOrderListWrapper;
import com.jd.jdmerchants.model.response.workorder.listwrapper.WorkOrderTypeListWrapper;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderDetailModel;
import com.jd.jdmerchants.model.response.workorder.model.WorkOrderReplyResultModel;
import com.jd.jdmerchants.model.response.workorder.model.WorkSubOrderModel;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface WorkOrderApiImpl {
    @POST("client/")
    @Headers("Action:vcm_wotype")
    Observable<WorkOrderTypeListWrapper> fetchWorkOrderTypeList();

    @POST("client/")
    @Headers("Action:vcm_wolist")
    Observable<WorkOrderListWrapper> fetchWorkOrderList(@Body FetchWorkOrderListParams params);

    /**
     * Sub-order info returns a single model, fetched with its own params type.
     */
    @POST("client/")
    @Headers("Action:vcm_orderdetail")
    Observable<WorkSubOrderModel> fetchWorkSubOrderInfo(@Body FetchWorkSubOrderInfoParams params);

    /**
     * Unlike the parameterless type list above, business types need a params body.
     */
    @POST("client/")
    @Headers("Action:vcm_wobusitype")
    Observable<WorkOrderBusTypeWrapper> fetchBusTypeList(@Body FetchWorkSubOrderBusTypeParams params);

    /**
     * Detail, reply history and rejection all take WorkOrderOperateParams, so one params object
     * can serve all three calls; only the Action header differs.
     */
    @POST("client/")
    @Headers("Action:vcm_wodetail")
    Observable<WorkOrderDetailModel> fetchWorkOrderDetail(@Body WorkOrderOperateParams params);

    @POST("client/")
    @Headers("Action:vcm_woreplylist")
    Observable<WorkOrderHistoryListWrapper> fetchWorkOrderHistoryList(@Body WorkOrderOperateParams params);

    /**
     * Replying takes its own params type and returns a result model, whereas rejection's reply is
     * an untyped Object.
     */
    @POST("client/")
    @Headers("Action:vcm_submitworeply")
    Observable<WorkOrderReplyResultModel> replyWorkOrder(@Body WorkOrderReplyParams params);

    @POST("client/")
    @Headers("Action:vcm_woreject")
    Observable<Object> rejectWorkOrder(@Body WorkOrderOperateParams params);
}

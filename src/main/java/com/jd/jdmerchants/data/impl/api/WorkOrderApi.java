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

/**
 * 工单相关api接口
 */
public interface WorkOrderApi {
    /**
     * 获取订单工单历史列表
     *
     * @param params Params
     * @return
     */
    @Headers("Action:vcm_woreplylist")
    @POST("client/")
    Observable<WorkOrderHistoryListWrapper> fetchWorkOrderHistoryList(@Body WorkOrderOperateParams params);

    /**
     * 获取业务类型列表
     *
     * @param params Params
     * @return
     */
    @Headers("Action:vcm_wobusitype")
    @POST("client/")
    Observable<WorkOrderBusTypeWrapper> fetchBusTypeList(@Body FetchWorkSubOrderBusTypeParams params);

    /**
     * 获取工单类型列表
     *
     * @return
     */
    @Headers("Action:vcm_wotype")
    @POST("client/")
    Observable<WorkOrderTypeListWrapper> fetchWorkOrderTypeList();


    /**
     * 拒绝工单
     *
     * @param params Params
     * @return
     */
    @Headers("Action:vcm_woreject")
    @POST("client/")
    Observable<Object> rejectWorkOrder(@Body WorkOrderOperateParams params);

    /**
     * 从供应链平台获取工单列表
     *
     * @param params Params
     * @return
     */
    @Headers("Action:vcm_wolist")
    @POST("client/")
    Observable<WorkOrderListWrapper> fetchWorkOrderList(@Body FetchWorkOrderListParams params);

    /**
     * 获取工单详情
     *
     * @param params Params
     * @return
     */
    @Headers("Action:vcm_wodetail")
    @POST("client/")
    Observable<WorkOrderDetailModel> fetchWorkOrderDetail(@Body WorkOrderOperateParams params);


    /**
     * 回复工单
     *
     * @param params Params
     * @return
     */
    @Headers("Action:vcm_submitworeply")
    @POST("client/")
    Observable<WorkOrderReplyResultModel> replyWorkOrder(@Body WorkOrderReplyParams params);

    /**
     * 获取工单子单信息
     *
     * @param params Params
     * @return
     */
    @Headers("Action:vcm_orderdetail")
    @POST("client/")
    Observable<WorkSubOrderModel> fetchWorkSubOrderInfo(@Body FetchWorkSubOrderInfoParams params);

}

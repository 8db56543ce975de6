/*
 * Gives callers work-order operations as RxJava Observables: list and type queries, detail,
 * history, sub-order info and business types, plus rejecting and replying. The constructor builds
 * a WorkOrderApi proxy from NetworkHelper's Retrofit instance, and each method passes its params
 * unchanged to the matching proxy method. Detail, rejection and history all take
 * WorkOrderOperateParams, so one params object built for a work order can be reused across those
 * three calls.
 */
package com.jd.jdmerchants.data.service;

import com.jd.framework.data.service.BaseService;
import com.jd.framework.network.NetworkHelper;
import com.jd.jdmerchants.data.impl.api.WorkOrderApi;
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

import rx.Observable;

public class WorkOrderService extends BaseService {

    private WorkOrderApi api;

    public WorkOrderService() {
        api = NetworkHelper.getInstance().getRetrofit().create(WorkOrderApi.class);
    }

    //获取工单列表
    public Observable<WorkOrderListWrapper> fetchWorkOrderList(FetchWorkOrderListParams params) {
        return api.fetchWorkOrderList(params);
    }

    //查询工单类型
    public Observable<WorkOrderTypeListWrapper> fetchWorkOrderTypeList() {
        // Takes no params; the type list does not depend on any particular work order.
        return api.fetchWorkOrderTypeList();
    }

    //工单详情
    public Observable<WorkOrderDetailModel> fetchWorkOrderDetail(WorkOrderOperateParams params) {
        return api.fetchWorkOrderDetail(params);
    }

    //拒收工单
    public Observable<Object> rejectWorkOrder(WorkOrderOperateParams params) {
        // The result is typed as plain Object, so no response model is defined for rejection here.
        return api.rejectWorkOrder(params);
    }

    //工单历史
    public Observable<WorkOrderHistoryListWrapper> fetchWorkOrderHistoryList(WorkOrderOperateParams params) {
        return api.fetchWorkOrderHistoryList(params);
    }

    //工单回复
    public Observable<WorkOrderReplyResultModel> replyWorkOrder(WorkOrderReplyParams params) {
        return api.replyWorkOrder(params);
    }

    //工单详情（查询子单信息）
    public Observable<WorkSubOrderModel> fetchWorkSubOrderInfo(FetchWorkSubOrderInfoParams params) {
        // Sub-order info and business types each take their own params type, unlike the detail,
        // rejection and history calls that share WorkOrderOperateParams.
        return api.fetchWorkSubOrderInfo(params);
    }

    //工单详情（查询业务类型）
    public Observable<WorkOrderBusTypeWrapper> fetchBusTypeList(FetchWorkSubOrderBusTypeParams params) {
        return api.fetchBusTypeList(params);
    }
}

/*
 * Declares the Retrofit contract for the after-sale screens. Every method POSTs to the relative
 * path client/, which resolves against the Retrofit base URL, and only the Action header picks the
 * server operation. Any request object goes in the body through the registered converter. The
 * reply is parsed into the declared type and returned as an RxJava Observable. Several Action
 * values are shared by two methods that parse the same reply into different classes, and the
 * interface keeps no state and needs no call order.
 */
package com.jd.jdmerchants.data.impl.api;

import com.jd.jdmerchants.model.requestparams.aftersale.AfterSaleImageDeleteParams;
import com.jd.jdmerchants.model.requestparams.aftersale.AfterSaleImageUploadParams;
import com.jd.jdmerchants.model.requestparams.aftersale.AfterSaleLargeApplianceRepairDetailParams;
import com.jd.jdmerchants.model.requestparams.aftersale.AfterSaleOperationSubmitParams;
import com.jd.jdmerchants.model.requestparams.aftersale.AfterSaleRemarkSubmitParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchAfterSaleExistsOperationInfoParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchAfterSaleRemarkListParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchAfterSaleServiceOrderDetailParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchAfterSaleServiceOrderReasonParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchAfterSaleTaskParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchCustomerAddressListParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchCustomerAddressParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchIsRefundParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchJDDeliveryParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchJDStockParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchPendingDetailParam;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchPickupDateListParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchRefundAddressParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchReplaceableProductListParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchServiceOrderDetailParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchSolvingReplaceParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchSolvingReplaceableInfoParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchUpgradeDetailParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FetchUpgradeLogParams;
import com.jd.jdmerchants.model.requestparams.aftersale.FollowOrderDetailParams;
import com.jd.jdmerchants.model.requestparams.aftersale.InvokeAfterSaleTaskParams;
import com.jd.jdmerchants.model.requestparams.aftersale.LargeApplianceRepairDetailSubmitParams;
import com.jd.jdmerchants.model.requestparams.aftersale.PlanToCheckBookTimeParams;
import com.jd.jdmerchants.model.requestparams.aftersale.PlanToCheckOperationTypeParams;
import com.jd.jdmerchants.model.requestparams.aftersale.RefundDetailParams;
import com.jd.jdmerchants.model.requestparams.aftersale.ReviewMessageDetailParams;
import com.jd.jdmerchants.model.requestparams.aftersale.SaleServiceOrderParams;
import com.jd.jdmerchants.model.requestparams.aftersale.ServiceOrderLogDetailParams;
import com.jd.jdmerchants.model.requestparams.aftersale.SolvingHomeInfoParams;
import com.jd.jdmerchants.model.requestparams.aftersale.SolvingRefundPart1Params;
import com.jd.jdmerchants.model.requestparams.aftersale.SolvingUpgradeParams;
import com.jd.jdmerchants.model.requestparams.aftersale.SubmitPhoneNumberParams;
import com.jd.jdmerchants.model.requestparams.aftersale.SubmitSolvingRefundParams;
import com.jd.jdmerchants.model.requestparams.aftersale.SubmitSolvingReplaceParams;
import com.jd.jdmerchants.model.requestparams.aftersale.SubmitUpgradeCheckoutParams;
import com.jd.jdmerchants.model.requestparams.aftersale.SubmitUpgradeToJDParams;
import com.jd.jdmerchants.model.requestparams.aftersale.TrackDeliveryDetailParams;
import com.jd.jdmerchants.model.requestparams.aftersale.TrackOrderDetailParams;
import com.jd.jdmerchants.model.requestparams.aftersale.UpgradeGiveUpParams;
import com.jd.jdmerchants.model.requestparams.aftersale.UploadImageForUpgradeToJDParams;
import com.jd.jdmerchants.model.requestparams.aftersale.VerifyCustomerAddressParams;
import com.jd.jdmerchants.model.requestparams.aftersale.WaitToReceiveConfirmParams;
import com.jd.jdmerchants.model.requestparams.aftersale.WaitToReceiveGoodsParams;
import com.jd.jdmerchants.model.requestparams.aftersale.WaitToReceivePackageParams;
import com.jd.jdmerchants.model.requestparams.aftersale.WaitToReceiveRefuseParams;
import com.jd.jdmerchants.model.requestparams.aftersale.WaitToReceiveUserRefuseParams;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.ASCustomerAddressListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.ASPickupDateListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.ASPickupDateListWrapperV2;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.AfterSaleHomeListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.AfterSaleOrderReasonListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.AfterSaleRemarkListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.CustomerMessListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.FollowOrderDetailListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.LargeApplianceRepairDetailInfo;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.OrderTypeListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.PendingDetailAdviceListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.PlanToCheckBookTimeInfo;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.PlanToCheckOperationTypeInfo;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.RefundAddressInfo;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.RefundDetailListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.ReplaceableProductListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.ResultTypeListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.ReviewTypeListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.SaleServiceOrderListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.ServiceOrderLogDetailListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.ServiceOrderLogHomeListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.SolvingUpgradeReasonListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.TrackOrderDetailListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.UpgradeJDReasonListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.UpgradeLogListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.UpgradeStateListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.WaitToReceiveGoodsPart2ListWrapper;
import com.jd.jdmerchants.model.response.aftersale.listwrapper.WaitToReceivePackageListWrapper;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleImageUploadResultModel;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleOverTimeNumModel;
import com.jd.jdmerchants.model.response.aftersale.model.AfterSaleTaskModel;
import com.jd.jdmerchants.model.response.aftersale.model.CheckJDStockInfo;
import com.jd.jdmerchants.model.response.aftersale.model.CustomerAddressInfo;
import com.jd.jdmerchants.model.response.aftersale.model.DeductionResponse;
import com.jd.jdmerchants.model.response.aftersale.model.DeliveryStatusModel;
import com.jd.jdmerchants.model.response.aftersale.model.InventoryStatusModel;
import com.jd.jdmerchants.model.response.aftersale.model.IsRefundModel;
import com.jd.jdmerchants.model.response.aftersale.model.PendingDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.PlanToCheckOperationDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.ReviewMessageDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.ServiceOrderDetailInfo;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingProcessDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundPart1Response;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingRefundPart2Response;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingReplaceDetailInfo;
import com.jd.jdmerchants.model.response.aftersale.model.SolvingReplaceableInfo;
import com.jd.jdmerchants.model.response.aftersale.model.TrackDeliveryResult;
import com.jd.jdmerchants.model.response.aftersale.model.UpgradeDetailModel;
import com.jd.jdmerchants.model.response.aftersale.model.WaitToReceiveGoodsModel;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit builds the implementation from these annotations alone, so a new method needs both. A
 * wrong Action value still compiles but reaches a different operation at the same URL.
 */
public interface AfterSaleApi {

    /**
     * Posts vcm_invoketask and parses the reply into the same AfterSaleTaskModel that
     * fetchAfterSaleTaskInfo returns, so both calls can be read with one type.
     */
    @Headers("Action:vcm_invoketask")
    @POST("client/")
    Observable<AfterSaleTaskModel> invokeAfterSaleTask(@Body InvokeAfterSaleTaskParams invokeAfterSaleTaskParams);

    /**
     * Same response class as invokeAfterSaleTask but a different params class and action, so the
     * header alone decides which data the model is filled with.
     */
    @Headers("Action:vcm_tasktotal")
    @POST("client/")
    Observable<AfterSaleTaskModel> fetchAfterSaleTaskInfo(@Body FetchAfterSaleTaskParams fetchAfterSaleTaskParams);

    /**
     * The params object is serialized as the body, and the reply arrives as
     * ASOperationExistsInfoModel when the Observable is subscribed.
     */
    @Headers("Action:vcm_reviewoperinfo")
    @POST("client/")
    Observable<ASOperationExistsInfoModel> fetchAfterSaleExistsOperationInfo(@Body FetchAfterSaleExistsOperationInfoParams params);

    @Headers("Action:vcm_warningservicetotal")
    @POST("client/")
    Observable<AfterSaleOverTimeNumModel> fetchOverTimeOrderNum();

    /**
     * Parameterless lookup list. With Retrofit's RxJava adapter each subscription sends the
     * request again, so a caller that needs the list twice should keep the first result.
     */
    @Headers("Action:vcm_serviceordertype")
    @POST("client/")
    Observable<OrderTypeListWrapper> fetchOrderTypeList();

    /**
     * Overloaded with a FetchUpgradeLogParams version under vcm_jdupgrade_loglist. Java picks the
     * overload by the argument's static type, so passing the other params class silently calls the
     * other action.
     */
    @Headers("Action:vcm_tasklist")
    @POST("client/")
    Observable<SaleServiceOrderListWrapper> fetchSaleServiceOrderList(@Body SaleServiceOrderParams params);

    /**
     * Parameterless list of result types, parsed into ResultTypeListWrapper.
     */
    @Headers("Action:vcm_serviceresulttype")
    @POST("client/")
    Observable<ResultTypeListWrapper> fetchResultTypeList();

    /**
     * Sends FetchAfterSaleServiceOrderReasonParams and receives the reasons wrapped in
     * AfterSaleOrderReasonListWrapper.
     */
    @Headers("Action:vcm_reasonlist")
    @POST("client/")
    Observable<AfterSaleOrderReasonListWrapper> fetchAfterSaleServiceReasonList(@Body FetchAfterSaleServiceOrderReasonParams params);

    /**
     * Parameterless type list that sits beside the review list call below, which does take
     * ReviewMessageDetailParams.
     */
    @Headers("Action:vcm_servicereviewtype")
    @POST("client/")
    Observable<ReviewTypeListWrapper> fetchReviewTypeList();

    //审核信息
    @Headers("Action:vcm_servicereviewlist")
    @POST("client/")
    Observable<ReviewMessageDetailModel> fetchReviewMessageDetailList(@Body ReviewMessageDetailParams params);

    /**
     * Parameterless, so the request cannot carry any paging or filter fields; the whole home list
     * comes back in one reply.
     */
    @Headers("Action:vcm_servicelist")
    @POST("client/")
    Observable<AfterSaleHomeListWrapper> fetchAfterSaleHomeList();

    //售后单获取信息
    @Headers("Action:vcm_serviceinfo")
    @POST("client/")
    Observable<PlanToCheckOperationDetailModel> fetchAfterSaleServiceDetailInfo(@Body FetchAfterSaleServiceOrderDetailParams params);

    //客服留言信息
    @Headers("Action:vcm_servicemess")
    @POST("client/")
    Observable<CustomerMessListWrapper> fetchCustomerMessList();

    //服务单退换货情况
    @Headers("Action:vcm_serviceinfo_solving")
    @POST("client/")
    Observable<SolvingProcessDetailModel> fetchSolvingProcessDetail(@Body SolvingHomeInfoParams params);

    //服务单详情中可操作的表单类型
    @Headers("Action:vcm_opertype")
    @POST("client/")
    Observable<PlanToCheckOperationTypeInfo> fetchOperationTypeInfo(@Body PlanToCheckOperationTypeParams params);

    /**
     * Booking-time lookup whose reply class PlanToCheckBookTimeInfo is used by no other method
     * here, so changes to it affect only this call.
     */
    @Headers("Action:vcm_custombooktime")
    @POST("client/")
    Observable<PlanToCheckBookTimeInfo> fetchPlanToCheckBookTimeInfo(@Body PlanToCheckBookTimeParams params);

    /**
     * Carries the order-specific params for the receiving step. fetchReceiveGoodsInfoNext supplies
     * the second part without a body, so a screen needing both issues two requests.
     */
    @Headers("Action:vcm_serviceinfo_receiving")
    @POST("client/")
    Observable<WaitToReceiveGoodsModel> fetchReceiveGoodsInfo(@Body WaitToReceiveGoodsParams params);

    /**
     * Takes the same FetchPickupDateListParams as fetchPickupDateListV2, so one params object can
     * be sent to either. The two differ only in Action value and reply class.
     */
    @Headers("Action:vcm_custompicktime")
    @POST("client/")
    Observable<ASPickupDateListWrapper> fetchPickupDateList(@Body FetchPickupDateListParams params);

    /**
     * Posts vcm_custompicktime_v2 and parses into ASPickupDateListWrapperV2. Calling the other
     * version instead gives ASPickupDateListWrapper for the same params.
     */
    @Headers("Action:vcm_custompicktime_v2")
    @POST("client/")
    Observable<ASPickupDateListWrapperV2> fetchPickupDateListV2(@Body FetchPickupDateListParams params);

    /**
     * Sends FetchIsRefundParams and maps the reply to IsRefundModel.
     */
    @Headers("Action:vcm_servicesolve_isrefund")
    @POST("client/")
    Observable<IsRefundModel> fetchIsRefundInfo(@Body FetchIsRefundParams params);

    /**
     * Companion to fetchSolvingRefundPart1List, but posted without a body, so the request cannot
     * name a service order.
     */
    @Headers("Action:vcm_solving_enum")
    @POST("client/")
    Observable<SolvingRefundPart2Response> fetchDetailPart2Info();

    /**
     * Refund detail list, posted with RefundDetailParams and parsed into RefundDetailListWrapper.
     */
    @Headers("Action:vcm_servicerefundlist")
    @POST("client/")
    Observable<RefundDetailListWrapper> fetchRefundDetailList(@Body RefundDetailParams params);

    /**
     * Typed Object, so the converter accepts any reply shape and there are no typed fields to read
     * afterwards.
     */
    @Headers("Action:vcm_submitservice")
    @POST("client/")
    Observable<Object> submitAfterSaleServiceOrder(@Body AfterSaleOperationSubmitParams params);

    /**
     * Parameterless log list; entries for one order come from fetchServiceOrderLogDetailList,
     * which takes ServiceOrderLogDetailParams.
     */
    @Headers("Action:vcm_serviceloglist")
    @POST("client/")
    Observable<ServiceOrderLogHomeListWrapper> fetchServiceOrderLogHomeList();

    /**
     * Replacement detail for a service order, parsed into SolvingReplaceDetailInfo.
     */
    @Headers("Action:vcm_serviceinfo_solvingreplace")
    @POST("client/")
    Observable<SolvingReplaceDetailInfo> fetchSolvingReplaceInfo(@Body FetchSolvingReplaceParams params);

    /**
     * Uses the same action as fetchSolvingReplaceableInfo. The reply of one server operation is
     * parsed into ReplaceableProductListWrapper here and into SolvingReplaceableInfo there,
     * depending on which method is called.
     */
    @Headers("Action:vcm_serviceinfo_solving_replacelist")
    @POST("client/")
    Observable<ReplaceableProductListWrapper> fetchReplaceableProductList(@Body FetchReplaceableProductListParams params);

    /**
     * Reuses vcm_serviceinfo_solving_replacelist with its own params class; see
     * fetchReplaceableProductList for the other parse of the same action.
     */
    @Headers("Action:vcm_serviceinfo_solving_replacelist")
    @POST("client/")
    Observable<SolvingReplaceableInfo> fetchSolvingReplaceableInfo(@Body FetchSolvingReplaceableInfoParams params);

    /**
     * Second overload of fetchSaleServiceOrderList, chosen when the argument is
     * FetchUpgradeLogParams. It posts vcm_jdupgrade_loglist, returns UpgradeLogListWrapper and
     * shares nothing with the vcm_tasklist overload but the name.
     */
    @Headers("Action:vcm_jdupgrade_loglist")
    @POST("client/")
    Observable<UpgradeLogListWrapper> fetchSaleServiceOrderList(@Body FetchUpgradeLogParams params);

    /**
     * Upgrade detail, posted with FetchUpgradeDetailParams and parsed into UpgradeDetailModel.
     */
    @Headers("Action:vcm_serviceinfo_upgrading")
    @POST("client/")
    Observable<UpgradeDetailModel> fetchUpgradeDetailInfo(@Body FetchUpgradeDetailParams params);

    /**
     * Observable<Void> means Retrofit discards the reply body, so the caller learns only whether
     * the call succeeded or ended in onError.
     */
    @Headers("Action:vcm_jdupgrade_refuse")
    @POST("client/")
    Observable<Void> giveUpUpgradeService(@Body UpgradeGiveUpParams params);

    /**
     * vcm_customaddress is also posted by fetchCustomerAddressList. Here the reply is parsed as a
     * single CustomerAddressInfo.
     */
    @Headers("Action:vcm_customaddress")
    @POST("client/")
    Observable<CustomerAddressInfo> fetchCustomerAddressInfo(@Body FetchCustomerAddressParams params);

    /**
     * Shares vcm_checkjdelivery and DeliveryStatusModel with verifyJdDelivery; only the params
     * class differs.
     */
    @Headers("Action:vcm_checkjdelivery")
    @POST("client/")
    Observable<DeliveryStatusModel> fetchJDDeliveryInfo(@Body FetchJDDeliveryParams params);

    /**
     * Posts AfterSaleRemarkSubmitParams, the same class submitAfterSaleRemark sends, but under
     * vcm_submitserviceadvice. The Action header alone routes an identical payload type to a
     * different operation.
     */
    @Headers("Action:vcm_submitserviceadvice")
    @POST("client/")
    Observable<Object> submitPendingDetailAdvice(@Body AfterSaleRemarkSubmitParams params);

    /**
     * Takes FetchAfterSaleRemarkListParams like fetchAfterSaleRemarkList and solveService; the
     * action selects the advice history.
     */
    @Headers("Action:vcm_serviceadvicehislist")
    @POST("client/")
    Observable<PendingDetailAdviceListWrapper> fetchPendingDetailAdviceList(@Body FetchAfterSaleRemarkListParams params);

    /**
     * Package list for the receiving step, posted with WaitToReceivePackageParams.
     */
    @Headers("Action:vcm_receiving_packagelist")
    @POST("client/")
    Observable<WaitToReceivePackageListWrapper> fetchReceiveGoodsPackageList(@Body WaitToReceivePackageParams params);

    /**
     * Second use of vcm_customaddress, parsing the reply as ASCustomerAddressListWrapper instead
     * of CustomerAddressInfo.
     */
    @Headers("Action:vcm_customaddress")
    @POST("client/")
    Observable<ASCustomerAddressListWrapper> fetchCustomerAddressList(@Body FetchCustomerAddressListParams params);

    /**
     * Parameterless; returns WaitToReceiveGoodsPart2ListWrapper and pairs with
     * fetchReceiveGoodsInfo, which carries the params.
     */
    @Headers("Action:vcm_receiving_enum")
    @POST("client/")
    Observable<WaitToReceiveGoodsPart2ListWrapper> fetchReceiveGoodsInfoNext();

    /**
     * Reuses FetchAfterSaleRemarkListParams as the body of a separate action. The Void reply
     * leaves only success or error for the caller.
     */
    @Headers("Action:vcm_solveserviceadvice")
    @POST("client/")
    Observable<Void> solveService(@Body FetchAfterSaleRemarkListParams params);

    /**
     * Object reply, so any shape is accepted; the stored memos are read back through
     * fetchAfterSaleRemarkList.
     */
    @Headers("Action:vcm_submitservicememo")
    @POST("client/")
    Observable<Object> submitAfterSaleRemark(@Body AfterSaleRemarkSubmitParams params);

    /**
     * Memo history under vcm_servicememohislist, posted with the same params class as the advice
     * and solve calls.
     */
    @Headers("Action:vcm_servicememohislist")
    @POST("client/")
    Observable<AfterSaleRemarkListWrapper> fetchAfterSaleRemarkList(@Body FetchAfterSaleRemarkListParams params);

    /**
     * vcm_checkjstock is shared with verifyInventoryStatus, which sends
     * VerifyCustomerAddressParams and reads InventoryStatusModel instead of CheckJDStockInfo.
     */
    @Headers("Action:vcm_checkjstock")
    @POST("client/")
    Observable<CheckJDStockInfo> fetchJDStockInfo(@Body FetchJDStockParams params);

    /**
     * Refund address lookup, parsed into RefundAddressInfo.
     */
    @Headers("Action:vcm_bankaddress")
    @POST("client/")
    Observable<RefundAddressInfo> fetchRefundAddressInfo(@Body FetchRefundAddressParams params);

    /**
     * Parameterless list of upgrade states.
     */
    @Headers("Action:vcm_servicelevelup")
    @POST("client/")
    Observable<UpgradeStateListWrapper> fetchUpgradeStateList();

    /**
     * Parameterless deduction list, parsed into DeductionResponse.
     */
    @Headers("Action:vcm_solving_deductionlist")
    @POST("client/")
    Observable<DeductionResponse> fetchDeductionInfo();

    /**
     * Same action as fetchJDStockInfo but with a different body class and reply class.
     */
    @Headers("Action:vcm_checkjstock")
    @POST("client/")
    Observable<InventoryStatusModel> verifyInventoryStatus(@Body VerifyCustomerAddressParams params);

    /**
     * Same action and reply type as fetchJDDeliveryInfo. The body is VerifyCustomerAddressParams,
     * which verifyInventoryStatus also posts.
     */
    @Headers("Action:vcm_checkjdelivery")
    @POST("client/")
    Observable<DeliveryStatusModel> verifyJdDelivery(@Body VerifyCustomerAddressParams params);

    /**
     * Service order detail, parsed into ServiceOrderDetailInfo.
     */
    @Headers("Action:vcm_servicecustomdetail")
    @POST("client/")
    Observable<ServiceOrderDetailInfo> fetchServiceOrderDetail(@Body FetchServiceOrderDetailParams params);

    /**
     * Order tracking list, posted with TrackOrderDetailParams and wrapped in
     * TrackOrderDetailListWrapper.
     */
    @Headers("Action:vcm_trackingorderlist")
    @POST("client/")
    Observable<TrackOrderDetailListWrapper> fetchTrackOrderDetailList(@Body TrackOrderDetailParams params);

    /**
     * Unlike the order tracking call, the reply is a single TrackDeliveryResult rather than a list
     * wrapper.
     */
    @Headers("Action:vcm_trackingdeliverylist")
    @POST("client/")
    Observable<TrackDeliveryResult> fetchTrackDeliveryDetailList(@Body TrackDeliveryDetailParams params);

    /**
     * Per-order log entries, the counterpart of the parameterless fetchServiceOrderLogHomeList.
     */
    @Headers("Action:vcm_servicelogdetaillist")
    @POST("client/")
    Observable<ServiceOrderLogDetailListWrapper> fetchServiceOrderLogDetailList(@Body ServiceOrderLogDetailParams params);

    /**
     * Follow-up detail list, posted with FollowOrderDetailParams.
     */
    @Headers("Action:vcm_serviceorderdetaillist")
    @POST("client/")
    Observable<FollowOrderDetailListWrapper> fetchFollowOrderDetailList(@Body FollowOrderDetailParams params);

    /**
     * There is no multipart annotation, so the image travels inside the body object and is
     * serialized by the same converter as every other request.
     */
    @Headers("Action:vcm_submitservicepic")
    @POST("client/")
    Observable<AfterSaleImageUploadResultModel> uploadImage(@Body AfterSaleImageUploadParams afterSaleImageUploadParams);

    /**
     * Same upload style and AfterSaleImageUploadResultModel reply as uploadImage, but under
     * vcm_submit_uptojdpic with its own params class.
     */
    @Headers("Action:vcm_submit_uptojdpic")
    @POST("client/")
    Observable<AfterSaleImageUploadResultModel> uploadImageForUpgradeToJD(@Body UploadImageForUpgradeToJDParams uploadImageForUpgradeToJDParams);

    /**
     * Deletion reply typed Object, so any reply shape is accepted.
     */
    @Headers("Action:vcm_delservicepic")
    @POST("client/")
    Observable<Object> deleteImage(@Body AfterSaleImageDeleteParams afterSaleImageDeleteParams);

    /**
     * vcm_levelupreason is shared with fetchSolvingUpgradeReasonList. Both post no body and differ
     * only in the wrapper the reply is parsed into.
     */
    @Headers("Action:vcm_levelupreason")
    @POST("client/")
    Observable<UpgradeJDReasonListWrapper> fetchUpgradeJDReasonList();

    /**
     * Same request as fetchUpgradeJDReasonList, parsed into SolvingUpgradeReasonListWrapper
     * instead.
     */
    @Headers("Action:vcm_levelupreason")
    @POST("client/")
    Observable<SolvingUpgradeReasonListWrapper> fetchSolvingUpgradeReasonList();

    /**
     * vcm_submituptojd is also posted by uploadSolvingUpgrade, which sends SolvingUpgradeParams
     * and reads the reply as String rather than Object.
     */
    @Headers("Action:vcm_submituptojd")
    @POST("client/")
    Observable<Object> submitUpgradeToJD(@Body SubmitUpgradeToJDParams submitUpgradeToJDParams);

    /**
     * Checkout submission with an Object reply.
     */
    @Headers("Action:vcm_checkoutjd")
    @POST("client/")
    Observable<Object> submitUpgradeCheckout(@Body SubmitUpgradeCheckoutParams submitUpgradeCheckoutParams);

    /**
     * Same action as submitUpgradeToJD, but the reply is read as String, so what the caller
     * receives depends on the converter registered with Retrofit.
     */
    @Headers("Action:vcm_submituptojd")
    @POST("client/")
    Observable<String> uploadSolvingUpgrade(@Body SolvingUpgradeParams solvingUpgradeParams);

    /**
     * Refund submission whose reply is read as String.
     */
    @Headers("Action:vcm_submitservice_refund")
    @POST("client/")
    Observable<String> submitSolvingRefund(@Body SubmitSolvingRefundParams submitSolvingRefundParams);

    /**
     * Confirms receipt; the Void reply gives the caller only success or error.
     */
    @Headers("Action:vcm_submitservice_receive")
    @POST("client/")
    Observable<Void> checkReceiveGoodsConfirm(@Body WaitToReceiveConfirmParams waitToReceiveConfirmParams);

    /**
     * Reject counterpart of checkReceiveGoodsConfirm, with its own params class and a Void reply.
     */
    @Headers("Action:vcm_submitservice_reject")
    @POST("client/")
    Observable<Void> checkReceiveGoodsReject(@Body WaitToReceiveRefuseParams waitToReceiveRefuseParams);

    /**
     * Third receiving outcome, under vcm_submitservice_userrefuse, with a Void reply like the
     * confirm and reject calls.
     */
    @Headers("Action:vcm_submitservice_userrefuse")
    @POST("client/")
    Observable<Void> checkReceiveGoodsUserReject(@Body WaitToReceiveUserRefuseParams waitToReceiveUserRefuseParams);

    /**
     * Replace submission whose reply is read as String.
     */
    @Headers("Action:vcm_submitservice_replace")
    @POST("client/")
    Observable<String> submitSolvingReplaceInfo(@Body SubmitSolvingReplaceParams submitSolvingReplaceParams);

    /**
     * First part of the refund detail, carrying the order params. The second part comes from the
     * parameterless fetchDetailPart2Info.
     */
    @Headers("Action:vcm_serviceinfo_solvingrefund")
    @POST("client/")
    Observable<SolvingRefundPart1Response> fetchSolvingRefundPart1List(@Body SolvingRefundPart1Params solvingRefundPart1Params);

    /**
     * Repair detail, parsed into LargeApplianceRepairDetailInfo.
     */
    @Headers("Action:vcm_serviceinfo_electricalrepair")
    @POST("client/")
    Observable<LargeApplianceRepairDetailInfo> fetchLargeApplianceRepairDetail(@Body AfterSaleLargeApplianceRepairDetailParams afterSaleLargeApplianceRepairDetailParams);

    /**
     * Submits the repair review and reads the reply as String.
     */
    @Headers("Action:vcm_reviewservice_electricalrepair")
    @POST("client/")
    Observable<String> submitLargeApplianceRepairDetail(@Body LargeApplianceRepairDetailSubmitParams largeApplianceRepairDetailSubmitParams);

    /**
     * Pending detail, parsed into PendingDetailModel.
     */
    @Headers("Action:vcm_serviceinfo_pending")
    @POST("client/")
    Observable<PendingDetailModel> fetchPendingDetailInfo(@Body FetchPendingDetailParam fetchPendingDetailParam);

    /**
     * The only Action value here without the vcm_ prefix, yet it still posts to client/; the reply
     * is read as String.
     */
    @Headers("Action:showserviceall")
    @POST("client/")
    Observable<String> submitPhoneNumber(@Body SubmitPhoneNumberParams submitPhoneNumberParams);
}

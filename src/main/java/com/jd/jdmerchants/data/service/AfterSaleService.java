/*
 * Wraps the after-sale network endpoints and a small local preference store behind one service
 * object. Nearly every method hands its params object straight to a Retrofit-created AfterSaleApi
 * proxy and returns the resulting rx Observable unchanged. Scheduling, error handling and
 * subscription are therefore left to callers. A few methods use the AfterSaleSPImpl store instead.
 * The operation-info methods serialize any object to JSON with the shared Gson, read it back with
 * a caller-supplied Type, and clear it across a fixed set of keys on an IO thread. Two more read
 * and reset a one-time flag that controls showing the order-taking note.
 */
package com.jd.jdmerchants.data.service;

import android.text.TextUtils;

import com.jd.framework.data.service.BaseService;
import com.jd.framework.network.GsonHelper;
import com.jd.framework.network.NetworkHelper;
import com.jd.framework.utils.log.L;
import com.jd.jdmerchants.data.impl.api.AfterSaleApi;
import com.jd.jdmerchants.data.impl.sp.AfterSaleSPImpl;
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

import java.lang.reflect.Type;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AfterSaleService extends BaseService {

    /**
     * Retrofit proxy for every remote call in this class. It is assigned once in the constructor
     * and never reassigned, so all methods share it.
     */
    private AfterSaleApi api;
    /**
     * Local string store behind the cached operation info and the order-taking note flag. This
     * class creates it and never replaces it.
     */
    private AfterSaleSPImpl sp;

    public AfterSaleService() {
        // The proxy is built from the app-wide Retrofit held by NetworkHelper, so base URL,
        // converters and call adapters come from that shared instance. Creating the service sends
        // no request.
        this.api = NetworkHelper.getInstance().getRetrofit().create(AfterSaleApi.class);
        // Each service instance gets its own store object. Whether two instances see the same
        // saved data depends on AfterSaleSPImpl, not on this class.
        sp = new AfterSaleSPImpl();
    }

    /**
     * 售后服务单详情
     *
     * @param fetchAfterSaleServiceOrderDetailParams
     * @return
     */
    public Observable<PlanToCheckOperationDetailModel> fetchAfterSaleServiceDetailInfo(
            FetchAfterSaleServiceOrderDetailParams fetchAfterSaleServiceOrderDetailParams) {
        // Plain delegation that returns PlanToCheckOperationDetailModel. No subscribeOn is
        // applied, so the subscriber decides which thread runs the request.
        return api.fetchAfterSaleServiceDetailInfo(fetchAfterSaleServiceOrderDetailParams);
    }

    /**
     * 售后服务原因列表
     *
     * @param fetchAfterSaleServiceOrderReasonParams
     * @return
     */
    public Observable<AfterSaleOrderReasonListWrapper> fetchAfterSaleServiceReasonList(FetchAfterSaleServiceOrderReasonParams fetchAfterSaleServiceOrderReasonParams) {
        // Same pass-through pattern. The params object is handed over as-is, with no null check or
        // validation at this layer.
        return api.fetchAfterSaleServiceReasonList(fetchAfterSaleServiceOrderReasonParams);
    }

    /**
     * 服务完成后，获取本地缓存的上一次选择的操作项
     *
     * @param fetchAfterSaleExistsOperationInfoParams
     * @return
     */
    public Object getAfterSaleCachedOperationInfo(FetchAfterSaleExistsOperationInfoParams fetchAfterSaleExistsOperationInfoParams, Type type) {
        // Reads the JSON string written earlier by cacheAfterSaleExistsOperationInfo for the same
        // params object. The store derives the storage key from those params.
        String result = sp.getAfterSaleCachedOperationInfo(fetchAfterSaleExistsOperationInfoParams);
        // TextUtils.isEmpty treats both null and "" as empty. A missing or blank entry therefore
        // returns null without reaching Gson.
        if (!TextUtils.isEmpty(result)) {
            L.d("getAfterSaleCachedOperationInfo 获取本地缓存数据：" + result);
            // The Type must match what was cached: a value stored as List<Foo> must be read back
            // with a TypeToken<List<Foo>> type. The caller must cast the returned Object.
            // Malformed JSON makes Gson throw rather than return null.
            return GsonHelper.getGson().fromJson(result, type);
        } else {
            // Callers must treat null as "nothing cached". This includes entries removed by
            // clearCachedAfterSaleOperationInfo.
            return null;
        }
    }

    /**
     * 服务完成后，从服务器中，获取已选择的操作项
     *
     * @param fetchAfterSaleExistsOperationInfoParams
     * @return
     */
    public Observable<ASOperationExistsInfoModel> fetchAfterSaleServerOperationInfo(FetchAfterSaleExistsOperationInfoParams fetchAfterSaleExistsOperationInfoParams) {
        // Server-side counterpart of the cached read. The facade name says ServerOperationInfo
        // while the api method says ExistsOperationInfo, which matters when searching for usages.
        return api.fetchAfterSaleExistsOperationInfo(fetchAfterSaleExistsOperationInfoParams);
    }

    /**
     * 服务完成 详情选项 缓存
     *
     * @param fetchAfterSaleExistsOperationInfoParams
     * @param <T>
     */
    public <T> void cacheAfterSaleExistsOperationInfo(FetchAfterSaleExistsOperationInfoParams fetchAfterSaleExistsOperationInfoParams, T data) {
        // Builds the JSON once for the log line. The same object is serialized again on the next
        // line for storage.
        L.d("cacheAfterSaleExistsOperationInfo 本地开始缓存数据：" + GsonHelper.getGson().toJson(data));
        // Any object Gson can serialize is accepted. A null data is stored as the text "null",
        // which the read method sees as non-empty and Gson turns back into null, so that case
        // still reads as null.
        sp.cacheAfterSaleExistsOperationInfo(fetchAfterSaleExistsOperationInfoParams, GsonHelper.getGson().toJson(data));
    }

    /**
     * 清除本地缓存的售后操作数据
     *
     * @param serviceId
     */
    public void clearCachedAfterSaleOperationInfo(final String serviceId) {
        // Emits eight fixed keys one at a time, each paired with the same serviceId, so one call
        // clears eight entries for that service. The keys are emitted in order, and the first
        // failure stops the remaining ones.
        Observable.just("10", "11", "12", "13", "14", "15", "16", "17")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // Runs on an IO thread, so the method returns before the entries are
                        // actually removed. A read issued straight after this call may still see
                        // the old data.
                        sp.clearCachedAfterSaleOperationInfo(serviceId, s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // If clearing any key throws, RxJava routes the error here and the
                        // sequence ends, so later keys stay cached. The error is only printed and
                        // logged, never reported to the caller.
                        throwable.printStackTrace();
                        L.e("Function: clearCachedAfterSaleOperationInfo ====> onError()");
                    }
                });
    }

    /**
     * 客户地址列表
     *
     * @param fetchCustomerAddressListParams
     * @return
     */
    public Observable<ASCustomerAddressListWrapper> fetchCustomerAddressList(FetchCustomerAddressListParams fetchCustomerAddressListParams) {
        // Returns the whole address list wrapper. The single-address lookup used by the solving
        // flow is the separate fetchCustomerAddressInfo.
        return api.fetchCustomerAddressList(fetchCustomerAddressListParams);
    }

    /**
     * 上门时间列表
     *
     * @param fetchPickupDateListParams
     * @return
     */
    public Observable<ASPickupDateListWrapper> fetchPickupDateList(FetchPickupDateListParams fetchPickupDateListParams) {
        // Takes the same FetchPickupDateListParams as fetchPickupDateListV2 but yields the older
        // wrapper type. The caller picks a version by which response shape it parses.
        return api.fetchPickupDateList(fetchPickupDateListParams);
    }

    /**
     * 上门时间列表v2
     *
     * @param fetchPickupDateListParams
     * @return
     */
    public Observable<ASPickupDateListWrapperV2> fetchPickupDateListV2(FetchPickupDateListParams fetchPickupDateListParams) {
        // V2 endpoint: same params as above, different response type ASPickupDateListWrapperV2.
        return api.fetchPickupDateListV2(fetchPickupDateListParams);
    }


    /**
     * 验证配件库存状态
     *
     * @param verifyCustomerAddressParams
     * @return
     */
    public Observable<InventoryStatusModel> verifyInventoryStatus(VerifyCustomerAddressParams verifyCustomerAddressParams) {
        // Shares VerifyCustomerAddressParams with verifyJdDelivery, so one params instance can
        // drive both checks.
        return api.verifyInventoryStatus(verifyCustomerAddressParams);
    }

    /**
     * 验证京东配送服务
     *
     * @param verifyCustomerAddressParams
     * @return
     */
    public Observable<DeliveryStatusModel> verifyJdDelivery(VerifyCustomerAddressParams verifyCustomerAddressParams) {
        // Returns the same DeliveryStatusModel type as fetchJDDeliveryInfo, but takes the
        // address-verification params rather than FetchJDDeliveryParams.
        return api.verifyJdDelivery(verifyCustomerAddressParams);
    }

    /**
     * 提交操作
     * 服务完成
     *
     * @param operationSubmitParams
     * @return
     */
    public Observable<Object> submitAfterSaleServiceOrder(AfterSaleOperationSubmitParams operationSubmitParams) {
        // The result is typed Object, so callers rely on completion or error rather than on a
        // typed body.
        return api.submitAfterSaleServiceOrder(operationSubmitParams);
    }

    /**
     * 提交操作
     * 提交备注
     *
     * @param remarkSubmitParams
     * @return
     */
    public Observable<Object> submitAfterSaleRemark(AfterSaleRemarkSubmitParams remarkSubmitParams) {
        // Same Object-typed result as the service-order submit. Remarks written here are read back
        // through fetchAfterSaleRemarkList.
        return api.submitAfterSaleRemark(remarkSubmitParams);
    }

    /**
     * 获取备注
     *
     * @param fetchAfterSaleRemarkListParams
     * @return
     */
    public Observable<AfterSaleRemarkListWrapper> fetchAfterSaleRemarkList(FetchAfterSaleRemarkListParams fetchAfterSaleRemarkListParams) {
        // FetchAfterSaleRemarkListParams is also reused by sloveService and
        // fetchPendingDetailAdviceList, so changes to that params class affect all three calls.
        return api.fetchAfterSaleRemarkList(fetchAfterSaleRemarkListParams);
    }

    /**
     * 图片上传
     *
     * @param afterSaleImageUploadParams
     * @return
     */
    public Observable<AfterSaleImageUploadResultModel> uploadImage(AfterSaleImageUploadParams afterSaleImageUploadParams) {
        // Returns AfterSaleImageUploadResultModel, the same type as uploadImageForUpgradeToJD, so
        // both uploads can share result handling.
        return api.uploadImage(afterSaleImageUploadParams);
    }

    /**
     * 删除图片
     *
     * @param afterSaleImageDeleteParams
     * @return
     */
    public Observable<Object> deleteImage(AfterSaleImageDeleteParams afterSaleImageDeleteParams) {
        // Object-typed result. Only the params object identifies the image to delete.
        return api.deleteImage(afterSaleImageDeleteParams);
    }

    /**
     * 是否显示接单说明
     *
     * @return
     */
    public boolean isNeedShowGetOrderDesc() {
        // Reads a local flag only. No network call is made, so this returns synchronously on the
        // calling thread.
        return sp.isNeedShowGetOrderDesc();
    }

    /**
     * 设置以后不再显示接单说明
     */
    public void setShowGetOrderDescFalse() {
        // Switches the flag off. This service has no method that sets it back to true.
        sp.setShowGetOrderDescFalse();
    }

    /**
     * 获取售后首页
     *
     * @return
     */
    public Observable<AfterSaleHomeListWrapper> fetchAfterSaleHomeList() {
        // Takes no params, so the request carries nothing chosen at this layer.
        return api.fetchAfterSaleHomeList();
    }

    /**
     * 获取售后服务单列表
     *
     * @param saleServiceOrderParams
     * @return
     */
    public Observable<SaleServiceOrderListWrapper> fetchSaleServiceOrderList(SaleServiceOrderParams saleServiceOrderParams) {
        // SaleServiceOrderParams is passed through untouched as the only input.
        return api.fetchSaleServiceOrderList(saleServiceOrderParams);
    }

    /**
     * 服务单动态首页数据获取
     *
     * @return
     */
    public Observable<ServiceOrderLogHomeListWrapper> fetchServiceOrderLogHomeList() {
        // No-argument counterpart to fetchServiceOrderLogDetailList, which needs
        // ServiceOrderLogDetailParams.
        return api.fetchServiceOrderLogHomeList();
    }

    /**
     * 服务单动态列表数据获取
     *
     * @param serviceOrderLogDetailParams
     * @return
     */
    public Observable<ServiceOrderLogDetailListWrapper> fetchServiceOrderLogDetailList(ServiceOrderLogDetailParams serviceOrderLogDetailParams) {
        // Returns the log detail wrapper for whatever the params select. Nothing is filtered or
        // merged here.
        return api.fetchServiceOrderLogDetailList(serviceOrderLogDetailParams);
    }

    /**
     * 服务单详情
     * @param fetchServiceOrderDetailParams
     * @return
     */
    public Observable<ServiceOrderDetailInfo> fetchServiceOrderDetail(FetchServiceOrderDetailParams
                                                                              fetchServiceOrderDetailParams) {
        // Returns ServiceOrderDetailInfo. Do not confuse it with fetchAfterSaleServiceDetailInfo,
        // which returns PlanToCheckOperationDetailModel.
        return api.fetchServiceOrderDetail(fetchServiceOrderDetailParams);
    }

    /**
     * 待上门-->>跟单详情
     *
     * @param followOrderDetailParams
     * @return
     */
    public Observable<FollowOrderDetailListWrapper> fetchFollowOrderDetailList(FollowOrderDetailParams followOrderDetailParams) {
        // Returns a list wrapper of follow-up entries built from FollowOrderDetailParams.
        return api.fetchFollowOrderDetailList(followOrderDetailParams);
    }

    /**
     * Undocumented pass-through. Despite the List in its name, it returns a single
     * ReviewMessageDetailModel.
     */
    public Observable<ReviewMessageDetailModel> fetchReviewMessageDetailList(ReviewMessageDetailParams reviewMessageDetailParams) {
        return api.fetchReviewMessageDetailList(reviewMessageDetailParams);
    }

    /**
     * 啥啥单详情 - 物流动态
     *
     * @param trackOrderDetailParams
     * @return
     */
    public Observable<TrackOrderDetailListWrapper> fetchTrackOrderDetailList(TrackOrderDetailParams trackOrderDetailParams) {
        // Returns the tracking list wrapper. Its sibling fetchTrackDeliveryDetailList returns a
        // single result object instead.
        return api.fetchTrackOrderDetailList(trackOrderDetailParams);
    }

    /**
     * 啥啥单详情 - 物流智能跟单
     *
     * @param trackDeliveryDetailParams
     * @return
     */
    public Observable<TrackDeliveryResult> fetchTrackDeliveryDetailList(TrackDeliveryDetailParams trackDeliveryDetailParams) {
        // Returns one TrackDeliveryResult, even though both this method and the api method end in
        // List.
        return api.fetchTrackDeliveryDetailList(trackDeliveryDetailParams);
    }

    /**
     * 啥啥单详情 - 退款金额
     *
     * @param refundDetailParams
     * @return
     */
    public Observable<RefundDetailListWrapper> fetchRefundDetailList(RefundDetailParams refundDetailParams) {
        // Returns RefundDetailListWrapper for the given RefundDetailParams.
        return api.fetchRefundDetailList(refundDetailParams);
    }


    /**
     * 啥啥单详情 - 待收货详情获取
     *
     * @param waitToReceiveGoodsParams
     * @return
     */
    public Observable<WaitToReceiveGoodsModel> fetchReceiveGoodsInfo(WaitToReceiveGoodsParams waitToReceiveGoodsParams) {
        // First of the receive-goods reads. The second part comes from fetchReceiveGoodsInfoNext,
        // which needs no params.
        return api.fetchReceiveGoodsInfo(waitToReceiveGoodsParams);
    }

    /**
     * 啥啥单详情 - 待收货信息 影响 获取
     *
     * @return
     */
    public Observable<WaitToReceiveGoodsPart2ListWrapper> fetchReceiveGoodsInfoNext() {
        // Takes no params at all, so this layer cannot point it at a specific order.
        return api.fetchReceiveGoodsInfoNext();
    }

    /**
     * 啥啥单详情 - 获取待收货物品列表
     *
     * @param waitToReceivePackageParams
     * @return
     */
    public Observable<WaitToReceivePackageListWrapper> fetchReceiveGoodsPackageList(WaitToReceivePackageParams waitToReceivePackageParams) {
        // Returns the package list wrapper for WaitToReceivePackageParams.
        return api.fetchReceiveGoodsPackageList(waitToReceivePackageParams);
    }

    /**
     * 啥啥单详情 - 京东拒收
     *
     * @param waitToReceiveRefuseParams
     * @return
     */
    public Observable<Void> checkReceiveGoodsReject(WaitToReceiveRefuseParams waitToReceiveRefuseParams) {
        // The three receive-goods actions here return Observable<Void>. There is no body to read,
        // and success is signalled by completion.
        return api.checkReceiveGoodsReject(waitToReceiveRefuseParams);
    }

    /**
     * 啥啥单详情 - 用户不收
     *
     * @param waitToReceiveUserRefuseParams
     * @return
     */
    public Observable<Void> checkReceiveGoodsUserRefuse(WaitToReceiveUserRefuseParams waitToReceiveUserRefuseParams) {
        // The facade name ends in UserRefuse, but it calls the api method
        // checkReceiveGoodsUserReject.
        return api.checkReceiveGoodsUserReject(waitToReceiveUserRefuseParams);
    }

    /**
     * 啥啥单详情 - 确认收货+
     *
     * @param waitToReceiveConfirmParams
     * @return
     */
    public Observable<Void> confirmReceiveGoodsDelivery(WaitToReceiveConfirmParams waitToReceiveConfirmParams) {
        // The facade confirmReceiveGoodsDelivery calls the api method checkReceiveGoodsConfirm.
        return api.checkReceiveGoodsConfirm(waitToReceiveConfirmParams);
    }

    /**
     * 获取任务信息
     *
     * @param fetchAfterSaleTaskParams
     * @return
     */
    public Observable<AfterSaleTaskModel> fetchAfterSaleTaskInfo(FetchAfterSaleTaskParams fetchAfterSaleTaskParams) {
        // Both task calls return AfterSaleTaskModel, so the result of invokeAfterSaleTask can be
        // handled like a fetched task.
        return api.fetchAfterSaleTaskInfo(fetchAfterSaleTaskParams);
    }

    /**
     * 调用售后任务
     *
     * @param invokeAfterSaleTaskParams
     * @return
     */
    public Observable<AfterSaleTaskModel> invokeAfterSaleTask(InvokeAfterSaleTaskParams invokeAfterSaleTaskParams) {
        // Uses its own InvokeAfterSaleTaskParams rather than the fetch params.
        return api.invokeAfterSaleTask(invokeAfterSaleTaskParams);
    }

    /**
     * 啥啥单详情 -- 处理详情页
     *
     * @param solvingHomeInfoParams
     * @return
     */
    public Observable<SolvingProcessDetailModel> fetchSolvingProcessDetailInfo
    (SolvingHomeInfoParams solvingHomeInfoParams) {
        // The facade fetchSolvingProcessDetailInfo calls the api method fetchSolvingProcessDetail.
        return api.fetchSolvingProcessDetail(solvingHomeInfoParams);
    }

    /**
     * 解决详情
     * 解决方案判断
     *
     * @param fetchIsRefundParams
     * @return
     */
    public Observable<IsRefundModel> fetchIsRefundInfo(
            FetchIsRefundParams fetchIsRefundParams) {
        // Returns IsRefundModel for the given FetchIsRefundParams, which the solving screens use
        // to choose between outcomes.
        return api.fetchIsRefundInfo(fetchIsRefundParams);
    }

    /**
     * 解决详情 —— 退款确认+退款表单
     *
     * @return
     */
    public Observable<SolvingRefundPart1Response> fetchSolvingRefundPart1List(SolvingRefundPart1Params solvingRefundPart1Params) {
        // Only part 1 of the refund flow takes params. The deduction and part-2 reads below take
        // none.
        return api.fetchSolvingRefundPart1List(solvingRefundPart1Params);
    }

    /**
     * 解决详情 —— 退款确认+退款表单
     * 退款确认
     *
     * @return
     */
    public Observable<DeductionResponse> fetchRefundDeductionInfo() {
        // Calls the api method fetchDeductionInfo. It takes no params, so it cannot be scoped to
        // an order from here.
        return api.fetchDeductionInfo();
    }

    /**
     * 解决详情 —— 退款确认+退款表单
     * 退款表单
     *
     * @return
     */
    public Observable<SolvingRefundPart2Response> fetchSolvingRefundPart2Info() {
        // Calls the api method fetchDetailPart2Info, also without params.
        return api.fetchDetailPart2Info();
    }

    /**
     * 解决详情 —— 退款确认+退款表单
     * 退货地址填写
     *
     * @param fetchRefundAddressParams
     * @return
     */
    public Observable<RefundAddressInfo> fetchSolvingRefundAddressInfo(FetchRefundAddressParams fetchRefundAddressParams) {
        // Calls the api method fetchRefundAddressInfo and returns RefundAddressInfo.
        return api.fetchRefundAddressInfo(fetchRefundAddressParams);
    }

    /**
     * 解决详情 —— 退款确认+退款表单
     * 提交选择+退款表单
     *
     * @param submitSolvingRefundParams
     * @return
     */
    public Observable<String> submitSolvingRefund(SubmitSolvingRefundParams submitSolvingRefundParams) {
        // String-typed result, the same as the replace and upgrade submits.
        return api.submitSolvingRefund(submitSolvingRefundParams);
    }

    /**
     * 解决详情 -- 换货确认+换货表单
     *
     * @param fetchSolvingReplaceParams
     * @return
     */
    public Observable<SolvingReplaceDetailInfo> fetchSolvingReplaceInfo(FetchSolvingReplaceParams fetchSolvingReplaceParams) {
        // Returns SolvingReplaceDetailInfo for the replace form.
        return api.fetchSolvingReplaceInfo(fetchSolvingReplaceParams);
    }

    /**
     * 解决详情 -- 换货确认+换货表单
     * 提交按钮
     *
     * @param submitSolvingReplaceParams
     * @return
     */
    public Observable<String> submitSolvingReplaceInfo(SubmitSolvingReplaceParams submitSolvingReplaceParams) {
        // Submit for the replace form. Like the refund submit, it yields a String.
        return api.submitSolvingReplaceInfo(submitSolvingReplaceParams);
    }

    /**
     * 解决详情 -- 换货确认+换货表单
     * 列表
     *
     * @param fetchSolvingReplaceableInfoParams
     * @return
     */
    public Observable<SolvingReplaceableInfo> fetchSolvingReplaceableInfo(FetchSolvingReplaceableInfoParams fetchSolvingReplaceableInfoParams) {
        // Returns SolvingReplaceableInfo, a different type from the ReplaceableProductListWrapper
        // returned by fetchReplaceableProductList.
        return api.fetchSolvingReplaceableInfo(fetchSolvingReplaceableInfoParams);
    }

    /**
     * 解决详情 —— 退款确认+退款表单
     * 换货确认+换货 表单
     * 地址列表
     * 解决详情 -- 上门取货地址信息
     *
     * @param fetchCustomerAddressParams
     * @return
     */
    public Observable<CustomerAddressInfo> fetchCustomerAddressInfo(FetchCustomerAddressParams fetchCustomerAddressParams) {
        // Single customer address lookup. Its Javadoc lists the refund, replace and pickup screens
        // as callers.
        return api.fetchCustomerAddressInfo(fetchCustomerAddressParams);
    }

    /**
     * 解决详情 -- 上门取货地址信息
     * 验证是否支持京东配送服务
     *
     * @param fetchJDDeliveryParams
     * @return
     */
    public Observable<DeliveryStatusModel> fetchJDDeliveryInfo(FetchJDDeliveryParams fetchJDDeliveryParams) {
        // Returns DeliveryStatusModel, the same type as verifyJdDelivery, but takes
        // FetchJDDeliveryParams.
        return api.fetchJDDeliveryInfo(fetchJDDeliveryParams);
    }

    /**
     * 解决详情 -- 上门取货地址信息
     * 验证是否可配
     *
     * @param fetchJDStockParams
     * @return
     */
    public Observable<CheckJDStockInfo> fetchJDStockInfo(FetchJDStockParams fetchJDStockParams) {
        // Returns CheckJDStockInfo, unlike verifyInventoryStatus, which returns
        // InventoryStatusModel.
        return api.fetchJDStockInfo(fetchJDStockParams);
    }

    /**
     * 解决方案-提交-升级处理
     *
     * @param solvingUpgradeParams
     * @return
     */
    public Observable<String> uploadSolvingUpgrade(SolvingUpgradeParams solvingUpgradeParams) {
        // Despite the upload prefix, this sends SolvingUpgradeParams and returns a String, not an
        // image result.
        return api.uploadSolvingUpgrade(solvingUpgradeParams);
    }

    /**
     * 解决详情—升级处理
     * 升级原因
     *
     * @return
     */
    public Observable<SolvingUpgradeReasonListWrapper> fetchSolvingUpgradeReasonList() {
        // Reason list for the solving upgrade. It needs no params.
        return api.fetchSolvingUpgradeReasonList();
    }

    /**
     * 单据类型列表
     *
     * @return
     */
    public Observable<OrderTypeListWrapper> fetchOrderTypeList() {
        // Type list for service orders. It needs no params.
        return api.fetchOrderTypeList();
    }

    /**
     * Undocumented no-argument read of the review type list.
     */
    public Observable<ReviewTypeListWrapper> fetchReviewTypeList() {
        return api.fetchReviewTypeList();
    }


    /**
     * 解决详情—换货处理
     * 主待选商品
     *
     * @return
     */
    public Observable<ReplaceableProductListWrapper> fetchReplaceableProductList(
            FetchReplaceableProductListParams replaceableProductListParams) {
        // Candidate product list for the replace flow, driven by
        // FetchReplaceableProductListParams.
        return api.fetchReplaceableProductList(replaceableProductListParams);
    }


    /**
     * 获取京东升级原因
     *
     * @return
     */
    public Observable<UpgradeJDReasonListWrapper> fetchUpgradeJDReasonList() {
        // No-argument read of the upgrade-to-JD reasons. It is separate from
        // fetchSolvingUpgradeReasonList.
        return api.fetchUpgradeJDReasonList();
    }


    /**
     * 京东升级凭证上传
     */
    public Observable<AfterSaleImageUploadResultModel> uploadImageForUpgradeToJD(UploadImageForUpgradeToJDParams imageForUpgradeToJDParams) {
        // Returns the same upload result model as uploadImage, so one result handler fits both.
        return api.uploadImageForUpgradeToJD(imageForUpgradeToJDParams);
    }

    /**
     * 京东升级提交
     */
    public Observable<Object> submitUpgradeToJD(SubmitUpgradeToJDParams submitUpgradeToJDParams) {
        // Object-typed result. The caller only learns success or failure.
        return api.submitUpgradeToJD(submitUpgradeToJDParams);
    }

    /**
     * 升级提交
     */
    public Observable<Object> submitUpgradeCheckout(SubmitUpgradeCheckoutParams submitUpgradeCheckoutParams) {
        // Object-typed result, the same as submitUpgradeToJD, but with its own params type.
        return api.submitUpgradeCheckout(submitUpgradeCheckoutParams);
    }

    /**
     * 查询
     * 结果类型
     *
     * @return
     */
    public Observable<ResultTypeListWrapper> fetchResultTypeList() {
        // No-argument read of the result type list.
        return api.fetchResultTypeList();
    }

    /**
     * 查询
     * 催单信息集合
     *
     * @return
     */
    public Observable<CustomerMessListWrapper> fetchCustomerMessList() {
        // No-argument read of the customer reminder list.
        return api.fetchCustomerMessList();
    }

    /**
     * 啥啥单详情-啥啥详情-详情询问
     *
     * @return
     */
    public Observable<PendingDetailModel> fetchPendingDetailInfo(FetchPendingDetailParam param) {
        // Returns PendingDetailModel for the given FetchPendingDetailParam.
        return api.fetchPendingDetailInfo(param);
    }

    /**
     * 啥啥单-服务单解决
     *
     * @return
     */
    public Observable<Void> sloveService(FetchAfterSaleRemarkListParams remarkListParams) {
        // The facade sloveService calls the api method solveService. It reuses the remark-list
        // params and returns Observable<Void>.
        return api.solveService(remarkListParams);
    }

    /**
     * 啥啥单—啥啥详情-详情建议
     */
    public Observable<PendingDetailAdviceListWrapper> fetchPendingDetailAdviceList(FetchAfterSaleRemarkListParams remarkListParams) {
        // Reuses FetchAfterSaleRemarkListParams, the same as the remark list and sloveService.
        return api.fetchPendingDetailAdviceList(remarkListParams);
    }

    /**
     * Undocumented submit that reuses AfterSaleRemarkSubmitParams from submitAfterSaleRemark and
     * returns an Object-typed result.
     */
    public Observable<Object> submitPendingDetailAdvice(AfterSaleRemarkSubmitParams remarkSubmitParams) {
        return api.submitPendingDetailAdvice(remarkSubmitParams);
    }

    /**
     * No-argument read of the upgrade state list.
     */
    public Observable<UpgradeStateListWrapper> fetchUpgradeStateList() {
        return api.fetchUpgradeStateList();
    }

    /**
     * Returns UpgradeDetailModel for the given FetchUpgradeDetailParams.
     */
    public Observable<UpgradeDetailModel> fetchUpgradeDetailInfo(FetchUpgradeDetailParams fetchUpgradeDetailParams) {
        return api.fetchUpgradeDetailInfo(fetchUpgradeDetailParams);
    }

    /**
     * Calls the api method fetchSaleServiceOrderList with FetchUpgradeLogParams. The api must
     * therefore declare an overload of that name taking these params and returning
     * UpgradeLogListWrapper.
     */
    public Observable<UpgradeLogListWrapper> fetchUpgradeLogList(FetchUpgradeLogParams fetchUpgradeLogParams) {
        return api.fetchSaleServiceOrderList(fetchUpgradeLogParams);
    }

    /**
     * Returns Observable<Void>: completion means the give-up request succeeded, and no body is
     * available.
     */
    public Observable<Void> giveUpUpgradeService(UpgradeGiveUpParams upgradeGiveUpParams) {
        return api.giveUpUpgradeService(upgradeGiveUpParams);
    }

    /**
     * No-argument read of the overtime order count model.
     */
    public Observable<AfterSaleOverTimeNumModel> fetchOverTimeOrderNum() {
        return api.fetchOverTimeOrderNum();
    }

    public Observable<LargeApplianceRepairDetailInfo> fetchLargeApplianceRepairDetail(
            AfterSaleLargeApplianceRepairDetailParams largeApplianceRepairDetailParams) {

        // Returns LargeApplianceRepairDetailInfo for the given repair-detail params.
        return api.fetchLargeApplianceRepairDetail(largeApplianceRepairDetailParams);
    }

    public Observable<String> submitLargeApplianceRepairDetail(
            LargeApplianceRepairDetailSubmitParams largeApplianceRepairDetailSubmitParams) {

        // Submit for the repair detail form. It yields a String, like the other form submits.
        return api.submitLargeApplianceRepairDetail(largeApplianceRepairDetailSubmitParams);
    }

    public Observable<PlanToCheckOperationTypeInfo> fetchOperationTypeInfo(
            PlanToCheckOperationTypeParams operationTypeParams) {

        // Returns PlanToCheckOperationTypeInfo for the given PlanToCheckOperationTypeParams.
        return api.fetchOperationTypeInfo(operationTypeParams);
    }

    public Observable<PlanToCheckBookTimeInfo> fetchPlanToCheckBookTimeInfo(
            PlanToCheckBookTimeParams planToCheckBookTimeParams) {

        // Returns PlanToCheckBookTimeInfo for the given PlanToCheckBookTimeParams.
        return api.fetchPlanToCheckBookTimeInfo(planToCheckBookTimeParams);
    }

    public Observable<String> submitPhoneNumber(
            SubmitPhoneNumberParams submitPhoneNumberParams) {

        // Sends SubmitPhoneNumberParams unchanged and returns a String result.
        return api.submitPhoneNumber(submitPhoneNumberParams);
    }
}

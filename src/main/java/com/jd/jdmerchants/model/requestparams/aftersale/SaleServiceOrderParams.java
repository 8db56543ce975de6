/*
 * Carries the filters for a paged after-sale order list: service state, a time range, order and
 * service ids, and further fields such as review type, message, solve result, SKU and delivery id,
 * each under a lowercase JSON key. Paging values live in fields inherited from BasePageDataParams,
 * which this class reads and writes directly through its own overrides.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

/**
 * 抓取售后订单列表接口的请求参数实体类
 */
public class SaleServiceOrderParams extends BasePageDataParams{

    /**
     * The Java name is servicesSate, but the key sent is servicestate; the accessors keep the Java
     * spelling.
     */
    @SerializedName("servicestate")
    private String servicesSate;

    @SerializedName("starttime")
    private String startTime;//开始时间

    @SerializedName("endtime")
    private String endTime;//结束时间

    @SerializedName("ordertype")
    private String orderType;

    @SerializedName("orderid")
    private String orderId;

    @SerializedName("serviceid")
    private String serviceId;

    @SerializedName("hope")
    private String hope;

    @SerializedName("reviewtype")
    private String reviewType;

    @SerializedName("message")
    private String message;

    @SerializedName("solveresult")
    private String solveResult;

    @SerializedName("update")
    private String update;

    @SerializedName("skuid")
    private String skuId;

    @SerializedName("deliveryid")
    private String deliveryId;

    /**
     * Leaves every filter null, and the paging fields keep whatever values the superclass gives
     * them.
     */
    public SaleServiceOrderParams() {
    }

    public SaleServiceOrderParams(String servicesSate) {
        super();
        this.servicesSate = servicesSate;
    }

    /**
     * Writes limit and page straight into the inherited fields; for example (20, 1, s) sets limit
     * 20, page 1 and service state s, leaving maxid and minid untouched.
     */
    public SaleServiceOrderParams(int limit, int page, String servicesSate) {
        this.limit = limit;
        this.page = page;
        this.servicesSate = servicesSate;
    }

    /**
     * Each paging override reads or writes the inherited field directly instead of calling the
     * superclass accessor.
     */
    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public String getMaxid() {
        return maxid;
    }

    /**
     * Stores the argument maxId into the inherited field maxid.
     */
    @Override
    public void setMaxid(String maxId) {
        this.maxid = maxId;
    }

    @Override
    public String getMinid() {
        return minid;
    }

    @Override
    public void setMinid(String minid) {
        this.minid = minid;
    }

    public String getServicesSate() {
        return servicesSate;
    }

    public void setServicesSate(String servicesSate) {
        this.servicesSate = servicesSate;
    }

    /**
     * Start and end times are plain Strings passed through unchecked, so their format, and whether
     * start comes before end, are up to the caller.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getHope() {
        return hope;
    }

    public void setHope(String hope) {
        this.hope = hope;
    }

    public String getReviewType() {
        return reviewType;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSolveResult() {
        return solveResult;
    }

    public void setSolveResult(String solveResult) {
        this.solveResult = solveResult;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }
}

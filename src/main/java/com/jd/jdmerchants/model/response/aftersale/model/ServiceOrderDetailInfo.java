/*
 * Holds one after-sale service application's detail parsed from a JSON response, with each field
 * bound to a lowercase key by Gson's @SerializedName. Most String fields start as "", so an absent
 * key reads back as "" when Gson builds the object through its no-arg constructor. Fields without
 * an initializer, such as canDial, memoRank and the lists, stay null instead. getReturnInfo
 * regroups the flat quick-return fields into a ReturnInfoModel, and nested models carry the
 * service product snapshots and the small images. getPhone returns the stored phone only after
 * passing it through EncryptUtils, and no call order is required.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.utils.EncryptUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后服务申请单详情
 *
 */
public class ServiceOrderDetailInfo extends BaseModel {

    /**
     * String to compare with getCanDial(). Write DIAL_ENABLE.equals(getCanDial()), because canDial
     * has no default and is null when the response lacks candial.
     */
    public static final String DIAL_ENABLE = "1";//可以拨号

    @SerializedName("producturl")
    private String productUrl = "";//商品地址

    @SerializedName("productimgurl")
    private String productImgUrl = "";//商品图片地址

    @SerializedName("hope")
    private String hope = "";//客户期望

    /**
     * The JSON key is question, not desc. The annotation fixes the key, so the field name plays no
     * part in parsing, and getDesc/setDesc read and write this value.
     */
    @SerializedName("question")
    private String desc = "";//问题描述

    @SerializedName("orderlabel")
    private String orderLabel = "";// 申请单标签 该状态供前端判断当前申请单类型，如果为拆并单,该字段为1,其他为0

    @SerializedName("directmanufacture")
    private String isFactorySend = "";//是否厂商直送

    @SerializedName("receivetime")
    private String receiveTime = "";//收货时间

    @SerializedName("ordertime")
    private String orderTime = "";//下单时间

    @SerializedName("receiveinterval")
    private String receiveInterval = "";//到货时长

    /**
     * orderno and originid are two separate keys: getOrderId returns this one and getOriginOrderId
     * the other, and neither is derived from the other.
     */
    @SerializedName("orderno")
    private String orderId = "";//订单号

    @SerializedName("originid")
    private String originOrderId = "";//原单号

    /**
     * The key is spelled invoincetypename, and the three fields below use the same invoince
     * prefix. A response key spelled any other way does not bind to these fields.
     */
    @SerializedName("invoincetypename")
    private String invoiceTypeName = "";//付款方式

    @SerializedName("invoinceno")
    private String invoiceNo = "";//发票号

    @SerializedName("invoincetime")
    private String invoiceTime = "";//开票时间

    @SerializedName("invoinceinterval")
    private String invoiceInterval = "";//开票时长

    @SerializedName("price")
    private String price = "";//价格

    @SerializedName("payment")
    private String payment = "";//已付款金额

    @SerializedName("name")
    private String name = "";//客户名字

    /**
     * No initializer, so unlike most fields here it is null, not "", when candial is missing.
     */
    @SerializedName("candial")
    private String canDial;//联系客户是否可拨号 1：可外拨 0：不可外拨

    @SerializedName("enjoyvalue")
    private String enjoyValue;//享受的价格保护金额

    /**
     * Kept exactly as the response or setPhone supplied it; only getPhone transforms it on the way
     * out.
     */
    @SerializedName("phone")
    private String phone = "";//客户手机号

    @SerializedName("accountname")
    private String account = "";//客户京东账号

    @SerializedName("accounttype")
    private String accountLevel = "";//客户京东级别

    @SerializedName("plugflag")
    private String isPlusMember = "";//是否是plus会员 -1:非plus会员 1:plus会员

    /**
     * This flag is not copied into the ReturnInfoModel that getReturnInfo builds, so it is read
     * only through getHasReturnInfo.
     */
    @SerializedName("isreturn")
    private String hasReturnInfo = ""; //是否展示快速办理退货入口 1:展示 0:不展示

    @SerializedName("returntitle")
    private String returnDesc = ""; //快速办理退货入口描述

    @SerializedName("returndetailurl")
    private String returnInfoUrl = ""; //快速办理退货入口url

    @SerializedName("returnstarttime")
    private String returnStartTime = ""; //快速办理退货入口开始时间

    @SerializedName("returnendtime")
    private String returnEndTime = "";  //快速办理退货入口结束时间

    /**
     * Key returntimes. getReturnInfo copies this value into ReturnInfoModel.returnUnusedCount,
     * whose own JSON key is returnunusedtimes.
     */
    @SerializedName("returntimes")
    private String returnCount = ""; //快速办理退货入口总次数

    @SerializedName("returnexpired")
    private String isReturnExpire = ""; //是否过期 1：过期 0未过期


    /**
     * Declared with no default, so it is null when returnusedtimes is absent, and getReturnInfo
     * does not copy it.
     */
    @SerializedName("returnusedtimes")
    private String returnUsedTimes; // 售后申请单使用次数

    public String getReturnUsedTimes() {
        return returnUsedTimes;
    }

    public void setReturnUsedTimes(String returnUsedTimes) {
        this.returnUsedTimes = returnUsedTimes;
    }

    /**
     * Goes with productInfoModelList, but the two are parsed independently, so the list can be
     * null even when this flag is set.
     */
    @SerializedName("isserviceprd")
    private String hasProductInfo = "";//是否展示服务商品快照

    @SerializedName("serviceprdlist")
    private List<ProductInfoModel> productInfoModelList;//服务商品快照数据

    @SerializedName("imgsmalllist")
    private List<SmallImageInfo> imgSmallUrlList;//小图地址

    /**
     * Declared as ArrayList rather than List. The getter and setter expose the field itself, so
     * changes a caller makes to the returned list show up in this object.
     */
    @SerializedName("imglargelist")
    private ArrayList<String> imgLargeUrlList;//大图地址

    /**
     * Null when mrank is absent, which is a case separate from the -1 value.
     */
    @SerializedName("mrank")
    private String memoRank;//商家备注等级 1(最好),2,3,4,5(最差),-1(未备注)

    /**
     * Builds a new ReturnInfoModel on each call from six flat quick-return fields, so editing the
     * result leaves this object unchanged, and two calls return distinct objects. returnCount goes
     * into returnUnusedCount, while returnUsedTimes and hasReturnInfo are not copied. Example:
     * with isReturnExpire "1" and returnCount "3", the result's getIsReturnExpire() is "1" and its
     * getReturnUnusedCount() is "3".
     */
    public ReturnInfoModel getReturnInfo() {
        ReturnInfoModel returnInfoModel = new ReturnInfoModel();
        returnInfoModel.setIsReturnExpire(isReturnExpire);
        returnInfoModel.setReturnDesc(returnDesc);
        returnInfoModel.setReturnEndTime(returnEndTime);
        returnInfoModel.setReturnStartTime(returnStartTime);
        returnInfoModel.setReturnInfoUrl(returnInfoUrl);
        returnInfoModel.setReturnUnusedCount(returnCount);
        return returnInfoModel;
    }


    public String getCanDial() {
        return canDial;
    }

    public String getMemoRank() {
        return memoRank;
    }

    /**
     * Snapshot of one service product, parsed from each element of serviceprdlist. Its fields use
     * their own serviceprd keys, so its productUrl does not collide with the outer class's
     * producturl field of the same Java name.
     */
    public static class ProductInfoModel extends ProductItem {
        //服务商品单号
        @SerializedName("serviceprdno")
        private String productId = "";

        //服务商品名称
        @SerializedName("serviceprdsku")
        private String productName = "";

        //服务商品地址
        @SerializedName("serviceprdurl")
        private String productUrl = "";

        //是否有时间
        @SerializedName("isserviceprddata")
        private String hasDate = "";

        //开始时间
        @SerializedName("serviceprdstarttime")
        private String startTime = "";

        //结束时间
        @SerializedName("serviceprdendtime")
        private String endTime = "";

        //使用次数(0:无次数限制)
        @SerializedName("serviceprdtimes")
        private String servicePrdTimes = "";

        //是否过期(1:过期,0:未过期)
        @SerializedName("serviceprdexpired")
        private String isExpired = "";

        //售后服务使用次数
        @SerializedName("serviceprdusedtimes")
        private String serviceHasUsedTimes;

        /**
         * serviceHasUsedTimes has no default, so this returns null when serviceprdusedtimes is
         * absent. The other fields of this class default to "".
         */
        public String getServiceHasUsedTimes() {
            return serviceHasUsedTimes;
        }

        public void setServiceHasUsedTimes(String serviceHasUsedTimes) {
            this.serviceHasUsedTimes = serviceHasUsedTimes;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public String getHasDate() {
            return hasDate;
        }

        /**
         * Unlike the other getters, this returns startTime passed through formatDate rather than
         * the raw field. setStartTime stores the raw value, so a set followed by a get can return
         * a different string.
         */
        public String getStartTime() {
            return formatDate(startTime);
        }

        /**
         * Same as getStartTime: endTime goes through formatDate, while the stored value stays raw.
         */
        public String getEndTime() {
            return formatDate(endTime);
        }

        public String getServicePrdTimes() {
            return servicePrdTimes;
        }

        public String getIsExpired() {
            return isExpired;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
        }

        public void setHasDate(String hasDate) {
            this.hasDate = hasDate;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setServicePrdTimes(String servicePrdTimes) {
            this.servicePrdTimes = servicePrdTimes;
        }

        public void setIsExpired(String isExpired) {
            this.isExpired = isExpired;
        }
    }

    public String getEnjoyValue() {
        return enjoyValue;
    }

    public void setEnjoyValue(String enjoyValue) {
        this.enjoyValue = enjoyValue;
    }

    /**
     * Quick-return data in its own object, filled by the outer getReturnInfo through these
     * setters. Its annotations also let Gson parse it directly, and those keys match the outer
     * class's, except returnunusedtimes, which the outer class reads as returntimes.
     */
    public static class ReturnInfoModel extends ProductItem {
        @SerializedName("returntitle")
        private String returnDesc = ""; //快速办理退货入口描述

        @SerializedName("returndetailurl")
        private String returnInfoUrl = ""; //快速办理退货入口url

        @SerializedName("returnstarttime")
        private String returnStartTime = ""; //快速办理退货入口开始时间

        @SerializedName("returnendtime")
        private String returnEndTime = "";  //快速办理退货入口结束时间

        @SerializedName("returnunusedtimes")
        private String returnUnusedCount = ""; //未使用退换货次数

        @SerializedName("returnexpired")
        private String isReturnExpire = ""; //是否过期 1：过期 0未过期

        public String getReturnDesc() {
            return returnDesc;
        }

        public String getReturnInfoUrl() {
            return returnInfoUrl;
        }

        public String getReturnStartTime() {
            return returnStartTime;
        }

        public String getReturnEndTime() {
            return returnEndTime;
        }

        public String getReturnUnusedCount() {
            return returnUnusedCount;
        }

        public String getIsReturnExpire() {
            return isReturnExpire;
        }

        public void setReturnDesc(String returnDesc) {
            this.returnDesc = returnDesc;
        }

        public void setReturnInfoUrl(String returnInfoUrl) {
            this.returnInfoUrl = returnInfoUrl;
        }

        public void setReturnStartTime(String returnStartTime) {
            this.returnStartTime = returnStartTime;
        }

        public void setReturnEndTime(String returnEndTime) {
            this.returnEndTime = returnEndTime;
        }

        public void setReturnUnusedCount(String returnUnusedCount) {
            this.returnUnusedCount = returnUnusedCount;
        }

        public void setIsReturnExpire(String isReturnExpire) {
            this.isReturnExpire = isReturnExpire;
        }
    }

    public static class SmallImageInfo extends BaseModel {
        private boolean isAddBtn = false;


        /**
         * The no-arg constructor lets Gson run the field initializers, so a missing imgurl or
         * imgdel reads back as "".
         */
        public SmallImageInfo() {
        }

        /**
         * Builds an entry by hand and leaves isAddBtn false. The arguments are stored as given, so
         * a null argument replaces the "" default.
         */
        public SmallImageInfo(String imgUrl, String canDel) {
            this.imgUrl = imgUrl;
            this.canDel = canDel;
        }

        @SerializedName("imgurl")
        private String imgUrl = "";

        @SerializedName("imgdel")
        private String canDel = "";

        public String getImgUrl() {
            return imgUrl;
        }

        public String getCanDel() {
            return canDel;
        }

        public boolean isAddBtn() {
            return isAddBtn;
        }

        public void setAddBtn(boolean addBtn) {
            isAddBtn = addBtn;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setCanDel(String canDel) {
            this.canDel = canDel;
        }

        @Override
        public String toString() {
            return "SmallImageInfo{" +
                    "isAddBtn=" + isAddBtn +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", canDel='" + canDel + '\'' +
                    '}';
        }
    }

    /**
     * Empty subclass of BaseModel that gives ProductInfoModel and ReturnInfoModel a common
     * supertype; it adds no fields or methods.
     */
    public static class ProductItem extends BaseModel {
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getHope() {
        return hope;
    }

    public String getDesc() {
        return desc;
    }

    public String getOrderLabel() {
        return orderLabel;
    }

    public String getIsFactorySend() {
        return isFactorySend;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getReceiveInterval() {
        return receiveInterval;
    }

    public String getInvoiceInterval() {
        return invoiceInterval;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginOrderId() {
        return originOrderId;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public String getPrice() {
        return price;
    }

    public String getPayment() {
        return payment;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored phone passed through EncryptUtils.decryptToString, not the raw field.
     * Every other getter in this class returns its field unchanged, except getReturnInfo and
     * ProductInfoModel's two date getters.
     */
    public String getPhone() {
        return EncryptUtils.decryptToString(phone);
    }

    public String getAccount() {
        return account;
    }

    public String getAccountLevel() {
        return accountLevel;
    }

    public String getIsPlusMember() {
        return isPlusMember;
    }

    public String getHasReturnInfo() {
        return hasReturnInfo;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public String getReturnInfoUrl() {
        return returnInfoUrl;
    }

    public String getReturnStartTime() {
        return returnStartTime;
    }

    public String getReturnEndTime() {
        return returnEndTime;
    }

    public String getReturnCount() {
        return returnCount;
    }

    public String getIsReturnExpire() {
        return isReturnExpire;
    }

    public String getHasProductInfo() {
        return hasProductInfo;
    }

    /**
     * Null when serviceprdlist is absent, so check before iterating. An empty JSON array gives an
     * empty list.
     */
    public List<ProductInfoModel> getProductInfoModelList() {
        return productInfoModelList;
    }

    public List<SmallImageInfo> getImgSmallUrlList() {
        return imgSmallUrlList;
    }

    public ArrayList<String> getImgLargeUrlList() {
        return imgLargeUrlList;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public void setHope(String hope) {
        this.hope = hope;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setOrderLabel(String orderLabel) {
        this.orderLabel = orderLabel;
    }

    public void setIsFactorySend(String isFactorySend) {
        this.isFactorySend = isFactorySend;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setReceiveInterval(String receiveInterval) {
        this.receiveInterval = receiveInterval;
    }

    public void setInvoiceInterval(String invoiceInterval) {
        this.invoiceInterval = invoiceInterval;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOriginOrderId(String originOrderId) {
        this.originOrderId = originOrderId;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the argument as given, with no EncryptUtils call; the transform happens only in
     * getPhone.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountLevel(String accountLevel) {
        this.accountLevel = accountLevel;
    }

    public void setIsPlusMember(String isPlusMember) {
        this.isPlusMember = isPlusMember;
    }

    public void setHasReturnInfo(String hasReturnInfo) {
        this.hasReturnInfo = hasReturnInfo;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    public void setReturnInfoUrl(String returnInfoUrl) {
        this.returnInfoUrl = returnInfoUrl;
    }

    public void setReturnStartTime(String returnStartTime) {
        this.returnStartTime = returnStartTime;
    }

    public void setReturnEndTime(String returnEndTime) {
        this.returnEndTime = returnEndTime;
    }

    /**
     * Changes what getReturnInfo copies into returnUnusedCount from then on. ReturnInfoModel
     * objects built before this call keep the old value.
     */
    public void setReturnCount(String returnCount) {
        this.returnCount = returnCount;
    }

    public void setIsReturnExpire(String isReturnExpire) {
        this.isReturnExpire = isReturnExpire;
    }

    public void setHasProductInfo(String hasProductInfo) {
        this.hasProductInfo = hasProductInfo;
    }

    public void setProductInfoModelList(List<ProductInfoModel> productInfoModelList) {
        this.productInfoModelList = productInfoModelList;
    }

    public void setImgSmallUrlList(List<SmallImageInfo> imgSmallUrlList) {
        this.imgSmallUrlList = imgSmallUrlList;
    }

    public void setImgLargeUrlList(ArrayList<String> imgLargeUrlList) {
        this.imgLargeUrlList = imgLargeUrlList;
    }


}

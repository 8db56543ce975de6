/*
 * Holds one after-sale record as Gson fills it from JSON. It carries order, invoice, buyer,
 * account and return fields as strings, plus lists of service products, small image entries and
 * large image URLs. Each @SerializedName ties a field to a server key that often differs from the
 * Java name, so renaming a field is harmless but changing an annotation breaks parsing. The six
 * return fields sit flat on this class, and getReturnInfo copies them into a separate
 * ReturnInfoModel. The nested ProductInfoModel and ReturnInfoModel both extend the empty
 * ProductItem, so either can be handled through that one type.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The no-argument constructor is implicit, so the empty-string initializers run when Gson builds
 * an instance, and a key absent from the JSON reads back as "" rather than null. Every getter
 * returns the stored value unchanged, and every setter replaces it without checks.
 */
public class AfterSaleAccountInfoModel extends BaseModel {

    /**
     * The URLs are stored as received; no URL checking happens here.
     */
    @SerializedName("productimgurl")
    private String productImgUrl = "";
    @SerializedName("producturl")
    private String productUrl = "";
    @SerializedName("hope")
    private String hope = "";
    /**
     * The server key question lands in desc, so the getter and setter are named after desc, not
     * after the JSON key.
     */
    @SerializedName("question")
    private String desc = "";
    @SerializedName("orderlabel")
    private String orderLable = "";
    /**
     * Key directmanufacture maps to isFactorySend. Despite the is prefix it is a String, so
     * callers compare its text rather than test it as a boolean.
     */
    @SerializedName("directmanufacture")
    private String isFactorySend = "";
    /**
     * receivetime, ordertime and the two interval fields are kept as the server's strings. No date
     * parsing or formatting happens in this class, unlike the date getters of
     * AfterSaleReturnModel.
     */
    @SerializedName("receivetime")
    private String receiveTime = "";
    @SerializedName("ordertime")
    private String orderTime = "";
    @SerializedName("receiveinterval")
    private String receiveInterval = "";
    /**
     * The four invoice keys are spelled invoince on the wire, and the annotations must keep that
     * exact spelling or these fields stay empty.
     */
    @SerializedName("invoinceinterval")
    private String invoiceInterval = "";
    /**
     * orderno fills orderId and originid fills originOrderId, so the two order numbers come from
     * different keys.
     */
    @SerializedName("orderno")
    private String orderId = "";
    @SerializedName("originid")
    private String originOrderId = "";
    @SerializedName("invoincetypename")
    private String invoiceTypeName = "";
    @SerializedName("invoinceno")
    private String invoiceNo = "";
    @SerializedName("invoincetime")
    private String invoiceTime = "";
    /**
     * price and payment are text, so any arithmetic needs parsing by the caller; an absent key
     * gives "", which does not parse as a number.
     */
    @SerializedName("price")
    private String price = "";
    @SerializedName("payment")
    private String payment = "";
    @SerializedName("name")
    private String name = "";
    @SerializedName("phone")
    private String phone = "";
    /**
     * accountname and accounttype map to account and accountLevel; the level stays as the text
     * received.
     */
    @SerializedName("accountname")
    private String account = "";
    @SerializedName("accounttype")
    private String accountLevel = "";
    /**
     * plugflag maps to isPlusMember, another String flag with no conversion to boolean in this
     * class.
     */
    @SerializedName("plugflag")
    private String isPlusMember = "";
    /**
     * hasReturnInfo arrives alongside the six return fields below, but nothing here checks it
     * before getReturnInfo copies them.
     */
    @SerializedName("isreturn")
    private String hasReturnInfo = "";
    /**
     * These six return keys are the same ones ReturnInfoModel declares, and getReturnInfo copies
     * them one by one. A new return field must be added here, in ReturnInfoModel and in that
     * method.
     */
    @SerializedName("returntitle")
    private String returnDesc = "";
    @SerializedName("returndetailurl")
    private String returnInfoUrl = "";
    @SerializedName("returnstarttime")
    private String returnStartTime = "";
    @SerializedName("returnendtime")
    private String returnEndTime = "";
    @SerializedName("returnunusedtimes")
    private String returnUnusedCount = "";
    @SerializedName("returnexpired")
    private String isReturnExpire = "";
    /**
     * hasProductInfo (key isserviceprd) is stored apart from productInfoModelList and is not
     * checked against it here.
     */
    @SerializedName("isserviceprd")
    private String hasProductInfo = "";

    /**
     * The three lists have no initializer, so each is null when its key is missing, and callers
     * must check for null before iterating.
     */
    @SerializedName("serviceprdlist")
    private List<ProductInfoModel> productInfoModelList;
    @SerializedName("imgsmalllist")
    private List<SmallImageInfo> imgSmallUrlList;
    /**
     * It is declared as ArrayList rather than List, so its getter and setter expose the concrete
     * type.
     */
    @SerializedName("imglargelist")
    private ArrayList<String> imgLargeUrlList;

    /**
     * This is the empty common parent of ProductInfoModel and ReturnInfoModel. It adds nothing to
     * BaseModel, but it lets both be stored or passed as ProductItem.
     */
    public static class ProductItem extends BaseModel{

    }


    /**
     * Holds one entry of serviceprdlist: id, name, URL, a date flag, a start and end time, an
     * unused count and an expiry flag, all kept as strings.
     */
    public static class ProductInfoModel extends ProductItem {
        @SerializedName("serviceprdno")
        private String productId = "";
        /**
         * Key serviceprdsku fills productName, while serviceprdno fills productId.
         */
        @SerializedName("serviceprdsku")
        private String productName = "";
        @SerializedName("serviceprdurl")
        private String productUrl = "";
        /**
         * hasDate is a String flag from isserviceprddata, and startTime and endTime are raw
         * strings, not parsed dates.
         */
        @SerializedName("isserviceprddata")
        private String hasDate = "";
        @SerializedName("serviceprdstarttime")
        private String startTime = "";
        @SerializedName("serviceprdendtime")
        private String endTime = "";
        @SerializedName("serviceprdunusedtimes")
        private String unusedCount = "";
        @SerializedName("serviceprdexpired")
        private String isExpired = "";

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

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getUnusedCount() {
            return unusedCount;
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

        public void setUnusedCount(String unusedCount) {
            this.unusedCount = unusedCount;
        }

        public void setIsExpired(String isExpired) {
            this.isExpired = isExpired;
        }
    }

    /**
     * Holds one entry of imgsmalllist: its URL, a delete marker, and the isAddBtn marker, which
     * has no server key.
     */
    public static class SmallImageInfo extends BaseModel {
        private boolean isAddBtn = false;
        @SerializedName("imgurl")
        private String imaUrl = "";
        /**
         * canDel is kept as the server's string and is not converted to a boolean.
         */
        @SerializedName("imgdel")
        private String canDel = "";

        /**
         * Declaring the two-argument constructor removes the implicit default one. This explicit
         * no-arg constructor keeps plain construction working, and with it Gson keeps the field
         * initializers.
         */
        public SmallImageInfo() {
        }

        /**
         * Leaves isAddBtn at false. Pass the URL first and the delete marker second; both are
         * Strings, so a swap still compiles.
         */
        public SmallImageInfo(String imaUrl, String canDel) {
            this.imaUrl = imaUrl;
            this.canDel = canDel;
        }

        public String getImaUrl() {
            return imaUrl;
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

        public void setImaUrl(String imaUrl) {
            this.imaUrl = imaUrl;
        }

        public void setCanDel(String canDel) {
            this.canDel = canDel;
        }

        @Override
        public String toString() {
            // Prints all three fields. With the defaults it yields SmallImageInfo{isAddBtn=false,
            // imaUrl='', canDel=''}.
            return "SmallImageInfo{" +
                    "isAddBtn=" + isAddBtn +
                    ", imaUrl='" + imaUrl + '\'' +
                    ", canDel='" + canDel + '\'' +
                    '}';
        }
    }

    public static class ReturnInfoModel extends ProductItem {
        @SerializedName("returntitle")
        private String returnDesc = "";
        @SerializedName("returndetailurl")
        private String returnInfoUrl = "";
        @SerializedName("returnstarttime")
        private String returnStartTime = "";
        @SerializedName("returnendtime")
        private String returnEndTime = "";
        @SerializedName("returnunusedtimes")
        private String returnUnusedCount = "";
        @SerializedName("returnexpired")
        private String isReturnExpire = "";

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

    /**
     * Builds a fresh ReturnInfoModel on every call and copies the six return fields into it. Edits
     * to the result do not reach this model, and later setter calls here are not reflected in
     * results already returned. The String values themselves are shared references, which is
     * harmless because String is immutable. hasReturnInfo is not copied.
     */
    public ReturnInfoModel getReturnInfo() {
        ReturnInfoModel returnInfoModel = new ReturnInfoModel();
        returnInfoModel.setIsReturnExpire(isReturnExpire);
        returnInfoModel.setReturnDesc(returnDesc);
        returnInfoModel.setReturnEndTime(returnEndTime);
        returnInfoModel.setReturnStartTime(returnStartTime);
        returnInfoModel.setReturnInfoUrl(returnInfoUrl);
        returnInfoModel.setReturnUnusedCount(returnUnusedCount);
        return returnInfoModel;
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

    public String getOrderLable() {
        return orderLable;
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

    public String getPhone() {
        return phone;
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

    public String getReturnUnusedCount() {
        return returnUnusedCount;
    }

    public String getIsReturnExpire() {
        return isReturnExpire;
    }

    public String getHasProductInfo() {
        return hasProductInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result change this
     * model. It is null when serviceprdlist was absent.
     */
    public List<ProductInfoModel> getProductInfoModelList() {
        return productInfoModelList;
    }

    /**
     * Returns the same list reference that is stored; null when imgsmalllist was absent.
     */
    public List<SmallImageInfo> getImgSmallUrlList() {
        return imgSmallUrlList;
    }

    /**
     * Returns the stored ArrayList itself; null when imglargelist was absent.
     */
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

    public void setOrderLable(String orderLable) {
        this.orderLable = orderLable;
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

    public void setReturnUnusedCount(String returnUnusedCount) {
        this.returnUnusedCount = returnUnusedCount;
    }

    public void setIsReturnExpire(String isReturnExpire) {
        this.isReturnExpire = isReturnExpire;
    }

    public void setHasProductInfo(String hasProductInfo) {
        this.hasProductInfo = hasProductInfo;
    }

    /**
     * Replaces the list reference. Null is accepted, and the getter will then return null.
     */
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

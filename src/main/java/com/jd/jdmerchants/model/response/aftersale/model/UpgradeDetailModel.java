/*
 * Read-only detail of an upgrade application, filled from lowercase JSON keys. It holds the ids,
 * the item, source, reason, stage and state, remarks, the customer's contact, and the vendordesc,
 * jdmess and customerdesc texts. Pictures arrive as four comma separated strings: a normal and a
 * large version for the vendor's side and for the customer's side. The nested
 * UpgradeDetailImgModel has setters, unlike the outer class, so a single picture can be put
 * together from an address and its large counterpart.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;

/**
 * Detail of an upgrade application; the picture fields hold comma separated image urls.
 */
public class UpgradeDetailModel extends BaseModel {

    @SerializedName("serviceid")
    private String serviceId = "";

    @SerializedName("applicationid")
    private String applicationId = "";

    @SerializedName("orderid")
    private String orderId = "";

    @SerializedName("skuid")
    private String skuId = "";

    @SerializedName("skuname")
    private String skuName = "";

    @SerializedName("source")
    private String source = "";

    @SerializedName("reason")
    private String reason = "";

    /**
     * Stage and state are separate fields and are not derived from each other.
     */
    @SerializedName("stage")
    private String stage = "";

    @SerializedName("state")
    private String state = "";

    @SerializedName("jdremarke")
    private String jdremarke = "";

    @SerializedName("blame")
    private String blame = "";

    @SerializedName("customername")
    private String customerName = "";

    /**
     * The phone is text, so its format is kept exactly as sent.
     */
    @SerializedName("customerphone")
    private String customerPhone = "";

    @SerializedName("customeraccount")
    private String customerAccount = "";

    @SerializedName("vendordesc")
    private String vendorDesc = "";

    @SerializedName("jdmess")
    private String jdMess = "";

    @SerializedName("customerdesc")
    private String customerDesc = "";

    /**
     * A comma separated list; for example "a.jpg,b.jpg" split on commas gives two pictures.
     * Nothing here checks that this list and bigPicAddress have the same number of entries.
     */
    @SerializedName("picaddress")
    private String picAddress = "";

    /**
     * Customer pictures are kept apart from the vendor's, with their own large versions in
     * customerBigPicAddress.
     */
    @SerializedName("customerpicaddress")
    private String customerPicAddress = "";

    @SerializedName("bigpicaddress")
    private String bigPicAddress = "";

    @SerializedName("customerbigpicaddress")
    private String customerBigPicAddress = "";

    /**
     * One picture of the detail, built on the client from the comma separated addresses.
     */
    public static class UpgradeDetailImgModel extends BaseModel {
        /**
         * Both fields start null, not empty, until their setters run.
         */
        private String imgAddress;
        private String bigImgPicAddress;

        public String getImgAddress() {
            return imgAddress;
        }

        public void setImgAddress(String imgAddress) {
            this.imgAddress = imgAddress;
        }

        public String getBigImgPicAddress() {
            return bigImgPicAddress;
        }

        public void setBigImgPicAddress(String bigImgPicAddress) {
            this.bigImgPicAddress = bigImgPicAddress;
        }
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSource() {
        return source;
    }

    public String getReason() {
        return reason;
    }

    public String getStage() {
        return stage;
    }

    public String getState() {
        return state;
    }

    public String getJdremarke() {
        return jdremarke;
    }

    public String getBlame() {
        return blame;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getCustomerAccount() {
        return customerAccount;
    }

    public String getVendorDesc() {
        return vendorDesc;
    }

    public String getJdMess() {
        return jdMess;
    }

    public String getCustomerDesc() {
        return customerDesc;
    }

    public String getPicAddress() {
        return picAddress;
    }

    public String getCustomerPicAddress() {
        return customerPicAddress;
    }

    public String getBigPicAddress() {
        return bigPicAddress;
    }

    public String getCustomerBigPicAddress() {
        return customerBigPicAddress;
    }
}

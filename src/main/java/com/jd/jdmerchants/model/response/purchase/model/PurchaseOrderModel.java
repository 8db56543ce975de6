/*
 * Holds one order record parsed by Gson from keys such as poid, poprice, odertime and recphone.
 * Most getters return the stored string unchanged. getOrderTime and getRecPhone transform the
 * stored value on every call instead, so the fields keep the raw server text.
 */
package com.jd.jdmerchants.model.response.purchase.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.jdmerchants.utils.EncryptUtils;

public class PurchaseOrderModel extends BaseModel {

    public static final int AVAILABLE = 0;
    public static final int NOAVAILABLE = 1;

    @SerializedName("poid")
    private String poId;
    @SerializedName("poprice")
    private String poPrice;
    @SerializedName("odertime")
    private String orderTime;
    @SerializedName("odercityid")
    private String oderCityId;
    @SerializedName("odercity")
    private String oderCity;
    @SerializedName("typenum")
    private String typeNum;
    @SerializedName("period")
    private String period;
    @SerializedName("receiver")
    private String receiver;
    @SerializedName("recphone")
    private String recPhone;
    @SerializedName("recaddress")
    private String recAddress;
    /**
     * A missing potype key leaves the int default 0.
     */
    @SerializedName("potype")
    private int poType;


    public String getPoId() {
        return poId;
    }

    public String getPoPrice() {
        return poPrice;
    }

    /**
     * Runs the raw odertime value through the inherited formatDate each time it is read. The
     * unformatted text is never returned.
     */
    public String getOrderTime() {
        return formatDate(orderTime);
    }

    public String getOderCityId() {
        return oderCityId;
    }

    public String getOrderCity() {
        return oderCity;
    }

    public String getTypeNum() {
        return typeNum;
    }

    public String getPeriod() {
        return period;
    }

    public String getReceiver() {
        return receiver;
    }

    /**
     * Passes recphone through EncryptUtils.decryptToString on each call. The field itself keeps
     * the value exactly as received.
     */
    public String getRecPhone() {
        return EncryptUtils.decryptToString(recPhone);
    }

    public String getRecAddress() {
        return recAddress;
    }

    public int getPoType() {
        return poType;
    }

}

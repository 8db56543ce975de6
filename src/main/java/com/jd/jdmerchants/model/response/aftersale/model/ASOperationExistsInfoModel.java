/*
 * Holds the after-sale operation data a screen shows, parsed by Gson from a response whose
 * lower-case keys the @SerializedName annotations map onto camel-case fields. Nested static
 * classes model the list entries: pick-up dates with their times, service addresses, cancel
 * reasons, customer addresses with a level, and commodities. Integer flags arrive as numbers and
 * are exposed as booleans that are true only for 1, so an absent flag reads as false. Two getters
 * derive values: one picks a customer address by its level, and one joins the first pick time into
 * a display string. The phone getter decrypts the stored value before returning it.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.BaseModel;
import com.jd.framework.utils.CollectionUtil;
import com.jd.jdmerchants.utils.EncryptUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * AS 操作时界面展示所需的数据
 */
public class ASOperationExistsInfoModel extends BaseModel {
    @SerializedName("eleserviceitemlist")
    private List<ElseServiceItem> defaultSelectedElseServiceItemList;
    @SerializedName("eleserviceitemtypeid")
    private String defaultElseServiceItemTypeId;
    @SerializedName("booktimes")
    private List<DefaultReservedTerm> mDefaultSelectedReservedItemList;
    @SerializedName("serviceid")
    private String serviceId;
    @SerializedName("useraccount")
    private String userAccount;
    @SerializedName("addresslist")
    ArrayList<CustomerAddress> defaultSelectedCustomerAddressList;

    @SerializedName("seraddresslist")
    ArrayList<ServiceAddress> serviceAddressList;

    @SerializedName("picklist")
    ArrayList<PickUpDate> pickDateList;

    @SerializedName("cancelreasonlist")
    ArrayList<CancelReason> cancelReasonList;

    @SerializedName("commoditylist")
    ArrayList<Commodity> commodityList;

    @SerializedName("addressdetail")
    private String addressDetail;

    private String applyname;
    private String applyprd;
    /**
     * Flag fields are ints so Gson can fill them from numeric JSON. When the key is absent the
     * field keeps its default 0, which the boolean getters read as false.
     */
    @SerializedName("invoice")
    private int isNeedInvoice;
    @SerializedName("ispackage")
    private int isNeedPackage;
    @SerializedName("ischeckreport")
    private int isNeedCheckReport;
    private String invoicetype;
    @SerializedName("invoicenum")
    private String invoiceNum;
    private String name;
    /**
     * Kept in the form it was received; callers only see it through getPhone, which decrypts it.
     */
    private String phone;
    private String memo;

    /**
     * This "picktimes" key holds flat PickTime entries of day, date and time strings. The
     * "picktimes" list inside PickUpDate is different and holds PickUpTime entries. Only the first
     * entry here feeds getDefaultDateAndTime.
     */
    @SerializedName("picktimes")
    private List<PickTime> pickTimeList;
    @SerializedName("pickerror")
    private String pickError;

    @SerializedName("pickdesclist")
    private List<String> pickDescList;

    @SerializedName("giftlist")
    ArrayList<Commodity> giftList;
    public ArrayList<Commodity> getGiftList() {
        return giftList;
    }

    public String getIsExactPick() {
        return isExactPick;
    }

    @SerializedName("isexactpick")
    private String isExactPick;

    @SerializedName("showpickfreight")
    private int showpickfreight;
    @SerializedName("isfree")
    private int isfree;

    /**
     * Flat pick-up slot of three strings; getDefaultDateAndTime joins them in the order day, date,
     * time.
     */
    public static class PickTime{
        private String pickday;

        public PickTime(String pickday, String picktime, String pickdate) {
            this.pickday = pickday;
            this.picktime = picktime;
            this.pickdate = pickdate;
        }

        private String picktime;
        private String pickdate;

        public String getPickday() {
            return pickday;
        }

        public String getPicktime() {
            return picktime;
        }

        public String getPickdate() {
            return pickdate;
        }
    }

    /**
     * One selectable date from "picklist". Here the "picktime" key carries the date string, while
     * the nested "picktimes" list holds the times offered for that date, each with its own
     * selection flag.
     */
    public static class PickUpDate extends BaseModel {
        @SerializedName("picktime")
        private String pickDate;

        @SerializedName("picktimes")
        ArrayList<PickUpTime> pickTimes;

        /**
         * A value of 1 marks the date as preselected; any other value, including an absent key,
         * reads as not selected.
         */
        @SerializedName("picktimeselected")
        private int isPickDateSelected;

        public String getPickDate() {
            return pickDate;
        }

        public boolean isPickDateSelected() {
            return isPickDateSelected == 1;
        }

        public ArrayList<PickUpTime> getPickTimes() {
            return pickTimes;
        }
    }

    /**
     * 上门时间->日期
     */
    public static class PickUpDateV2 extends BaseModel {
        /**
         * Uses the same keys as PickUpDate without the selection flag, so the same JSON entry can
         * parse into either type; "picktime" lands in pickDay here.
         */
        @SerializedName("picktime")
        private String pickDay;

        @SerializedName("picktimes")
        ArrayList<PickUpTime> pickTimes;

        public String getPickDay() {
            return pickDay;
        }

        public ArrayList<PickUpTime> getPickTimes() {
            return pickTimes;
        }
    }

    /**
     * One time slot under a date. Here "picktime" is the time string, and a "picktimeselected"
     * value of 1 marks the slot as preselected.
     */
    public static class PickUpTime extends BaseModel {
        @SerializedName("picktime")
        private String pickTime;

        @SerializedName("picktimeselected")
        private int isPickTimeSelected;

        public String getPickTime() {
            return pickTime;
        }

        public boolean isPickTimeSelected() {
            return isPickTimeSelected == 1;
        }
    }

    /**
     * Service address option from "seraddresslist": an id paired with its display name.
     */
    public static class ServiceAddress extends BaseModel {
        @SerializedName("serviceaddid")
        private String serviceAddressId;

        @SerializedName("serviceaddname")
        private String serviceAddressName;

        public String getServiceAddressId() {
            return serviceAddressId;
        }

        public String getServiceAddressName() {
            return serviceAddressName;
        }
    }

    /**
     * Address node shared by the incoming address list and the submit models. The level constants
     * name the values 0 to 3 used with CustomerAddress.addressLevel.
     */
    public static class BaseCustomerAddress extends BaseModel {
        public static final int ADDRESS_LEVEL_PROVINCE = 0;
        public static final int ADDRESS_LEVEL_CITY = 1;
        public static final int ADDRESS_LEVEL_DISTRICT = 2;
        public static final int ADDRESS_LEVEL_STREET = 3;
        public static final String ADDRESS_STREET_NULL = "0";
        @SerializedName("addressid")
        private String addressId;
        @SerializedName("addressname")
        private String addressName;
        @SerializedName("hasstock")
        private int hasStock;

        /**
         * No-arg constructor so Gson and subclasses can create an empty instance before the fields
         * are filled.
         */
        public BaseCustomerAddress() {
        }

        public BaseCustomerAddress(String addressId, String addressName, int hasStock) {

            this.addressId = addressId;
            this.addressName = addressName;
            this.hasStock = hasStock;
        }

        public String getAddressId() {
            return addressId;
        }

        public String getAddressName() {
            return addressName;
        }

        public int getHasStock() {
            return hasStock;
        }
    }

    /**
     * Cancellation option from "cancelreasonlist". Its id and name use the same keys that
     * ASOperationForSubmitFeedBackModel sends back.
     */
    public static class CancelReason extends BaseModel {
        @SerializedName("cancelreasonid")
        private String cancelReasonId;

        @SerializedName("cancelreasonname")
        private String cancelReasonName;

        public String getCancelReasonId() {
            return cancelReasonId;
        }

        public String getCancelReasonName() {
            return cancelReasonName;
        }
    }

    /**
     * Adds a level to the base address, so a list of these can hold one entry per level and be
     * searched by level.
     */
    public static class CustomerAddress extends BaseCustomerAddress {
        @SerializedName("addresslevel")
        private int addressLevel;

        public int getAddressLevel() {
            return addressLevel;
        }

        public CustomerAddress() {
        }

        /**
         * Copies id, name and stock flag from an existing base address and attaches a level. For
         * example, a base address plus level 2 yields a CustomerAddress whose addressLevel is 2.
         */
        public CustomerAddress(BaseCustomerAddress baseCustomerAddress, int addressLevel) {
            super(baseCustomerAddress.getAddressId(), baseCustomerAddress.getAddressName(), baseCustomerAddress.getHasStock());
            this.addressLevel = addressLevel;
        }

        public CustomerAddress(String addressId, String addressName, int hasStock, int addressLevel) {
            super(addressId, addressName, hasStock);
            this.addressLevel = addressLevel;
        }

        public void setAddressLevel(int addressLevel) {
            this.addressLevel = addressLevel;
        }

    }

    /**
     * Commodity entry; all four values, including the count in commoditynum, are kept as the
     * strings received.
     */
    public static class Commodity extends BaseModel {
        private String commodityname;
        private String commodityno;
        private String commoditynum;
        private String commoditytype;

        public String getCommodityname() {
            return commodityname;
        }

        public String getCommodityno() {
            return commodityno;
        }

        public String getCommoditynum() {
            return commoditynum;
        }

        public String getCommoditytype() {
            return commoditytype;
        }
    }

    public List<ElseServiceItem> getDefaultSelectedElseServiceItemList() {
        return defaultSelectedElseServiceItemList;
    }

    public String getDefaultElseServiceItemTypeId() {
        return defaultElseServiceItemTypeId;
    }

    public List<DefaultReservedTerm> getDefaultSelectedReservedItemList() {
        return mDefaultSelectedReservedItemList;
    }

    public String getName() {
        return name;
    }

    /**
     * Runs the decryption again on every call; the result is not cached.
     */
    public String getPhone() {
        return EncryptUtils.decryptToString(phone);
    }

    public String getMemo() {
        return memo;
    }

    public String getApplyname() {
        return applyname;
    }

    public String getApplyprd() {
        return applyprd;
    }

    public String getInvoicetype() {
        return invoicetype;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    /**
     * True only when the received value is exactly 1, so 0, 2 or a missing key all give false. The
     * other int flag getters below follow the same rule.
     */
    public boolean isNeedInvoice() {
        return isNeedInvoice == 1;
    }

    public boolean isNeedPackage() {
        return isNeedPackage == 1;
    }

    public boolean isNeedCheckReport() {
        return isNeedCheckReport == 1;
    }

    /**
     * Returns a boolean rather than the raw int; true only for 1.
     */
    public boolean getIsfree() {
        return isfree == 1;
    }

    public boolean showPickfreight()
    {
        return showpickfreight == 1;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public ArrayList<CustomerAddress> getDefaultSelectedCustomerAddressList() {
        return defaultSelectedCustomerAddressList;
    }

    public ArrayList<ServiceAddress> getServiceAddressList() {
        return serviceAddressList;
    }

    public ArrayList<PickUpDate> getPickDateList() {
        return pickDateList;
    }

    public ArrayList<CancelReason> getCancelReasonList() {
        return cancelReasonList;
    }

    public ArrayList<Commodity> getCommodityList() {
        return commodityList;
    }

    /**
     * Scans the list in order and returns the first address whose level equals the argument, or
     * null when none matches. The address list must already be set, because it is iterated without
     * an empty check. Example: entries with levels 0, 1 and 2 and an argument of 3 return null.
     */
    public CustomerAddress getCustomerAddressWithLevel(int addressLevel) {
        for (CustomerAddress customerAddress : defaultSelectedCustomerAddressList) {
            if (customerAddress.getAddressLevel() == addressLevel) {
                return customerAddress;
            }
        }

        return null;
    }

    /**
     * Builds a display string from the first PickTime only. Null and "" are both treated as
     * missing, and the parts that are present are joined with single spaces in the order day,
     * date, time. Example: day "D", date "X" and time "" give "D X"; with time "T" as well the
     * result is "D X T". When date and time are both missing, the day is returned as it is, null
     * included. A null or empty list gives "".
     */
    public String getDefaultDateAndTime() {

        if (CollectionUtil.isEmpty(pickTimeList))
            return "";

        if (pickTimeList.size() == 0)
            return "";

        PickTime pickTime = pickTimeList.get(0);

        if (pickTime.getPicktime() == null || pickTime.getPicktime().equals(""))
        {
            if(pickTime.getPickdate()==null || pickTime.getPickdate().equals(""))
                return pickTime.getPickday();
            else
                return pickTime.getPickday() + " " + pickTime.getPickdate() ;
        }else{
            if(pickTime.getPickdate()==null || pickTime.getPickdate().equals(""))
                return pickTime.getPickday()  + " " + pickTime.getPicktime();
            else
                return pickTime.getPickday() + " " + pickTime.getPickdate()+" " + pickTime.getPicktime();
        }
    }

    public String getPickError() {
        return pickError;
    }

    public List<String> getPickDescList() {
        return pickDescList;
    }
}

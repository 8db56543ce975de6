/*
 * Collects what an appliance repair visit request needs: the selected service items, reserved
 * day-and-time pairs, contact name and phone, address levels with a detail line, and a remark.
 * Fields with @SerializedName carry the keys of the submitted values. The remaining fields hold
 * the offered service items, the commodities, the chosen address text and the display items.
 * Address entries reuse ASOperationExistsInfoModel.CustomerAddress, so the entry for a given level
 * can be found with getCustomerAddressWithLevel.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.utils.CollectionUtil;

import java.util.List;

/**
 * 家电维修申请上门数据
 * <p>
 * CustomerAddress: [addresslevel:0省 1市 2区 3乡镇街道（无数据时为0）
 */
public class ASOperationForSubmitApplianceRepairModel extends BaseASOperationForSubmitModel {

    private List<ElseServiceItem> serviceItemList;                       // 可提交选择的服务项目列表
    @SerializedName("eleserviceitemtypeid") private String elseServiceItemTypeId; // 其他项目的TypeId
    /**
     * Holds plain strings and is kept apart from serviceItemList, which holds the full
     * ElseServiceItem objects.
     */
    @SerializedName("serviceitem") private List<String> selectedServiceItemList;// 选择后的服务项目列表
    @SerializedName("memo")        private String memo;                  // 备注信息
    /**
     * Entries use this class's own ReservedTime. That is a different type from the ReservedTime in
     * the unpack model, although both have the same two fields.
     */
    @SerializedName("reservedtimes") private List<ReservedTime> selectedReservedTimeList; // 选中的预约时间列表
    /**
     * Returned exactly as set; getPhone does no decryption.
     */
    @SerializedName("phone")       private String phone;                 // 联系电话
    @SerializedName("name")        private String name;                  // 联系人
    /**
     * Holds one CustomerAddress per level; getCustomerAddressWithLevel searches this list.
     */
    @SerializedName("address") private List<ASOperationExistsInfoModel.CustomerAddress> customerAddress;       // 报修地址
    @SerializedName("addressdetail") private String addressDetail;        // 详细地址
    @SerializedName("remark")      private String remark;                // 备注
    private List<ASOperationExistsInfoModel.Commodity> commodityList;              // 服务商品列表
    private String selectedMainAddress;                         // 选中的省市区
    private String selectedStreetAddress;                       // 选中的乡镇街道信息
    private List<ReservedItem> displayReservedItemList;                  // 展示用的time item

    public List<ReservedItem> getDisplayReservedItemList() {
        return displayReservedItemList;
    }

    public void setDisplayReservedItemList(List<ReservedItem> displayReservedItemList) {
        this.displayReservedItemList = displayReservedItemList;
    }

    public String getElseServiceItemTypeId() {
        return elseServiceItemTypeId;
    }

    public void setElseServiceItemTypeId(String elseServiceItemTypeId) {
        this.elseServiceItemTypeId = elseServiceItemTypeId;
    }

    public String getSelectedMainAddress() {
        return selectedMainAddress;
    }

    public void setSelectedMainAddress(String selectedMainAddress) {
        this.selectedMainAddress = selectedMainAddress;
    }

    public String getSelectedStreetAddress() {
        return selectedStreetAddress;
    }

    public void setSelectedStreetAddress(String selectedStreetAddress) {
        this.selectedStreetAddress = selectedStreetAddress;
    }

    public List<String> getSelectedServiceItemList() {
        return selectedServiceItemList;
    }

    public List<ReservedTime> getSelectedReservedTimeList() {
        return selectedReservedTimeList;
    }

    public List<ElseServiceItem> getServiceItemList() {
        return serviceItemList;
    }

    public List<ASOperationExistsInfoModel.Commodity> getCommodityList() {
        return commodityList;
    }

    public void setSelectedServiceItemList(List<String> selectedServiceItemList) {
        this.selectedServiceItemList = selectedServiceItemList;
    }

    public void setSelectedReservedTimeList(List<ReservedTime> selectedReservedTimeList) {
        this.selectedReservedTimeList = selectedReservedTimeList;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setCommodityList(List<ASOperationExistsInfoModel.Commodity> commodityList) {
        this.commodityList = commodityList;
    }

    public void setServiceItemList(List<ElseServiceItem> serviceItemList) {
        this.serviceItemList = serviceItemList;
    }

    /**
     * Returns null at once when CollectionUtil.isEmpty reports no addresses; otherwise returns the
     * first entry whose level matches. Example: levels 0, 1, 2 and 3 with an argument of 2 return
     * the third entry. If the list held two level-2 entries, the earlier one would be returned.
     */
    public ASOperationExistsInfoModel.CustomerAddress getCustomerAddressWithLevel(int addressLevel) {
        if (CollectionUtil.isEmpty(customerAddress))
            return null;
        for (ASOperationExistsInfoModel.CustomerAddress address : customerAddress) {
            if (address.getAddressLevel() == addressLevel)
                return address;
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public List<ASOperationExistsInfoModel.CustomerAddress> getCustomerAddress() {
        return customerAddress;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getRemark() {
        return remark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCustomerAddress(List<ASOperationExistsInfoModel.CustomerAddress> customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * A day and time pair. With Gson's default naming the two strings are written under the keys
     * reservedday and reservedtime inside "reservedtimes".
     */
    public static class ReservedTime {
        private String reservedday;
        private String reservedtime;

        public ReservedTime(String day, String time) {
            this.reservedday = day;
            this.reservedtime = time;
        }

        public String getReservedday() {
            return reservedday;
        }

        public void setReservedday(String reservedday) {
            this.reservedday = reservedday;
        }

        public String getReservedtime() {
            return reservedtime;
        }

        public void setReservedtime(String reservedtime) {
            this.reservedtime = reservedtime;
        }
    }
}

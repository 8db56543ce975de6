/*
 * Gathers the data for an appliance unpack request in the same shape as the repair model: selected
 * service items, reserved day-and-time pairs, contact details, address levels, a detail line and a
 * remark. The keyed fields form the submitted body, while the VO-suffixed fields hold the
 * commodities and the chosen address text. The phone getter decrypts whatever phone holds.
 * Addresses are looked up by level through getCustomerAddressWithLevel.
 */
package com.jd.jdmerchants.model.response.aftersale.model;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.utils.CollectionUtil;
import com.jd.jdmerchants.utils.EncryptUtils;

import java.util.List;

/**
 * 家电维修拆包装数据
 * <p>
 * CustomerAddress: addresslevel：0省 1市 2区 3乡镇街道（无数据时为0）
 */
public class ASOperationForSubmitApplianceUnpackModel extends BaseASOperationForSubmitModel {

    /**
     * Uses the same JSON key as ASOperationExistsInfoModel.defaultElseServiceItemTypeId.
     */
    @SerializedName("eleserviceitemtypeid")
    private String elseServiceItemTypeId; // 其他项目的TypeId
    // 选择后的服务项目列表
    @SerializedName("serviceitem")
    private List<String> selectedServiceItemList;
    @SerializedName("memo")        private String memo;                      // 备注信息
    @SerializedName("reservedtimes") private List<ReservedTime> selectedReservedTimeList;     // 选中的预约时间列表
    /**
     * setPhone stores its argument as it is, but getPhone returns it through
     * EncryptUtils.decryptToString. What getPhone returns is therefore the decryption of the
     * stored value, not the stored value itself.
     */
    @SerializedName("phone")       private String phone;                     // 联系电话
    @SerializedName("name")        private String name;                      // 联系人
    @SerializedName("address") private List<ASOperationExistsInfoModel.CustomerAddress> customerAddress; // 报修地址
    @SerializedName("addressdetail") private String addressDetail;            // 详细地址
    @SerializedName("remark")      private String remark;                    // 备注
    private List<ASOperationExistsInfoModel.Commodity> commodityListVO;                  // 服务商品列表
    private String selectedMainAddressVO;                 // 选中的省市区
    private String selectedStreetAddressVO;               // 选中的乡镇街道信息

    public String getElseServiceItemTypeId() {
        return elseServiceItemTypeId;
    }

    public void setElseServiceItemTypeId(String elseServiceItemTypeId) {
        this.elseServiceItemTypeId = elseServiceItemTypeId;
    }

    public String getSelectedMainAddressVO() {
        return selectedMainAddressVO;
    }

    public void setSelectedMainAddressVO(String selectedMainAddressVO) {
        this.selectedMainAddressVO = selectedMainAddressVO;
    }

    public String getSelectedStreetAddressVO() {
        return selectedStreetAddressVO;
    }

    public void setSelectedStreetAddressVO(String selectedStreetAddressVO) {
        this.selectedStreetAddressVO = selectedStreetAddressVO;
    }

    public List<String> getSelectedServiceItemList() {
        return selectedServiceItemList;
    }

    public List<ReservedTime> getSelectedReservedTimeList() {
        return selectedReservedTimeList;
    }

    public List<ASOperationExistsInfoModel.Commodity> getCommodityListVO() {
        return commodityListVO;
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

    public void setCommodityListVO(List<ASOperationExistsInfoModel.Commodity> commodityListVO) {
        this.commodityListVO = commodityListVO;
    }

    /**
     * Returns null when CollectionUtil.isEmpty reports no addresses. Otherwise it returns the
     * first entry at the requested level, or null if no entry has that level. Example: levels 0, 1
     * and 2 with an argument of 3 give null.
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
        return EncryptUtils.decryptToString(phone);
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
     * Separate from the repair model's ReservedTime despite having identical fields, so a list of
     * one type cannot be passed to the other model's setter.
     */
    public static class ReservedTime {
        private String reservedday;
        private String reservedtime;

        public ReservedTime(String reservedday, String reservedtime) {
            this.reservedday = reservedday;
            this.reservedtime = reservedtime;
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

/*
 * Builds the request that checks a customer address for a product, an order and a service total.
 * The address is kept as a list of CustomerAddress entries that the set...Id methods append to.
 * setPCDAddressId first clears the list, then adds province, city and district in that order. Keys
 * come from @SerializedName, and the class has only setters, so values go in but are not read back
 * through it.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户地址验证参数类
 */
public class VerifyCustomerAddressParams extends BaseParams {

    @SerializedName("skuid")
    private String productId;
    /**
     * An int, unlike the string totals in the other request classes; it stays 0 when never set.
     */
    @SerializedName("servicetotal")
    private int serviceTotal;   // 服务总数
    @SerializedName("orderid")
    private String orderId;
    @SerializedName("address")
    private List<ASOperationExistsInfoModel.CustomerAddress> addressList;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setServiceTotal(int serviceTotal) {
        this.serviceTotal = serviceTotal;
    }

    /**
     * Replaces any earlier address: after the clear, the list holds exactly three entries, built
     * with 0, 1 and 2 as the last constructor argument. Calling setStreetId afterwards adds a
     * fourth entry.
     */
    public void setPCDAddressId(String pId, String cId, String dId) {
        if (addressList == null) {
            addressList = new ArrayList<>();
        }
        addressList.clear();
        setProvinceId(pId);
        setCityId(cId);
        setDistrictId(dId);
    }

    /**
     * Appends instead of replacing, so calling it twice leaves two province entries. The city,
     * district and street setters behave the same way and differ only in the last constructor
     * argument, which is 0 to 3 in turn.
     */
    public void setProvinceId(String provinceId) {
        if(addressList == null){
            addressList = new ArrayList<>();
        }
        ASOperationExistsInfoModel.CustomerAddress address = new ASOperationExistsInfoModel.CustomerAddress(provinceId, "", 0, 0);
        addressList.add(address);
    }

    public void setCityId(String cityId) {
        if(addressList == null){
            addressList = new ArrayList<>();
        }
        ASOperationExistsInfoModel.CustomerAddress address = new ASOperationExistsInfoModel.CustomerAddress(cityId, "", 0, 1);
        addressList.add(address);
    }

    public void setDistrictId(String districtId) {
        if(addressList == null){
            addressList = new ArrayList<>();
        }
        ASOperationExistsInfoModel.CustomerAddress address = new ASOperationExistsInfoModel.CustomerAddress(districtId, "", 0, 2);
        addressList.add(address);
    }

    public void setStreetId(String streetId) {
        if(addressList == null){
            addressList = new ArrayList<>();
        }
        ASOperationExistsInfoModel.CustomerAddress address = new ASOperationExistsInfoModel.CustomerAddress(streetId, "", 0, 3);
        addressList.add(address);
    }

}

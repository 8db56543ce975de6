/*
 * Builds the query for the pickup dates of a product in an order, with the customer address sent
 * as a list of entries tagged by level (0 province, 1 city, 2 district, 3 street). Each level
 * setter creates the list lazily and appends one entry, while setPCDAddressId first resets the
 * list and then adds the first three levels.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 抓取可取件日期接口请求参数实体类
 */
public class FetchPickupDateListParams extends BaseParams{

    /**
     * 商品id
     */
    @SerializedName("skuid")
    private String productId;

    /**
     * 订单id
     */
    @SerializedName("orderid")
    private String orderId;

    /**
     * 地址集合，级别0代表省，1代表市，2代表区，3代表街道
     */
    @SerializedName("address")
    private List<ASOperationExistsInfoModel.CustomerAddress> addressList;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Clears any earlier entries, then appends province, city and district in that order, so the
     * list ends with exactly three entries at levels 0, 1 and 2; for example ("1", "72", "2799")
     * gives ids 1, 72 and 2799 at levels 0, 1 and 2. A street must be appended afterwards with
     * setStreetId, because calling this method again clears it.
     */
    public void setPCDAddressId(String provinceIdStr, String cityIdStr, String districtIdStr) {
        if (addressList == null) {
            addressList = new ArrayList<ASOperationExistsInfoModel.CustomerAddress>();
        }
        addressList.clear();
        setProvinceId(provinceIdStr);
        setCityId(cityIdStr);
        setDistrictId(districtIdStr);
    }

    /**
     * Appends rather than replaces, so calling it twice leaves two level-0 entries; each entry
     * gets an empty string and 0 for its other two arguments.
     */
    public void setProvinceId(String provinceIdStr) {
        if (addressList == null) {
            addressList = new ArrayList<ASOperationExistsInfoModel.CustomerAddress>();
        }
        addressList.add(new ASOperationExistsInfoModel.CustomerAddress(provinceIdStr, "", 0, 0));
    }

    public void setCityId(String cityIdStr) {
        if (addressList == null) {
            addressList = new ArrayList<ASOperationExistsInfoModel.CustomerAddress>();
        }
        addressList.add(new ASOperationExistsInfoModel.CustomerAddress(cityIdStr, "", 0, 1));
    }

    public void setDistrictId(String districtIdStr) {
        if (addressList == null) {
            addressList = new ArrayList<ASOperationExistsInfoModel.CustomerAddress>();
        }
        addressList.add(new ASOperationExistsInfoModel.CustomerAddress(districtIdStr, "", 0, 2));
    }

    /**
     * Adds the level-3 entry, and should be called after setPCDAddressId, whose clear step would
     * otherwise drop it.
     */
    public void setStreetId(String streetIdStr) {
        if (addressList == null) {
            addressList = new ArrayList<ASOperationExistsInfoModel.CustomerAddress>();
        }
        addressList.add(new ASOperationExistsInfoModel.CustomerAddress(streetIdStr, "", 0, 3));
    }

}

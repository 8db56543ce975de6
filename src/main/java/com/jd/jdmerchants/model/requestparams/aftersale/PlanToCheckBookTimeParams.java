/*
 * Carries the data for booking an inspection time: SKU id, service id, the hoped-for time, an
 * operation type id and an optional list of customer address entries, each serialized under a
 * lowercase key. The constructor fills the four scalar fields, and the address list is attached
 * separately through its setter.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;
import com.jd.jdmerchants.model.response.aftersale.model.ASOperationExistsInfoModel;

import java.util.List;

/**
 * 方案-检测预约接口请求参数实体类
 */
public class PlanToCheckBookTimeParams extends BaseParams{

    /**
     * 商品skuid
     */
    @SerializedName("skuid")
    private String skuId;

    /**
     * 服务单id
     */
    @SerializedName("serviceid")
    private String serviceId;

    /**
     * 预约时间
     */
    @SerializedName("hope")
    private String hope;

    /**
     * 操作类型id
     */
    @SerializedName("operid")
    private String operationId;

    /**
     * 地址参数
     */
    @SerializedName("address")
    private List<ASOperationExistsInfoModel.CustomerAddress> addressParamsList;

    /**
     * Does not touch the address list, so it stays null until setAddressParamsList is called.
     */
    public PlanToCheckBookTimeParams(String skuId, String serviceId, String hope, String operationId) {
        this.skuId = skuId;
        this.serviceId = serviceId;
        this.hope = hope;
        this.operationId = operationId;
    }

    public List<ASOperationExistsInfoModel.CustomerAddress> getAddressParamsList() {
        return addressParamsList;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list change this request.
     */
    public void setAddressParamsList(List<ASOperationExistsInfoModel.CustomerAddress> addressParamsList) {
        this.addressParamsList = addressParamsList;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * The hoped-for time is passed through as given; no format is checked here.
     */
    public String getHope() {
        return hope;
    }

    public void setHope(String hope) {
        this.hope = hope;
    }

    public String getOperationId() {
        return operationId;
    }

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * A static nested type holding a level and an id under the keys addresslevel and addressid;
     * because it is static, it can be built without an outer instance.
     */
    public static class AddressParams{
        /**
         * 地址级别
         */
        @SerializedName("addresslevel")
        private String addressLevel;

        /**
         * 地址id
         */
        @SerializedName("addressid")
        private String addressId;

        public AddressParams(String addressLevel, String addressId) {
            this.addressLevel = addressLevel;
            this.addressId = addressId;
        }

        public String getAddressLevel() {
            return addressLevel;
        }

        public void setAddressLevel(String addressLevel) {
            this.addressLevel = addressLevel;
        }

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }
    }

}

/*
 * Asks for the item counts of several supply-chain status lists in one request by sending a list
 * of status codes under the key dropshiplist. sStatusList is a ready-made list of the three codes
 * "1", "2" and "3". The static block adds them in that order when the class loads.
 */
package com.jd.jdmerchants.model.requestparams.vendormanage;

import com.google.gson.annotations.SerializedName;
import com.jd.framework.model.requestParams.BaseParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购单管理，入库管理，出库
 * 各个条数
 * 
 */
public class VendorUpdateCountParams extends BaseParams {

    public static final String VENDOR_TYPE_STOCK = "1";

    public static final String VENDOR_TYPE_DELIVERY = "2";

    public static final String VENDOR_TYPE_REFUND = "3";

    public static final List<String> sStatusList = new ArrayList<String>();
    static {
        sStatusList.add(VENDOR_TYPE_STOCK);
        sStatusList.add(VENDOR_TYPE_DELIVERY);
        sStatusList.add(VENDOR_TYPE_REFUND);
    }

    /**
     * 采购管理状态："1", 入库管理状态："2",出库管理状态："3"
     */
    @SerializedName("dropshiplist")
    private List<String> shipStatusList;

    /**
     * 供应链数量参数
     * 
     * @param dropShipList 采购管理状态："1", 入库管理状态："2",出库管理状态："3"
     */
    public VendorUpdateCountParams(List<String> dropShipList) {
        super();
        // Stores the caller's list reference itself, not a copy, so later changes to that list
        // show up in this object.
        this.shipStatusList = dropShipList;
    }
}

package com.jd.jdmerchants.model.event.vendormanage;

/**
 *  商家管理-库存数据更新
 */
public class VendorStockUpdateEvent {
}

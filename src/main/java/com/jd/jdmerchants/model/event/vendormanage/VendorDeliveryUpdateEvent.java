package com.jd.jdmerchants.model.event.vendormanage;

/**
 * 商家管理-发货数据更新
 */
public class VendorDeliveryUpdateEvent {
}

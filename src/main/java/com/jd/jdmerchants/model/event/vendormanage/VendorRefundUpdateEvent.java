package com.jd.jdmerchants.model.event.vendormanage;

/**
 * 商家管理-退货数据更新
 */
public class VendorRefundUpdateEvent {
}

package com.jd.jdmerchants.model.event.purchasepriceconfirm;

/**
 *  采购价确认-采购价更新
 */
public class PurchasePriceConfirmListUpdateEvent {
}

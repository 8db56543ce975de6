package com.jd.jdmerchants.model.event.rebateagreement;

/**
 *  返利单-列表修改
 */
public class RebateAgreementListUpdateEvent {
}

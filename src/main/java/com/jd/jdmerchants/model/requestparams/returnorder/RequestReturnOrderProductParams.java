/*
 * Wraps the SKU id whose return-order line items are requested, kept in the public field skuid.
 */
package com.jd.jdmerchants.model.requestparams.returnorder;

import com.jd.framework.model.requestParams.BaseParams;

/**
 * 退货单商品明细参数
 * 
 */
public class RequestReturnOrderProductParams extends BaseParams {
    public String skuid;

    public RequestReturnOrderProductParams(String skuid) {
        this.skuid = skuid;
    }
}

/*
 * Wraps the return-order number whose detail is requested, kept in the public field returnno with
 * no accessors.
 */
package com.jd.jdmerchants.model.requestparams.returnorder;

import com.jd.framework.model.requestParams.BaseParams;

/**
 * 退货单详情參數
 */
public class RequestReturnOrderDetailParams extends BaseParams {

    public String returnno;

    public RequestReturnOrderDetailParams(String returnno) {
        this.returnno = returnno;
    }
}

/*
 * Identifies a brokerage transaction by trade number and sub-trade number, with an optional
 * price-change memo. The constructors differ only in whether the memo is set. The fields have no
 * accessors, so they are fixed at construction.
 */
package com.jd.jdmerchants.model.requestparams.brokerage;

import com.jd.framework.model.requestParams.BaseParams;

public class BrokerageOrderOperateParams extends BaseParams {

    private String finid;//交易号
    private String finsubid;//子交易号
    private String memo;//改价备注

    public BrokerageOrderOperateParams() {
        super();
    }

    public BrokerageOrderOperateParams(String finId, String finsubid) {
        super();
        this.finid = finId;
        this.finsubid = finsubid;
    }

    public BrokerageOrderOperateParams(String finId, String finsubId, String memo) {
        super();
        this.finid = finId;
        this.finsubid = finsubId;
        this.memo = memo;
    }
}

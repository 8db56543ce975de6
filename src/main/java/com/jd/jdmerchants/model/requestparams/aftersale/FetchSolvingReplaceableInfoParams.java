/*
 * Carries a single product id, wareid, for a request asking whether an item can be exchanged and
 * whether it must be returned.
 */
package com.jd.jdmerchants.model.requestparams.aftersale;

import com.jd.framework.model.requestParams.BaseParams;

/**
 * 抓取是否可换货跟是否需要返回商品接口的请求参数实体类
 */
public class FetchSolvingReplaceableInfoParams extends BaseParams {
    //商品id
    private String wareid;

    public FetchSolvingReplaceableInfoParams(String wareid) {
        this.wareid = wareid;
    }

    public void setWareid(String wareid) {
        this.wareid = wareid;
    }

    public String getWareid() {
        return wareid;
    }
}

/*
 * Adds a single poid filter to BasePageDataParams. It starts as an empty string rather than null
 * until setPoid replaces it.
 */
package com.jd.jdmerchants.model.requestparams.purchase;

import com.jd.jdmerchants.model.requestparams.main.BasePageDataParams;

public class FetchPoCommodityListParams extends BasePageDataParams {

    private String poid = "";

    // 拿到参数变量poid
    public String getPoid() {
        return poid;
    }

    //设置poid
    public void setPoid(String poid) {
        this.poid = poid;
    }
}

/*
 * Requests a page of notices using only the paging fields of BasePageDataParams.
 */
package com.jd.jdmerchants.model.requestparams.main;

public class FetchNoticeListParams extends BasePageDataParams {
    public FetchNoticeListParams() {
        super();
    }

}

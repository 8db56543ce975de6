/*
 * Requests a page of notifications, adding nothing to the paging fields of BasePageDataParams.
 */
package com.jd.jdmerchants.model.requestparams.main;

public class FetchNotificationListParams extends BasePageDataParams {

    public FetchNotificationListParams() {
        super();
    }

}

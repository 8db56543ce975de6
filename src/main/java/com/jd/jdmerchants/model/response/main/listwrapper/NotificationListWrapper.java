/*
 * Wraps the push notifications read from pushlist. getTotalNum reports 0 regardless of how many
 * arrive.
 */
package com.jd.jdmerchants.model.response.main.listwrapper;

import com.jd.jdmerchants.model.response.main.model.NotificationModel;

import java.util.List;

public class NotificationListWrapper extends BaseListWrapper<NotificationModel> {

    private List<NotificationModel> pushlist;

    @Override
    public List<NotificationModel> getDataList() {
        return pushlist;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }
}

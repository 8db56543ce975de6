/*
 * Wraps the notice entries from noticelist. The total is always reported as 0.
 */
package com.jd.jdmerchants.model.response.main.listwrapper;

import com.jd.jdmerchants.model.response.main.model.NoticeModel;

import java.util.List;

public class NoticeListWrapper extends BaseListWrapper<NoticeModel> {
    private List<NoticeModel> noticelist;

    @Override
    public List<NoticeModel> getDataList() {
        return noticelist;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }
}

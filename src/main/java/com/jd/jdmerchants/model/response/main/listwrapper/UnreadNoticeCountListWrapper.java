/*
 * Adapts an unread-notice-count response to the shared list-wrapper contract, exposing busilist as
 * its data list.
 */
package com.jd.jdmerchants.model.response.main.listwrapper;

import com.jd.jdmerchants.model.response.main.model.UnreadNoticeCountModel;

import java.util.List;

public class UnreadNoticeCountListWrapper extends BaseListWrapper<UnreadNoticeCountModel> {
    private List<UnreadNoticeCountModel> busilist;

    @Override
    public int getTotalNum() {
        // Reports zero whatever busilist holds.
        return 0;
    }

    @Override
    public List<UnreadNoticeCountModel> getDataList() {
        return busilist;
    }
}

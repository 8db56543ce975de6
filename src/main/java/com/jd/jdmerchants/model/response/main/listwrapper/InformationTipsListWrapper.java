/*
 * Wraps the unread-notice-count entries read from busilist. getTotalNum returns 0 whatever the
 * list holds.
 */
package com.jd.jdmerchants.model.response.main.listwrapper;

import com.jd.jdmerchants.model.response.main.model.UnreadNoticeCountModel;

import java.util.List;

public class InformationTipsListWrapper extends BaseListWrapper<UnreadNoticeCountModel> {

    private List<UnreadNoticeCountModel> busilist;

    @Override
    public List<UnreadNoticeCountModel> getDataList() {
        return busilist;
    }

    @Override
    public int getTotalNum() {
        return 0;
    }
}

package com.jd.jdmerchants.model.response.main.listwrapper;

import com.jd.jdmerchants.model.response.main.model.BannerModel;

import java.util.List;

/**
 * Holds two banner lists, homeads and outerads. The generic getDataList and getHomeList both
 * return the home list, and the outer list is reachable only through getOuterList.
 */
public class BannerListWrapper extends BaseListWrapper<BannerModel> {
    private List<BannerModel> homeads;
    private List<BannerModel> outerads;

    @Override
    public List<BannerModel> getDataList() {
        return homeads;
    }

    public List<BannerModel> getHomeList() {
        return homeads;
    }

    public List<BannerModel> getOuterList() {
        return outerads;
    }

    @Override
    public int getTotalNum() {
        // No total is reported; callers get 0 regardless of list size.
        return 0;
    }
}

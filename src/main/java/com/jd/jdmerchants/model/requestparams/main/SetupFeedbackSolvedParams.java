/*
 * Marks one feedback thread, identified by titleid, as solved. The id is given at construction and
 * can be replaced through the setter.
 */
package com.jd.jdmerchants.model.requestparams.main;

import com.jd.framework.model.requestParams.BaseParams;

/**
 * 设置意见已解决
 */
public class SetupFeedbackSolvedParams extends BaseParams {

    private String titleid;

    public SetupFeedbackSolvedParams(String titleid) {
        super();
        this.titleid = titleid;
    }

    public String getTitleid() {
        return titleid;
    }

    public void setTitleid(String titleid) {
        this.titleid = titleid;
    }
}

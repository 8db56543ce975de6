/*
 * Carries the review type model chosen in the custom review type filter; ReviewTypeFilterFooter's
 * row holder posts it on RxBus after making that model the only selected one.
 */
package com.jd.jdmerchants.ui.core.aftersale.event;

import com.jd.jdmerchants.model.response.aftersale.model.ReviewTypeModel;

/**
 * 售后主页 自定义审核类型筛选器 某个筛选项被点击后事件
 */

public class ReviewTypeItemSelectedEvent {


    private ReviewTypeModel mReviewTypeModel;

    public ReviewTypeItemSelectedEvent(ReviewTypeModel orderTypeModel) {
        this.mReviewTypeModel = orderTypeModel;
    }

    public ReviewTypeModel getReviewTypeModel() {
        return mReviewTypeModel;
    }

    public void setReviewTypeModel(ReviewTypeModel orderTypeModel) {
        this.mReviewTypeModel = orderTypeModel;
    }
}

/*
 * Builds rows for FollowOrderDetailModel items. newView inflates item_follow_order_detail and
 * newController supplies a matching controller. The view-type argument i is ignored by both hooks,
 * so this adapter has a single row kind.
 */
package com.jd.jdmerchants.list.adapter.aftersale;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.aftersale.FollowOrderDetailController;
import com.jd.jdmerchants.list.view.aftersale.FollowOrderDetailView;
import com.jd.jdmerchants.model.response.aftersale.model.FollowOrderDetailModel;

/**
 * 服务单附带订单数据的适配器
 */
public class FollowOrderDetailAdapter extends BaseAdapter<FollowOrderDetailModel> {
    @Override
    protected BaseView newView(ViewGroup viewGroup, int i) {
        // The layout root must be a FollowOrderDetailView, or this cast throws ClassCastException
        // when a row is created.
        return (FollowOrderDetailView) ViewUtils.newLayoutInstance(viewGroup, R.layout.item_follow_order_detail);
    }

    @Override
    protected BaseController newController(int i) {
        // Returns a new controller on every call, with no shared state between rows.
        return new FollowOrderDetailController();
    }
}

/*
 * Turns TrackOrderDetailModel items into list rows. newView inflates item_track_order_detail and
 * newController supplies a new controller. The view-type argument i is never read, so all rows
 * look alike.
 */
package com.jd.jdmerchants.list.adapter.aftersale;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.aftersale.TrackOrderDetailController;
import com.jd.jdmerchants.list.view.aftersale.TrackOrderDetailView;
import com.jd.jdmerchants.model.response.aftersale.model.TrackOrderDetailModel;

/**
 * 描述：待办单跟踪事件item数据适配器.
 */
public class TrackOrderDetailAdapter extends BaseAdapter<TrackOrderDetailModel> {
    @Override
    protected BaseView newView(ViewGroup viewGroup, int i) {
        // The layout root must be a TrackOrderDetailView, or this cast throws ClassCastException.
        return (TrackOrderDetailView) ViewUtils.newLayoutInstance(viewGroup, R.layout.item_track_order_detail);
    }

    @Override
    protected BaseController newController(int i) {
        // Each call creates its own controller instance.
        return new TrackOrderDetailController();
    }
}

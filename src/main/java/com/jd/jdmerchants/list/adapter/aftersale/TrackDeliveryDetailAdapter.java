/*
 * Turns TrackDeliveryDetailModel items into list rows. newView inflates item_track_delivery_detail
 * and newController pairs each row with a new controller. viewType is ignored by both hooks, so
 * this adapter has one row layout.
 */
package com.jd.jdmerchants.list.adapter.aftersale;

import android.view.ViewGroup;

import com.jd.framework.base.list.BaseController;
import com.jd.framework.base.list.BaseView;
import com.jd.framework.base.list.adapter.BaseAdapter;
import com.jd.framework.utils.ViewUtils;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.list.controller.aftersale.TrackDeliveryDetailController;
import com.jd.jdmerchants.list.view.aftersale.TrackDeliveryDetailView;
import com.jd.jdmerchants.model.response.aftersale.model.TrackDeliveryDetailModel;

/**
 * 描述：物流跟踪子数据的适配器
 */
public class TrackDeliveryDetailAdapter extends BaseAdapter<TrackDeliveryDetailModel> {
    @Override
    protected BaseView newView(ViewGroup parent, int viewType) {
        // If the layout root is not a TrackDeliveryDetailView, this cast throws ClassCastException
        // when a row is made.
        return (TrackDeliveryDetailView) ViewUtils.newLayoutInstance(parent, R.layout.item_track_delivery_detail);
    }

    @Override
    protected BaseController newController(int viewType) {
        // Returns a fresh controller per call; none is cached.
        return new TrackDeliveryDetailController();
    }
}

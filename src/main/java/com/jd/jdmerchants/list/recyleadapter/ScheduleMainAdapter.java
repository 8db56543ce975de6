/*
 * Binds schedule entries on the main screen, with the list optionally passed at construction. Each
 * row gets a gradient indicator chosen by the item's fid, an icon loaded from its furl, and its
 * name, backlog description and backlog count.
 */
package com.jd.jdmerchants.list.recyleadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.ScheduleVO;
import com.jd.jdmerchants.utils.ImageLoader;

import java.util.List;

/**
 * 日程adapter
 */
public class ScheduleMainAdapter extends BaseQuickAdapter<ScheduleVO, BaseViewHolder> {
    public ScheduleMainAdapter(int layoutResId, @Nullable List<ScheduleVO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleVO item) {
        // Fids "1" to "6" each pick their own gradient, and any other string falls to default with
        // the same red as "1". A null fid throws NullPointerException, because a switch on a
        // String calls its hashCode.
        switch (item.getFid()) {
            case "1":
                helper.setBackgroundRes(R.id.tv_item_schedule_indicator, R.drawable.bg_red_gradual);
                break;
            case "2":
                helper.setBackgroundRes(R.id.tv_item_schedule_indicator, R.drawable.bg_purple_gradual);
                break;
            case "3":
                helper.setBackgroundRes(R.id.tv_item_schedule_indicator, R.drawable.bg_green_gradual);
                break;
            case "4":
                helper.setBackgroundRes(R.id.tv_item_schedule_indicator, R.drawable.bg_pink_gradual);
                break;
            case "5":
                helper.setBackgroundRes(R.id.tv_item_schedule_indicator, R.drawable.bg_blue_gradual);
                break;
            case "6":
                helper.setBackgroundRes(R.id.tv_item_schedule_indicator, R.drawable.bg_yellow_gradual);
                break;
            default:
                helper.setBackgroundRes(R.id.tv_item_schedule_indicator, R.drawable.bg_red_gradual);
                break;
        }

        //设置chart图标
        ImageView imgCharticon = helper.getView(R.id.img_item_schedule_icon);
        // Loading is handed to ImageLoader with the adapter's context, the item's furl and this
        // row's icon view.
        ImageLoader.display(mContext, item.getFurl(), imgCharticon);

        helper.setText(R.id.tv_item_schedule_fname, item.getFname());
        helper.setText(R.id.tv_item_schedule_description, item.getBacklogName());
        helper.setText(R.id.tv_item_schedule_count, item.getBacklogCount());
    }
}

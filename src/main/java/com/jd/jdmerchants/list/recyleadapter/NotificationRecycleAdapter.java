/*
 * Fills each message-center row, in the layout given at construction, with a NotificationModel's
 * push time, title and content. Each value is copied straight into its text view without
 * formatting, so the layout must hold all three ids.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.NotificationModel;

/**
 * 消息中心列表Adapter
 */

public class NotificationRecycleAdapter extends BaseQuickAdapter<NotificationModel, BaseViewHolder> {

    public NotificationRecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationModel item) {
        helper.setText(R.id.tv_date_notice, item.getPushtime());
        helper.setText(R.id.tv_title_notice, item.getPushtitle());
        helper.setText(R.id.tv_content_notice, item.getPushcontent());
    }
}

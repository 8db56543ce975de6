/*
 * Binds system notice rows in one of three layouts. BaseMultiItemQuickAdapter picks the layout
 * from each NoticeModel's item type: 0 has no image, 1 has a single image and 2 has several
 * images. For every bound row, convert sets the new-notice tag from the unread field, picks a flag
 * badge, fills in title and date, and registers the show-detail click. Content text is set only
 * for types 0 and 1.
 */
package com.jd.jdmerchants.list.recyleadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.NoticeModel;

import java.util.List;

/**
 * 系统公告列表Adapter
 */

public class NoticeRecycleAdapter extends BaseMultiItemQuickAdapter<NoticeModel, BaseViewHolder> {

    public NoticeRecycleAdapter(List<NoticeModel> data) {
        super(data);
        // Each call registers a type value with its layout, and the base adapter inflates that
        // layout for items reporting the type.
        addItemType(0, R.layout.item_noimage_notice_list);//无图
        addItemType(1, R.layout.item_singleimage_notice_list);//单图

        addItemType(2, R.layout.item_multiimage_notice_list);//多图
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeModel item) {

        //设置是否已读
        if (item.getUnread() == 0) {
            // The new tag shows only when getUnread() returns 0. Any other value makes it
            // INVISIBLE through setVisible, so it keeps its space in the row.
            helper.setVisible(R.id.tv_new_notice, true);
        } else {
            helper.setVisible(R.id.tv_new_notice, false);
        }

        //设置flag
        switch (item.getFlag()) {
            case 0:
                // Flag 0 sets GONE directly, so the badge's space collapses. Flags 1 to 3 make the
                // badge visible and change only its background drawable.
                helper.getView(R.id.btn_flag_notice).setVisibility(View.GONE);
                break;
            case 1:
                helper.setVisible(R.id.btn_flag_notice, true);
                helper.setBackgroundRes(R.id.btn_flag_notice, R.drawable.icon_notice_flag_1);
                break;
            case 2:
                helper.setVisible(R.id.btn_flag_notice, true);
                helper.setBackgroundRes(R.id.btn_flag_notice, R.drawable.icon_notice_flag_2);
                break;
            case 3:
                helper.setVisible(R.id.btn_flag_notice, true);
                helper.setBackgroundRes(R.id.btn_flag_notice, R.drawable.icon_notice_flag_3);
                break;
        }

        //设置标题/分割时间
        helper.setText(R.id.tv_title_notice, item.getNoticeTitle());
        helper.setText(R.id.tv_date_notice, item.getNoticeDate());
        // Taps on the detail link go to the adapter's item-child click listener, and convert
        // itself does nothing with them.
        helper.addOnClickListener(R.id.tv_show_detail);
        //设置内容
        switch (helper.getItemViewType()) {
            // The no-image and single-image layouts both get the description. Type 2 falls to
            // default, and its content view is not touched here.
            case 0:
                helper.setText(R.id.tv_content_notice, item.getNoticeDesc());
                break;
            case 1:
                helper.setText(R.id.tv_content_notice, item.getNoticeDesc());
                break;
            default:
                break;
        }
    }

}

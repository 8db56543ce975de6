/*
 * Renders home-page backlog tiles with a cycling background image, the backlog name and its count.
 * Zero counts are drawn in translucent white.
 */
package com.jd.jdmerchants.list.recyleadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.BacklogModel;
import com.jd.jdmerchants.ui.main.fragment.HomeFragment;
import com.jd.jdmerchants.utils.ImageLoader;

/**
 * @ProjectName: JDMerchants
 * @ClassName: BacklogHomeRecycleAdapter
 * @Description: 首页待办事项RecycleAdapter
 */
public class BacklogHomeRecycleAdapter extends BaseQuickAdapter<BacklogModel, BaseViewHolder> {

    private HomeFragment mFragment;

    public BacklogHomeRecycleAdapter(int layoutResId, HomeFragment fragment) {

        super(layoutResId);
        this.mFragment = fragment;
    }


    @Override
    protected void convert(BaseViewHolder helper, BacklogModel item) {

        // The background is chosen by layout position modulo 4, so positions 0 to 7 use icons
        // 0,1,2,3,0,1,2,3. The fragment's icon list needs at least four entries.
        ImageLoader.display(mFragment.getContext(),
                mFragment.getBacklogIconList().get(helper.getLayoutPosition() % 4),
                (ImageView) helper.getView(R.id.iv_bg_backlog));

        helper.setText(R.id.tv_backlog_name, item.getBacklogName());
        helper.setText(R.id.tv_backlog_count, item.getBacklogCount());

        // The count is compared as the string "0", so it must be non-null. A value such as "00" is
        // treated as non-zero.
        if (item.getBacklogCount().equals("0")) {
            helper.setTextColor(R.id.tv_backlog_count, getRecyclerView().getResources().getColor(R.color.font_transwhite));
        } else {
            helper.setTextColor(R.id.tv_backlog_count, getRecyclerView().getResources().getColor(R.color.white));
        }

    }
}

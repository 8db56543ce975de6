/*
 * Renders the full backlog list as sections. Header rows show the section title, and item rows
 * show the wrapped backlog's name and a delete/add button. The button's icon and visibility come
 * from the owning MoreBacklogFragment, which is asked on every bind. A change in the fragment's
 * state shows up only once rows are rebound.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.BacklogEntityModel;
import com.jd.jdmerchants.ui.main.fragment.MoreBacklogFragment;

import java.util.List;

/**
 * @ProjectName: JDMerchants
 * @ClassName: BacklogAllRecycleAdapter
 * @Description: 所有待办事项RecycleAdapter
 */
public class BacklogAllRecycleAdapter extends BaseSectionQuickAdapter<BacklogEntityModel, BaseViewHolder> {

    /**
     * Supplies the edit-mode flag and the membership check. It must be non-null before any item
     * row binds.
     */
    private MoreBacklogFragment mFragment;

    public BacklogAllRecycleAdapter(int layoutResId, int sectionHeadResId,
                                    List<BacklogEntityModel> data, MoreBacklogFragment fragment) {
        super(layoutResId, sectionHeadResId, data);
        this.mFragment = fragment;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BacklogEntityModel item) {

        helper.setText(R.id.tv_backlog_header_name, item.header);
    }


    @Override
    protected void convert(BaseViewHolder helper, BacklogEntityModel item) {

        // Item rows wrap the backlog model in t, while header rows carry only header.
        helper.setText(R.id.tv_backlog_name, item.t.getBacklogName());

        // Backlogs the fragment already holds show the delete icon, and all others show the add
        // icon.
        if (mFragment.hasSameBacklog(item.t)) {
            helper.setBackgroundRes(R.id.btn_backlog_del, R.drawable.icon_func_del);
        } else {
            helper.setBackgroundRes(R.id.btn_backlog_del, R.drawable.icon_func_add);
        }

        if (mFragment.isEditState()) {
            // setVisible hides the button as INVISIBLE rather than GONE, so the row layout keeps
            // its space.
            helper.setVisible(R.id.btn_backlog_del, true);
        } else {
            helper.setVisible(R.id.btn_backlog_del, false);
        }

        // Registers the button as a child-click target so the adapter's child-click listener
        // receives its taps.
        helper.addOnClickListener(R.id.btn_backlog_del);

    }
}

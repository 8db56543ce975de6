/*
 * Renders the draggable list of selected backlogs with a cycling background image, the name and a
 * delete button. The button is visible only while the owning MoreBacklogFragment is in edit state.
 * Taps on the button reach the adapter's child-click listener.
 */
package com.jd.jdmerchants.list.recyleadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.BacklogModel;
import com.jd.jdmerchants.ui.main.fragment.MoreBacklogFragment;
import com.jd.jdmerchants.utils.ImageLoader;

import java.util.List;

/**
 * @ProjectName: JDMerchants
 * @ClassName: BacklogSelectedRecycleAdapter
 * @Description: 已选择的待办事项RecycleAdapter
 */
public class BacklogSelectedRecycleAdapter extends BaseItemDraggableAdapter<BacklogModel, BaseViewHolder> {

    private MoreBacklogFragment mFragment;

    public BacklogSelectedRecycleAdapter(int layoutResId, List<BacklogModel> data, MoreBacklogFragment fragment) {
        super(layoutResId, data);
        this.mFragment = fragment;
    }


    @Override
    protected void convert(BaseViewHolder helper, BacklogModel item) {

        // Icons follow layout position modulo 4, not the item. After a drag rebinds rows, an
        // item's background changes with its new position, and the icon list needs at least four
        // entries.
        ImageLoader.display(mFragment.getContext(),
                mFragment.getBacklogIconList().get(helper.getLayoutPosition() % 4),
                (ImageView) helper.getView(R.id.iv_bg_backlog));

        helper.setText(R.id.tv_backlog_name, item.getBacklogName());
        helper.addOnClickListener(R.id.btn_backlog_del);

        // Edit state is read on each bind, so toggling it shows up only after rows are rebound.
        if(mFragment.isEditState()){
            helper.setVisible(R.id.btn_backlog_del,true);
        }else{
            helper.setVisible(R.id.btn_backlog_del,false);
        }


    }
}

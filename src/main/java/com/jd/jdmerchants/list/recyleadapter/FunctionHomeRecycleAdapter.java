/*
 * Binds the home screen's function grid, with the edit button always hidden. The entry whose id
 * equals FunctionModel.FUNC_ID_MORE uses a local icon and, when the home service allows it, a hint
 * badge. Every other entry hides the badge and loads its icon URL with Picasso.
 */
package com.jd.jdmerchants.list.recyleadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.data.DataLayer;
import com.jd.jdmerchants.model.response.main.model.FunctionModel;
import com.squareup.picasso.Picasso;

public class FunctionHomeRecycleAdapter extends BaseQuickAdapter<FunctionModel, BaseViewHolder> {

    public FunctionHomeRecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionModel item) {
        helper.setText(R.id.tv_function_name, item.getFuncName());
        helper.setVisible(R.id.btn_func_edit, false);
        if (item.getFuncId() == FunctionModel.FUNC_ID_MORE) {
            // When the hint is not enabled the badge's visibility is not set here, so it keeps
            // whatever state the holder already had.
            if (DataLayer.getInstance().getHomeService().enableShowMoreHint()) {
                helper.setGone(R.id.img_function_disc, true);
                helper.setImageResource(R.id.img_function_disc, R.drawable.ic_home_func_more_disc);
            }
            helper.setImageResource(R.id.img_function_logo, R.drawable.ic_home_func_more);
        } else {
            helper.setGone(R.id.img_function_disc, false);
            Picasso.with(this.getRecyclerView().getContext()).load(item.getIconUrl()).placeholder(R.drawable.icon_image_holder).into((ImageView) helper.getView(R.id.img_function_logo));
        }

    }
}

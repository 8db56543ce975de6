/*
 * Binds the draggable list of functions already selected on the MoreFuncFragment screen, starting
 * from the list given to the constructor. Every row shows a delete icon on its edit button. That
 * button is visible only while the fragment is in edit state, checked each time a row is bound.
 */
package com.jd.jdmerchants.list.recyleadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.FunctionModel;
import com.jd.jdmerchants.ui.main.fragment.MoreFuncFragment;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FunctionSelectedRecycleAdapter extends BaseItemDraggableAdapter<FunctionModel, BaseViewHolder> {

    private MoreFuncFragment mFragment;

    public FunctionSelectedRecycleAdapter(int layoutResId, List<FunctionModel> data, MoreFuncFragment funcFragment) {
        super(layoutResId, data);
        this.mFragment = funcFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionModel item) {
        helper.setText(R.id.tv_function_name, item.getFuncName());
        helper.setBackgroundRes(R.id.btn_func_edit, R.drawable.icon_func_del);
        // Taps on the delete button go to the adapter's child-click listener, not to the row
        // click.
        helper.addOnClickListener(R.id.btn_func_edit);
        if (mFragment.isEditState()) {
            helper.setVisible(R.id.btn_func_edit, true);
        } else {
            helper.setVisible(R.id.btn_func_edit, false);
        }
        // Picasso shows the placeholder drawable until the icon loaded from the URL replaces it.
        Picasso.with(getRecyclerView().getContext()).load(item.getIconUrl()).placeholder(R.drawable.icon_image_holder).into((ImageView) helper.getView(R.id.img_function_logo));
    }

}

/*
 * Binds the full list of functions on the MoreFuncFragment screen. Each row's edit button shows a
 * delete icon when the fragment already has the same function and an add icon otherwise. The
 * button is visible only while the fragment is in edit state. Both checks run at bind time, so a
 * change in fragment state shows only after the rows are rebound.
 */
package com.jd.jdmerchants.list.recyleadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.FunctionModel;
import com.jd.jdmerchants.ui.main.fragment.MoreFuncFragment;
import com.squareup.picasso.Picasso;

public class FunctionAllRecycleAdapter extends BaseQuickAdapter<FunctionModel, BaseViewHolder> {

    private MoreFuncFragment mFragment;

    public FunctionAllRecycleAdapter(int layoutResId, MoreFuncFragment funcFragment) {
        super(layoutResId);
        this.mFragment = funcFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionModel item) {
        helper.setText(R.id.tv_function_name, item.getFuncName());

        if (mFragment.hasSameFunction(item)) {
            helper.setBackgroundRes(R.id.btn_func_edit, R.drawable.icon_func_del);
        } else {
            helper.setBackgroundRes(R.id.btn_func_edit, R.drawable.icon_func_add);
        }
        // Registers the edit button so its taps reach the adapter's child-click listener instead
        // of the row click.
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

/*
 * Shows each stored login user name string as the text of one row.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;

public class LoginUserNamesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public LoginUserNamesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_login_username, item);
    }
}

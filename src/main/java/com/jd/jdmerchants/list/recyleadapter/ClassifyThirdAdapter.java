/*
 * Shows each third-level category as a single text cell holding its name.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.main.model.ClassifyThirdModel;

/**
 * @ProjectName: JDMerchants
 * @ClassName: ClassifyThirdAdapter
 * @Description: 分类三级页面adapter
 */
public class ClassifyThirdAdapter extends BaseQuickAdapter<ClassifyThirdModel, BaseViewHolder> {


    public ClassifyThirdAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyThirdModel item) {
        // The name is the only field bound, and this adapter registers no click handling of its
        // own.
        String name = item.getName();
        helper.setText(R.id.tv_item_classify_third, name);
    }
}

/*
 * Binds each product modification record into the supplied layout by copying its name, id, date,
 * type and reason straight into five text views. The layout must provide all five ids, and nothing
 * here is formatted or clickable.
 */
package com.jd.jdmerchants.list.recyleadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.model.response.productreview.model.ProductReviewModel;

/**
 * 商品修改
 */

public class ProductReviewRecycleAdapter extends BaseQuickAdapter<ProductReviewModel, BaseViewHolder> {
    public ProductReviewRecycleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductReviewModel item) {
        helper.setText(R.id.tv_product_name, item.getProductName());
        helper.setText(R.id.tv_product_id, item.getProductId());
        helper.setText(R.id.tv_product_date, item.getDate());
        helper.setText(R.id.tv_product_type, item.getType());
        helper.setText(R.id.tv_product_reason, item.getReason());
    }
}

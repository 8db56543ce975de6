/*
 * Row view for a product list. Once inflated from XML it binds four TextViews with ButterKnife and
 * hands them out through getters, so an adapter can fill them. It depends on inflation from a
 * layout whose children carry those ids. Built in code, onFinishInflate never runs and the getters
 * return null.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.framework.base.list.BaseView;
import com.jd.jdmerchants.R;

/**
 * 服务单待处理详情商品列表的条目：商品名称、编号、类型和条码
 */
public class PendingDetailProductListItemView extends LinearLayout implements BaseView {
    public PendingDetailProductListItemView(Context context) {
        super(context);
    }

    public PendingDetailProductListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_id)
    TextView tvProductId;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.tv_product_barcode)
    TextView tvProductBarcode;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Bound here rather than in the constructors because the children exist only after
        // inflation finishes; a required id missing from the layout makes bind throw.
        ButterKnife.bind(this);
    }

    public TextView getTvProductName() {
        return tvProductName;
    }

    public TextView getTvProductId() {
        return tvProductId;
    }

    public TextView getTvProductType() {
        return tvProductType;
    }

    public TextView getTvProductBarcode() {
        return tvProductBarcode;
    }

    @Override
    public View getView() {
        // The row itself serves as the BaseView's view, so list code can attach it as is.
        return this;
    }
}

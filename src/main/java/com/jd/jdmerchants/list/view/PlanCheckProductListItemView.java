/*
 * A row for the products tied to an inspection plan, exposing text views for the product's name,
 * ID, type and count together with the two LinearLayouts that wrap the type and count lines.
 * Exposing the wrappers lets a caller change a whole type or count line, such as its visibility,
 * and not only its text. ButterKnife binds the fields after inflation, and the getters hand them
 * out.
 */
package com.jd.jdmerchants.list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.framework.base.list.BaseView;
import com.jd.jdmerchants.R;

/**
 * Description 巡检对应商品列表itemView
 */
public class PlanCheckProductListItemView extends LinearLayout implements BaseView {

    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_id)
    TextView tvProductId;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.ll_product_type)
    LinearLayout llProductType;
    @BindView(R.id.ll_product_count)
    LinearLayout llProductCount;

    public PlanCheckProductListItemView(Context context) {
        super(context);
    }

    public PlanCheckProductListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs after the XML children are attached, which is the earliest point where the ID lookups
     * can succeed.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public TextView getTvProductId() {
        return tvProductId;
    }

    public TextView getTvProductName() {
        return tvProductName;
    }

    public TextView getTvProductType() {
        return tvProductType;
    }

    public TextView getTvProductCount() {
        return tvProductCount;
    }

    public LinearLayout getLlProductType() {
        return llProductType;
    }

    public LinearLayout getLlProductCount() {
        return llProductCount;
    }

    @Override
    public View getView() {
        return this;
    }
}

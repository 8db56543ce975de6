/*
 * Row view with a selection image and text views for a product's name, colour, size and count.
 * When it is inflated from XML, ButterKnife fills the annotated fields once the children exist.
 * The getters then hand those child views to the code that fills in the row.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.framework.base.list.BaseView;
import com.jd.jdmerchants.R;

public class ReplaceableProductListItemView extends RelativeLayout implements BaseView {
    public ReplaceableProductListItemView(Context context) {
        super(context);
    }

    public ReplaceableProductListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Package-visible rather than private because the binding class in this package assigns these
     * fields directly.
     */
    @BindView(R.id.img_select)
    ImageView ImgSelect;
    @BindView(R.id.tv_product_name)
    TextView tvName;
    @BindView(R.id.tv_product_color)
    TextView tvColor;
    @BindView(R.id.tv_product_size)
    TextView tvSize;
    @BindView(R.id.tv_product_count)
    TextView tvCount;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to come after super, because only at this point of inflation are the
        // children attached. A view built in code through a constructor never reaches this method,
        // so its fields and getters stay null.
        ButterKnife.bind(this);
    }

    public ImageView getImgSelect() {
        return ImgSelect;
    }

    public TextView getTvName() {
        return tvName;
    }

    public TextView getTvColor() {
        return tvColor;
    }

    public TextView getTvSize() {
        return tvSize;
    }

    public TextView getTvCount() {
        return tvCount;
    }

    @Override
    public View getView() {
        return this;
    }
}

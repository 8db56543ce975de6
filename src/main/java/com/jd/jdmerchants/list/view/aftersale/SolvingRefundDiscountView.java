/*
 * Item with a name text view and a value text view, bound by id after XML inflation. Each is
 * exposed through a getter, and getView returns the layout itself.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.framework.base.list.BaseView;
import com.jd.jdmerchants.R;

//显示扣费、优惠金额的item
public class SolvingRefundDiscountView extends RelativeLayout implements BaseView {

    /**
     * Package-visible because the binding class in this package writes the field directly.
     */
    @BindView(R.id.tv_item_solving_refund_discount_name)
    TextView mTvDiscountName;
    @BindView(R.id.tv_item_solving_refund_discount_value)
    TextView mTvDiscountValue;
    public SolvingRefundDiscountView(Context context) {
        super(context);
    }

    public SolvingRefundDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only once inflation reaches this point. A view built in code never
        // gets here, so both getters return null.
        ButterKnife.bind(this);
    }

    public TextView getTvDiscountName() {
        return mTvDiscountName;
    }

    public TextView getTvDiscountValue() {
        return mTvDiscountValue;
    }

    @Override
    public View getView() {
        return this;
    }
}

/*
 * Item with a name text view and a value text view, bound by id once XML inflation has added them.
 * The getters expose both views for filling in, and getView returns the layout itself.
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
public class SolvingRefundDeductionView extends RelativeLayout implements BaseView {

    /**
     * Package-visible so that the binding class in this package can assign the field directly.
     */
    @BindView(R.id.tv_item_solving_refund_deduction_name)
    TextView mTvDeductionName;
    @BindView(R.id.tv_item_solving_refund_deduction_value)
    TextView mTvDeductionValue;
    public SolvingRefundDeductionView(Context context) {
        super(context);
    }

    public SolvingRefundDeductionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding waits for this point because the children exist only after inflation. Views made
        // through a constructor in code skip this method, and their getters return null.
        ButterKnife.bind(this);
    }

    public TextView getTvDeductionName() {
        return mTvDeductionName;
    }

    public TextView getTvDeductionValue() {
        return mTvDeductionValue;
    }

    @Override
    public View getView() {
        return this;
    }
}

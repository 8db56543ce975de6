/*
 * Item with a name text view and a value text view, found by id after XML inflation. Getters
 * expose both for setting text, and getView returns this layout itself.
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

//显示支付金额的item
public class SolvingRefundPaymentView extends RelativeLayout implements BaseView {

    /**
     * Left package-visible so the binding class in this package can assign it directly.
     */
    @BindView(R.id.tv_item_solving_refund_payment_name)
    TextView mTvPaymentName;
    @BindView(R.id.tv_item_solving_refund_payment_value)
    TextView mTvPaymentValue;
    public SolvingRefundPaymentView(Context context) {
        super(context);
    }

    public SolvingRefundPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflation from XML is the only path that calls this, after the children are attached. A
        // view constructed in code keeps both fields null.
        ButterKnife.bind(this);
    }

    public TextView getTvPaymentName() {
        return mTvPaymentName;
    }

    public TextView getTvPaymentValue() {
        return mTvPaymentValue;
    }

    @Override
    public View getView() {
        return this;
    }
}

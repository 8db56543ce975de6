/*
 * Product item view exposing text views for a commodity's name, number, type and quantity. After
 * XML inflation ButterKnife fills the four fields, the getters hand them to the code that sets
 * their text, and getView returns the layout itself.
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

public class SolvingRefundDetailView extends LinearLayout implements BaseView {

    /**
     * Not private because the binding class in the same package assigns these fields directly.
     */
    @BindView(R.id.tv_item_solving_refund_detail_commodity_name)
    TextView mTvCommodityName;
    @BindView(R.id.tv_item_solving_refund_detail_commodity_no)
    TextView mTvCommodityNo;
    @BindView(R.id.tv_item_solving_refund_detail_commodity_type)
    TextView mTvCommodityType;
    @BindView(R.id.tv_item_solving_refund_detail_commodity_num)
    TextView mTvCommodityNum;

    public SolvingRefundDetailView(Context context) {
        super(context);
    }

    public SolvingRefundDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only inflation from XML calls this method, after all children are attached. A view
        // created in code through either constructor leaves all four fields null.
        ButterKnife.bind(this);
    }

    public TextView getTvCommodityName() {
        return mTvCommodityName;
    }

    public TextView getTvCommodityNo() {
        return mTvCommodityNo;
    }

    public TextView getTvCommodityType() {
        return mTvCommodityType;
    }

    public TextView getTvCommodityNum() {
        return mTvCommodityNum;
    }

    @Override
    public View getView() {
        return this;
    }
}

/*
 * Holds one product row of four text views and one image view, all assigned by ButterKnife when
 * XML inflation finishes. Callers reach them through the getters to fill them in; each returns
 * null before inflation completes.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jd.framework.base.list.BaseView;
import com.jd.jdmerchants.R;

public class WaitToReceivePackageView extends LinearLayout implements BaseView {

    @BindView(R.id.tv_item_wait_to_receive_product_name)
    TextView mTvProductName;
    @BindView(R.id.tv_item_wait_to_receive_sku_id)
    TextView mTvSkuId;
    @BindView(R.id.tv_item_wait_to_receive_product_type)
    TextView mTvProductType;
    @BindView(R.id.tv_item_wait_to_receive_product_number)
    TextView mTvProductNumber;
    /**
     * The only ImageView field here; the binding requires the matching ID to be an ImageView or
     * construction throws.
     */
    @BindView(R.id.iv_item_wait_to_receive_goods_select)
    ImageView mImgSelected;

    public WaitToReceivePackageView(Context context) {
        super(context);
    }

    public WaitToReceivePackageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding waits for this callback because child views found by ID exist only once
        // inflation is done.
        ButterKnife.bind(this);
    }

    public ImageView getImgSelected() {
        return mImgSelected;
    }

    public TextView getTvProductName() {
        return mTvProductName;
    }

    public TextView getTvSkuId() {
        return mTvSkuId;
    }

    public TextView getTvProductType() {
        return mTvProductType;
    }

    public TextView getTvProductNumber() {
        return mTvProductNumber;
    }

    @Override
    public View getView() {
        // Returns the row itself so it can be used wherever its BaseView's view is asked for.
        return this;
    }
}

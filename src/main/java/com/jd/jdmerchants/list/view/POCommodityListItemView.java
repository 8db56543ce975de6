/*
 * A purchase-order commodity row that exposes SKU and purchase text views plus a LinearLayout
 * container for the SKU block. ButterKnife fills all five fields once inflation completes, and
 * callers reach them through the getters. getView returns the row itself, so list code working
 * with BaseView can add it to a parent.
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
 * Description 商品列表item
 */
public class POCommodityListItemView extends LinearLayout implements BaseView {

    @BindView(R.id.tv_skuid)
    TextView tvSkuId;
    @BindView(R.id.tv_skuname)
    TextView tvSkuName;
    @BindView(R.id.tv_purchase_num)
    TextView tvPurchaseNum;
    @BindView(R.id.tv_purchase_price)
    TextView tvPurchasePrice;
    @BindView(R.id.container_item_pocommodiy_sku)
    LinearLayout llContainerSku;

    public POCommodityListItemView(Context context) {
        super(context);
    }

    public POCommodityListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binding must wait until here because the child views exist only after inflation. Before
     * that, or when the row is not inflated from XML, every getter returns null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public TextView getTvSkuId() {
        return tvSkuId;
    }

    public TextView getTvSkuName() {
        return tvSkuName;
    }

    public TextView getTvPurchaseNum() {
        return tvPurchaseNum;
    }

    public TextView getTvPurchasePrice() {
        return tvPurchasePrice;
    }

    public LinearLayout getLlContainerSku() {
        return llContainerSku;
    }

    @Override
    public View getView() {
        return this;
    }
}

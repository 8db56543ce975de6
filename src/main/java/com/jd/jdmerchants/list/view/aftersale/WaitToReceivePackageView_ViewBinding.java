/*
 * Assigns the five child views of a WaitToReceivePackageView from their IDs and nulls them again
 * on unbind. Lookup order differs from field order, which does not matter because each lookup is
 * independent, though a failing lookup leaves earlier fields set.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class WaitToReceivePackageView_ViewBinding implements Unbinder {
    /**
     * Holds the view until unbind; null afterwards.
     */
    private WaitToReceivePackageView target;

    @UiThread
    public WaitToReceivePackageView_ViewBinding(WaitToReceivePackageView target) {
        // Binds against the target's own children, the case for a view that binds itself.
        this(target, target);
    }

    @UiThread
    public WaitToReceivePackageView_ViewBinding(WaitToReceivePackageView target, View source) {
        this.target = target;

        // Throws IllegalStateException naming mImgSelected if the ID is missing or not an
        // ImageView.
        target.mImgSelected = Utils.findRequiredViewAsType(source, R.id.iv_item_wait_to_receive_goods_select, "field 'mImgSelected'", ImageView.class);
        target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_item_wait_to_receive_product_name, "field 'mTvProductName'", TextView.class);
        target.mTvSkuId = Utils.findRequiredViewAsType(source, R.id.tv_item_wait_to_receive_sku_id, "field 'mTvSkuId'", TextView.class);
        target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_item_wait_to_receive_product_type, "field 'mTvProductType'", TextView.class);

        target.mTvProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_wait_to_receive_product_number, "field 'mTvProductNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitToReceivePackageView target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgSelected = null;
        target.mTvProductName = null;
        target.mTvSkuId = null;
        target.mTvProductType = null;
        target.mTvProductNumber = null;
    }
}

/*
 * Connects the fourteen bound view fields of PurchaseOrderSearchDetailFragment to views under a
 * root view, and later clears them. The constructor looks each one up by id with ButterKnife's
 * Utils.findRequiredViewAsType, which throws if a view is missing or has the wrong type. unbind
 * nulls the same fields again, and a second call throws.
 */
package com.jd.jdmerchants.ui.core.purchasesearch.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class PurchaseOrderSearchDetailFragment_ViewBinding implements Unbinder {

    /**
     * Held only until unbind; a null value marks the bindings as cleared.
     */
    private PurchaseOrderSearchDetailFragment target;

    /**
     * source must be the inflated fragment layout that contains every id below, or construction
     * fails on the first missing one.
     */
    @UiThread
    public PurchaseOrderSearchDetailFragment_ViewBinding(PurchaseOrderSearchDetailFragment target, View source) {
        this.target = target;

        // The quoted field name is only used in the exception message when the lookup fails.
        target.tvPoId = Utils.findRequiredViewAsType(source, R.id.tv_poid, "field 'tvPoId'", TextView.class);
        target.tvPoPrice = Utils.findRequiredViewAsType(source, R.id.tv_po_price, "field 'tvPoPrice'", TextView.class);
        target.tvPoNum = Utils.findRequiredViewAsType(source, R.id.tv_po_num, "field 'tvPoNum'", TextView.class);
        target.tvPoTime = Utils.findRequiredViewAsType(source, R.id.tv_po_time, "field 'tvPoTime'", TextView.class);
        target.tvPoCity = Utils.findRequiredViewAsType(source, R.id.tv_po_city, "field 'tvPoCity'", TextView.class);
        target.tvPoPeriod = Utils.findRequiredViewAsType(source, R.id.tv_po_period, "field 'tvPoPeriod'", TextView.class);
        target.tvPoReceiver = Utils.findRequiredViewAsType(source, R.id.tv_po_receiver, "field 'tvPoReceiver'", TextView.class);
        target.tvPoPhone = Utils.findRequiredViewAsType(source, R.id.tv_po_phone, "field 'tvPoPhone'", TextView.class);
        target.tvPoAdd = Utils.findRequiredViewAsType(source, R.id.tv_po_add, "field 'tvPoAdd'", TextView.class);
        target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
        target.tvPoCategory = Utils.findRequiredViewAsType(source, R.id.tv_po_category, "field 'tvPoCategory'", TextView.class);
        target.tvPoGuide = Utils.findRequiredViewAsType(source, R.id.tv_po_guide, "field 'tvPoGuide'", TextView.class);
        target.containerExtraInfo = Utils.findRequiredViewAsType(source, R.id.container_purchase_search_extra_info, "field 'containerExtraInfo'", LinearLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_module_item_list, "field 'mListView'", RecyclerView.class);
    }

    /**
     * Nulls the target first, so a repeated call hits the IllegalStateException rather than
     * clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        PurchaseOrderSearchDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view reference so the fragment no longer holds views from a destroyed
        // layout.
        target.tvPoId = null;
        target.tvPoPrice = null;
        target.tvPoNum = null;
        target.tvPoTime = null;
        target.tvPoCity = null;
        target.tvPoPeriod = null;
        target.tvPoReceiver = null;
        target.tvPoPhone = null;
        target.tvPoAdd = null;
        target.llOrderInfo = null;
        target.tvPoCategory = null;
        target.tvPoGuide = null;
        target.containerExtraInfo = null;
        target.mListView = null;
    }
}

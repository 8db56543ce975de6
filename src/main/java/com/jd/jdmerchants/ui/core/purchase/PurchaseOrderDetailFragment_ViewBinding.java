/*
 * View binding for PurchaseOrderDetailFragment. The constructor looks up each bound view id in the
 * source view and assigns it to the matching fragment field, and unbind sets those same fields
 * back to null. Because findRequiredViewAsType is used, a missing view or a view of the wrong type
 * fails during binding rather than on first use.
 */
package com.jd.jdmerchants.ui.core.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class PurchaseOrderDetailFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards means the bindings have been cleared.
     */
    private PurchaseOrderDetailFragment target;

    /**
     * Must run on the UI thread. It binds eleven views, and each quoted field name appears in the
     * error raised if that view is missing.
     */
    @UiThread
    public PurchaseOrderDetailFragment_ViewBinding(PurchaseOrderDetailFragment target, View source) {
        this.target = target;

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
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_module_item_list, "field 'mListView'", RecyclerView.class);
    }

    /**
     * Subclasses that override this must call it. The target is cleared before the fields, so a
     * second call hits the null check and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        PurchaseOrderDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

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
        target.mListView = null;
    }
}

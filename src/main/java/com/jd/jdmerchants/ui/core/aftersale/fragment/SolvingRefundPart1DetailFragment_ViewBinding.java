/*
 * Binds the single detail list view of SolvingRefundPart1DetailFragment into mLvDetail and clears
 * it on unbind; a missing or wrongly typed view throws at bind time.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class SolvingRefundPart1DetailFragment_ViewBinding implements Unbinder {
    private SolvingRefundPart1DetailFragment target;

    @UiThread
    public SolvingRefundPart1DetailFragment_ViewBinding(SolvingRefundPart1DetailFragment target, View source) {
        this.target = target;

        target.mLvDetail = Utils.findRequiredViewAsType(source, R.id.lv_solving_refund_part1_detail, "field 'mLvDetail'", ListView.class);
    }

    /**
     * Nulling target first makes a repeated call throw IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        SolvingRefundPart1DetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvDetail = null;
    }
}

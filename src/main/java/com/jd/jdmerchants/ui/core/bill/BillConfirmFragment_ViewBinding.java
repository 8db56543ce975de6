/*
 * Binding class that routes clicks on btn_bottom to BillConfirmFragment.confirmBillList through a
 * debouncing listener, after the base class has bound the shared list views, and removes that
 * listener again in unbind.
 */
package com.jd.jdmerchants.ui.core.bill;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.common.BaseModuleListFragment_ViewBinding;

public class BillConfirmFragment_ViewBinding extends BaseModuleListFragment_ViewBinding {
    private BillConfirmFragment target;

    /**
     * Holds the bound button so that unbind can detach its click listener.
     */
    private View view2131296371;

    @UiThread
    public BillConfirmFragment_ViewBinding(final BillConfirmFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_bottom, "method 'confirmBillList'");
        view2131296371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmBillList();
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296371.setOnClickListener(null);
        view2131296371 = null;

        // The base bindings are released only after this class has released its own.
        super.unbind();
    }
}

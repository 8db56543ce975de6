/*
 * Binds the fragment's include_view_stub field from a source view when constructed and clears it
 * again in unbind. One instance serves one fragment, and unbind may run only once.
 */
package com.jd.jdmerchants.ui.common.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class BaseVendorAsyncFragment_ViewBinding implements Unbinder {
    private BaseVendorAsyncFragment target;

    @UiThread
    public BaseVendorAsyncFragment_ViewBinding(BaseVendorAsyncFragment target, View source) {
        this.target = target;

        // Throws if the source holds no view with this id or it is not a ViewStub; the message
        // names the field.
        target.mViewStub = Utils.findRequiredViewAsType(source, R.id.include_view_stub, "field 'mViewStub'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseVendorAsyncFragment target = this.target;
        // A second unbind throws, because the target reference is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewStub = null;
    }
}

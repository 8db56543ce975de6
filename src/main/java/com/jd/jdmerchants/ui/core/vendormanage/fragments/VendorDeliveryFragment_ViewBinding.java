/*
 * Connects VendorDeliveryFragment's mRecyclerView to the view recycler_vendor_delivery in the
 * inflated layout, on top of the base class bindings. unbind clears the field and the stored
 * target, then calls the base unbind.
 */
package com.jd.jdmerchants.ui.core.vendormanage.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.common.base.fragment.BaseVendorAsyncFragment_ViewBinding;

public class VendorDeliveryFragment_ViewBinding extends BaseVendorAsyncFragment_ViewBinding {
	private VendorDeliveryFragment target;

	@UiThread
	public VendorDeliveryFragment_ViewBinding(VendorDeliveryFragment target, View source) {
		super(target, source);
		this.target = target;

		// Butter Knife throws if the view is missing or is not a RecyclerView.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_vendor_delivery, "field 'mRecyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		VendorDeliveryFragment target = this.target;
		// A second unbind fails here because target was set to null the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;

		super.unbind();
	}
}

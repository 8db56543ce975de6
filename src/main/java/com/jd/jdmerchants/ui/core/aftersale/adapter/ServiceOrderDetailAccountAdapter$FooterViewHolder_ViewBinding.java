/*
 * Connects a ServiceOrderDetailAccountAdapter.FooterViewHolder to its layout. The constructor
 * finds the required addition container, stores it in mLlAddition and sends clicks on it to
 * onAdditionClick through a debouncing listener. unbind clears the field, detaches that listener
 * and nulls target, so it may run only once; a second call throws IllegalStateException.
 */
package com.jd.jdmerchants.ui.core.aftersale.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class ServiceOrderDetailAccountAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private ServiceOrderDetailAccountAdapter.FooterViewHolder target;

  /**
   * Holds the container only so unbind can remove its click listener.
   */
  private View view2131296517;

  @UiThread
  public ServiceOrderDetailAccountAdapter$FooterViewHolder_ViewBinding(
      final ServiceOrderDetailAccountAdapter.FooterViewHolder target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the layout lacks this id, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.container_footer_service_order_detail_addition, "field 'mLlAddition' and method 'onAdditionClick'");
    target.mLlAddition = Utils.castView(view, R.id.container_footer_service_order_detail_addition, "field 'mLlAddition'", LinearLayout.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdditionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderDetailAccountAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlAddition = null;

    view2131296517.setOnClickListener(null);
    view2131296517 = null;
  }
}

/*
 * Links the upgrade list's footer holder to its add container and routes taps on that container,
 * through a debounced listener, to onFooterAddClick. unbind clears the holder field, detaches the
 * listener from the kept view and throws if called a second time.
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

public class SolvingUpgradeAdapter$UpgradeFooter_ViewBinding implements Unbinder {
  private SolvingUpgradeAdapter.UpgradeFooter target;

  /**
   * Kept apart from the holder field so that unbind can still reach the container and remove its
   * listener after nulling mContainerFooterAdd.
   */
  private View view2131296515;

  @UiThread
  public SolvingUpgradeAdapter$UpgradeFooter_ViewBinding(final SolvingUpgradeAdapter.UpgradeFooter target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.container_footer_add, "field 'mContainerFooterAdd' and method 'onFooterAddClick'");
    target.mContainerFooterAdd = Utils.castView(view, R.id.container_footer_add, "field 'mContainerFooterAdd'", LinearLayout.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFooterAddClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolvingUpgradeAdapter.UpgradeFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerFooterAdd = null;

    view2131296515.setOnClickListener(null);
    view2131296515 = null;
  }
}

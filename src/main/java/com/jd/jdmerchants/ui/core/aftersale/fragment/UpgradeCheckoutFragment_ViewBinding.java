/*
 * Connects UpgradeCheckoutFragment to its inflated layout. The constructor finds the remark
 * EditText and the image RecyclerView by id and assigns them to the fragment, then wires the
 * submit button to submit() through a debouncing click listener. unbind clears those references
 * and the listener; a second call throws IllegalStateException.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class UpgradeCheckoutFragment_ViewBinding implements Unbinder {
  private UpgradeCheckoutFragment target;

  /**
   * Holds the submit button so that unbind can detach its click listener.
   */
  private View view2131296417;

  @UiThread
  public UpgradeCheckoutFragment_ViewBinding(final UpgradeCheckoutFragment target, View source) {
    this.target = target;

    View view;
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'submit'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    UpgradeCheckoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemark = null;
    target.rvImage = null;

    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}

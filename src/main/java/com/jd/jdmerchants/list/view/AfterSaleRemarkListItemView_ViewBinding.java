/*
 * Finds the three remark text views by ID under a source view and stores them straight into the
 * row's package-private fields; unbind later clears those fields. The one-argument constructor
 * treats the row as its own source, the same pairing that ButterKnife.bind(this) in the row
 * passes.
 */
package com.jd.jdmerchants.list.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class AfterSaleRemarkListItemView_ViewBinding implements Unbinder {
  private AfterSaleRemarkListItemView target;

  @UiThread
  public AfterSaleRemarkListItemView_ViewBinding(AfterSaleRemarkListItemView target) {
    this(target, target);
  }

  @UiThread
  public AfterSaleRemarkListItemView_ViewBinding(AfterSaleRemarkListItemView target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is not a TextView, and the quoted field
    // name goes into that error message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_remark, "field 'tvTime'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source_remark, "field 'tvSource'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_remark, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleRemarkListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second call to unbind fails at the check above rather than
    // running again.
    this.target = null;

    target.tvTime = null;
    target.tvSource = null;
    target.tvContent = null;
  }
}

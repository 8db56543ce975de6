/*
 * Connects WorkOrderStartupContentFragment to its inflated view. The constructor finds the content
 * TextView by id and stores it in the fragment's field, and unbind clears both that field and the
 * reference to the fragment.
 */
package com.jd.jdmerchants.ui.core.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class WorkOrderStartupContentFragment_ViewBinding implements Unbinder {
  private WorkOrderStartupContentFragment target;

  @UiThread
  public WorkOrderStartupContentFragment_ViewBinding(WorkOrderStartupContentFragment target,
      View source) {
    this.target = target;

    // The lookup fails at once if the id is missing from the layout or the view is not a TextView;
    // the quoted field name goes into that failure message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_wo_startup_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderStartupContentFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}

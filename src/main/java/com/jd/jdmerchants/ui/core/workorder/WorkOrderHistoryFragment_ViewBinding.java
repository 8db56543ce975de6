/*
 * Binds WorkOrderHistoryFragment's list, reply area and reply button to the layout, and routes
 * debounced clicks on the button to addReply; unbind clears those fields and the listener, and
 * throws if called twice.
 */
package com.jd.jdmerchants.ui.core.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class WorkOrderHistoryFragment_ViewBinding implements Unbinder {
  private WorkOrderHistoryFragment target;

  /**
   * Reply button, kept so unbind can remove its click listener.
   */
  private View view2131296363;

  @UiThread
  public WorkOrderHistoryFragment_ViewBinding(final WorkOrderHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history_work_history, "field 'rvHistory'", RecyclerView.class);
    target.rlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_edit_area_work_history, "field 'rlSubmit'", RelativeLayout.class);
    // Looked up once as a View because it is both the btnReplay field and the click target.
    view = Utils.findRequiredView(source, R.id.btn_add_reply, "field 'btnReplay' and method 'addReply'");
    target.btnReplay = Utils.castView(view, R.id.btn_add_reply, "field 'btnReplay'", Button.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addReply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkOrderHistoryFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.rlSubmit = null;
    target.btnReplay = null;

    view2131296363.setOnClickListener(null);
    view2131296363 = null;
  }
}

/*
 * Binds PendingDetailAdviceFragment's tab control, both panels, remark field and remark list, and
 * sends submit-button clicks to submitRemark. The button is not stored in the fragment, only in
 * submitRemarkView, so that unbind can remove its listener. unbind nulls the five fragment fields
 * and the listener, and throws IllegalStateException if called twice.
 */
package com.jd.jdmerchants.ui.core.aftersale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.framework.base.view.pulltorefresh.library.PullToRefreshListView;
import com.jd.framework.base.view.tablayout.SegmentTabLayout;
import com.jd.jdmerchants.R;

public class PendingDetailAdviceFragment_ViewBinding implements Unbinder {
  private PendingDetailAdviceFragment target;

  private View submitRemarkView;

  @UiThread
  public PendingDetailAdviceFragment_ViewBinding(final PendingDetailAdviceFragment target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tabhost_remark, "field 'mTab'", SegmentTabLayout.class);
    target.llRemarkInput = Utils.findRequiredViewAsType(source, R.id.ll_remark_input, "field 'llRemarkInput'", LinearLayout.class);
    target.llRemarkShow = Utils.findRequiredViewAsType(source, R.id.ll_remark_show, "field 'llRemarkShow'", LinearLayout.class);
    target.etRemarkCOntent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'etRemarkCOntent'", EditText.class);
    target.lvRemarkShow = Utils.findRequiredViewAsType(source, R.id.lv_remark_show, "field 'lvRemarkShow'", PullToRefreshListView.class);
    View view;
    // The description names only the method, because the button is looked up just to attach the
    // listener and no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.btn_remark_submit, "method 'submitRemark'");
    submitRemarkView = view;
    // Debouncing drops taps that arrive before the previous tap has finished dispatching. It does
    // not block a later tap while the submit request is still in flight.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitRemark();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingDetailAdviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.llRemarkInput = null;
    target.llRemarkShow = null;
    target.etRemarkCOntent = null;
    target.lvRemarkShow = null;

    // The listener captures target, so detaching it stops the button from keeping the fragment
    // reachable after unbind.
    submitRemarkView.setOnClickListener(null);
    submitRemarkView = null;
  }
}

/*
 * Binds the detail fragment's PDF view, operation container and approve and reject text views by
 * id, and routes clicks on those two text views to onApproveClick and onRejectClick through
 * debouncing listeners. unbind undoes all of it exactly once.
 */
package com.jd.jdmerchants.ui.core.rationrebate.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.jd.jdmerchants.R;

public class RationRebateDetailFragment_ViewBinding implements Unbinder {
  private RationRebateDetailFragment target;

  /**
   * Kept so that unbind can detach the click listeners from these views.
   */
  private View rejectClickView;

  private View approveClickView;

  @UiThread
  public RationRebateDetailFragment_ViewBinding(final RationRebateDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mPDFView = Utils.findRequiredViewAsType(source, R.id.pdf_ratio_rebate_detail, "field 'mPDFView'", PDFView.class);
    target.mContainerOperation = Utils.findRequiredViewAsType(source, R.id.container_ration_rebate_detail_operation, "field 'mContainerOperation'", LinearLayout.class);
    // A single lookup serves both the field and the click handler, so the same view gets cast to
    // TextView and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_ration_rebate_detail_approve, "field 'mTvApprove' and method 'onApproveClick'");
    target.mTvApprove = Utils.castView(view, R.id.tv_ration_rebate_detail_approve, "field 'mTvApprove'", TextView.class);
    approveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onApproveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ration_rebate_detail_reject, "field 'mTvReject' and method 'onRejectClick'");
    target.mTvReject = Utils.castView(view, R.id.tv_ration_rebate_detail_reject, "field 'mTvReject'", TextView.class);
    rejectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRejectClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RationRebateDetailFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPDFView = null;
    target.mContainerOperation = null;
    target.mTvApprove = null;
    target.mTvReject = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous callbacks.
    approveClickView.setOnClickListener(null);
    approveClickView = null;
    rejectClickView.setOnClickListener(null);
    rejectClickView = null;
  }
}

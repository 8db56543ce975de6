/*
 * Butter Knife binding for the detail fragment. The constructor looks up the PDF container, the
 * PDF view, the operation bar and the two action buttons in the source view and assigns them to
 * the fragment's fields. It routes approve and reject clicks through debouncing listeners to
 * onApproveClick and onRejectClick. unbind nulls those fields and detaches both listeners, and it
 * may be called only once.
 */
package com.jd.jdmerchants.ui.core.rebateagreement.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.jd.jdmerchants.R;

public class RebateAgreementDetailFragment_ViewBinding implements Unbinder {
  private RebateAgreementDetailFragment target;

  /**
   * Keeps the approve button so unbind can remove its click listener.
   */
  private View view2131298095;

  /**
   * Keeps the reject button so unbind can remove its click listener.
   */
  private View view2131298096;

  @UiThread
  public RebateAgreementDetailFragment_ViewBinding(final RebateAgreementDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the fragment's layout; the description
    // string names the field in that error.
    target.mContainerPDF = Utils.findRequiredViewAsType(source, R.id.content_rebate_agreement_detail_pdf, "field 'mContainerPDF'", FrameLayout.class);
    target.mPDFView = Utils.findRequiredViewAsType(source, R.id.pdf_rebate_agreement_detail, "field 'mPDFView'", PDFView.class);
    target.mContainerOperation = Utils.findRequiredViewAsType(source, R.id.container_rebate_detail_operation, "field 'mContainerOperation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rebate_agreement_detail_approve, "field 'mTvApprove' and method 'onApproveClick'");
    target.mTvApprove = Utils.castView(view, R.id.tv_rebate_agreement_detail_approve, "field 'mTvApprove'", TextView.class);
    view2131298095 = view;
    // Debouncing collapses rapid repeated taps, so a double tap does not send two approval
    // requests or open two reject dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApproveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rebate_agreement_detail_reject, "field 'mTvReject' and method 'onRejectClick'");
    target.mTvReject = Utils.castView(view, R.id.tv_rebate_agreement_detail_reject, "field 'mTvReject'", TextView.class);
    view2131298096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRejectClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateAgreementDetailFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerPDF = null;
    target.mPDFView = null;
    target.mContainerOperation = null;
    target.mTvApprove = null;
    target.mTvReject = null;

    // Removing the listeners drops the anonymous listeners that still reference the fragment,
    // after its fields have been nulled.
    view2131298095.setOnClickListener(null);
    view2131298095 = null;
    view2131298096.setOnClickListener(null);
    view2131298096 = null;
  }
}

/*
 * Binds PrivacyFragment's three text views and loads the third-paragraph string from resources
 * into CONTENT_PRIVACY_PART3. Clicks on the disagree and agree views go to onDisagreeClick and
 * onAgreeClick through debouncing listeners. Each lookup is required, so a missing id fails at
 * bind time with the field named. unbind() clears the view fields and both listeners, and throws
 * IllegalStateException on a second call.
 */
package com.jd.jdmerchants.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class PrivacyFragment_ViewBinding implements Unbinder {
  private PrivacyFragment target;

  /**
   * Both clickable views are kept so unbind() can detach their listeners.
   */
  private View view2131298050;

  private View view2131298049;

  @UiThread
  public PrivacyFragment_ViewBinding(final PrivacyFragment target, View source) {
    this.target = target;

    View view;
    target.mTvPart3 = Utils.findRequiredViewAsType(source, R.id.tv_privacy_part3, "field 'mTvPart3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy_disagree, "field 'mTvDisagree' and method 'onDisagreeClick'");
    target.mTvDisagree = Utils.castView(view, R.id.tv_privacy_disagree, "field 'mTvDisagree'", TextView.class);
    view2131298050 = view;
    // The debouncing listener ignores a repeat click that comes right after the previous one, so a
    // double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisagreeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_agree, "field 'mTvAgree' and method 'onAgreeClick'");
    target.mTvAgree = Utils.castView(view, R.id.tv_privacy_agree, "field 'mTvAgree'", TextView.class);
    view2131298049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeClick();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is read through the bound view's context; unbind() does not clear it.
    target.CONTENT_PRIVACY_PART3 = res.getString(R.string.splash_privacy_part3);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPart3 = null;
    target.mTvDisagree = null;
    target.mTvAgree = null;

    view2131298050.setOnClickListener(null);
    view2131298050 = null;
    view2131298049.setOnClickListener(null);
    view2131298049 = null;
  }
}

/*
 * Butter Knife binding for SuggestionFeedbackFragment: the constructor looks up each annotated
 * view in the inflated layout and assigns it to the matching fragment field, and unbind clears
 * those fields again. Every lookup is required, so a view that is missing or has the wrong type
 * fails at bind time, with the field name in the message.
 */
package com.jd.jdmerchants.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.framework.base.view.titlelayout.DefaultTitle;
import com.jd.jdmerchants.R;
import com.jd.jdmerchants.ui.widgets.photorecycle.PhotoSelector;

public class SuggestionFeedbackFragment_ViewBinding implements Unbinder {
  private SuggestionFeedbackFragment target;

  @UiThread
  public SuggestionFeedbackFragment_ViewBinding(SuggestionFeedbackFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_mine_feedback, "field 'mTitle'", DefaultTitle.class);
    target.mEdFeedback = Utils.findRequiredViewAsType(source, R.id.ed_feedback_suggestion, "field 'mEdFeedback'", EditText.class);
    target.mTvSuggestionCounter = Utils.findRequiredViewAsType(source, R.id.tv_feedback_suggestion_counter, "field 'mTvSuggestionCounter'", TextView.class);
    target.mTvImageCounter = Utils.findRequiredViewAsType(source, R.id.tv_feedback_image_counter, "field 'mTvImageCounter'", TextView.class);
    target.mPhotoSelector = Utils.findRequiredViewAsType(source, R.id.selector_feedback_photo, "field 'mPhotoSelector'", PhotoSelector.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionFeedbackFragment target = this.target;
    // A second unbind finds target already null and throws, because the first call clears the
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the bound views.
    target.mTitle = null;
    target.mEdFeedback = null;
    target.mTvSuggestionCounter = null;
    target.mTvImageCounter = null;
    target.mPhotoSelector = null;
  }
}

/*
 * Wires AdvisoryDetailFragment's eight view fields to views in its inflated layout by id, and
 * clears them again on unbind. The constructor must run with the fragment's root view before any
 * field is used. unbind may be called only once.
 */
package com.jd.jdmerchants.ui.core.advisory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class AdvisoryDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private AdvisoryDetailFragment target;

  @UiThread
  public AdvisoryDetailFragment_ViewBinding(AdvisoryDetailFragment target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing or the view has another type, and the string names
    // the field in that error.
    target.tvAdvisoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_advisory_title, "field 'tvAdvisoryTitle'", TextView.class);
    target.tvAdvisoryTime = Utils.findRequiredViewAsType(source, R.id.tv_advisory_time, "field 'tvAdvisoryTime'", TextView.class);
    target.tvAdvisoryId = Utils.findRequiredViewAsType(source, R.id.tv_advisory_id, "field 'tvAdvisoryId'", TextView.class);
    target.tvSkuName = Utils.findRequiredViewAsType(source, R.id.tv_skuname, "field 'tvSkuName'", TextView.class);
    target.tvSkuNum = Utils.findRequiredViewAsType(source, R.id.tv_skunum, "field 'tvSkuNum'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_advice_submit, "field 'tvSubmit'", TextView.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_advisory_detail_counter, "field 'tvCounter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvisoryDetailFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the fragment no longer holds views after its layout is
    // gone.
    target.tvAdvisoryTitle = null;
    target.tvAdvisoryTime = null;
    target.tvAdvisoryId = null;
    target.tvSkuName = null;
    target.tvSkuNum = null;
    target.etRemark = null;
    target.tvSubmit = null;
    target.tvCounter = null;
  }
}

/*
 * Connects the views of UserInfoFragment's layout to its fields and the portrait's clicks to
 * onPortraitClick. The constructor looks up each view by id in source, failing with the quoted
 * field name if one is missing or of another type, and keeps the portrait view so unbind can
 * detach its listener. unbind clears the fields and that listener and may run only once.
 */
package com.jd.jdmerchants.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  private View view2131428225;

  @UiThread
  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.circle_info_head_portrait, "field 'mCirclePortrait' and method 'onPortraitClick'");
    target.mCirclePortrait = Utils.castView(view, R.id.circle_info_head_portrait, "field 'mCirclePortrait'", CircleImageView.class);
    view2131428225 = view;
    // DebouncingOnClickListener ignores further taps for a short moment after one is handled, so a
    // fast double tap calls onPortraitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick(p0);
      }
    });
    target.mTvVendorNo = Utils.findRequiredViewAsType(source, R.id.tv_vendor_no, "field 'mTvVendorNo'", TextView.class);
    target.mTvVendorInfo = Utils.findRequiredViewAsType(source, R.id.tv_vendor_info, "field 'mTvVendorInfo'", TextView.class);
    target.mTvVendorMail = Utils.findRequiredViewAsType(source, R.id.tv_vendor_mail, "field 'mTvVendorMail'", TextView.class);
    target.mTvVendorType = Utils.findRequiredViewAsType(source, R.id.tv_vendor_type, "field 'mTvVendorType'", TextView.class);
    target.mTvVendorBrand = Utils.findRequiredViewAsType(source, R.id.tv_vendor_brand, "field 'mTvVendorBrand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the null check above makes a second unbind throw.
    this.target = null;

    target.mCirclePortrait = null;
    target.mTvVendorNo = null;
    target.mTvVendorInfo = null;
    target.mTvVendorMail = null;
    target.mTvVendorType = null;
    target.mTvVendorBrand = null;

    // Removing the listener drops its reference to target.
    view2131428225.setOnClickListener(null);
    view2131428225 = null;
  }
}

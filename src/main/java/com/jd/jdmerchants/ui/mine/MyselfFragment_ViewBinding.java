/*
 * Wires MyselfFragment's fields and clicks to its layout. The constructor finds each required view
 * by id and, after a type check, stores the portrait, email, feedback, privacy and setting views
 * in their fields. Each of these gets a debounced click listener that forwards to the matching
 * handler. The three vendor views are bound without listeners, and the help container gets a
 * listener but no field. The six clickable views are kept here so unbind can remove their
 * listeners after clearing the fragment's eight view fields.
 */
package com.jd.jdmerchants.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyselfFragment_ViewBinding implements Unbinder {
  private MyselfFragment target;

  private View portraitView;
  private View emailView;
  private View feedbackView;
  private View privacyView;
  private View settingView;
  private View helpView;

  @UiThread
  public MyselfFragment_ViewBinding(final MyselfFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup and copied into its saved view field before the next
    // lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.circle_mine_header_portrait, "field 'mCirclePortrait' and method 'onPortraitClick'");
    target.mCirclePortrait = Utils.castView(view, R.id.circle_mine_header_portrait, "field 'mCirclePortrait'", CircleImageView.class);
    portraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPortraitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_mine_email, "field 'mContainerEmail' and method 'onEmailClick'");
    target.mContainerEmail = Utils.castView(view, R.id.container_mine_email, "field 'mContainerEmail'", RelativeLayout.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_mine_feedback, "field 'mContainerFeedback' and method 'onFeedback'");
    target.mContainerFeedback = Utils.castView(view, R.id.container_mine_feedback, "field 'mContainerFeedback'", RelativeLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_mine_privacy, "field 'mContainerPrivacy' and method 'onPrivacyClick'");
    target.mContainerPrivacy = Utils.castView(view, R.id.container_mine_privacy, "field 'mContainerPrivacy'", RelativeLayout.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onPrivacyClick takes no argument, so the clicked view is not passed on.
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.container_mine_setting, "field 'mContainerSetting' and method 'onSettingClick'");
    target.mContainerSetting = Utils.castView(view, R.id.container_mine_setting, "field 'mContainerSetting'", RelativeLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick(p0);
      }
    });
    target.tvVendorInfo = Utils.findRequiredViewAsType(source, R.id.tv_vendor_info, "field 'tvVendorInfo'", TextView.class);
    target.mContainerVendorNo = Utils.findRequiredViewAsType(source, R.id.container_vendor_no, "field 'mContainerVendorNo'", FrameLayout.class);
    target.tvVendorNo = Utils.findRequiredViewAsType(source, R.id.tv_vendor_no, "field 'tvVendorNo'", TextView.class);
    // Help has no field on the fragment; its view is kept only so unbind can clear the listener.
    // Like privacy, its handler is called without the view.
    view = Utils.findRequiredView(source, R.id.container_mine_help, "method 'onHelpCenter'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpCenter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyselfFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCirclePortrait = null;
    target.mContainerEmail = null;
    target.mContainerFeedback = null;
    target.mContainerPrivacy = null;
    target.mContainerSetting = null;
    target.tvVendorInfo = null;
    target.mContainerVendorNo = null;
    target.tvVendorNo = null;

    // Detaching the listeners and nulling the saved views leaves this binder with no reference to
    // the fragment or its views.
    portraitView.setOnClickListener(null);
    portraitView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}

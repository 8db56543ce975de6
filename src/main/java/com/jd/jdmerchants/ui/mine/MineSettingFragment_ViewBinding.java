/*
 * Connects MineSettingFragment's view fields to its layout. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it. The setup container and logout text
 * also get debounced click listeners that call onSetupSwitch and onLogOutClick. Those two views
 * are kept so unbind can detach their listeners after nulling every bound field.
 */
package com.jd.jdmerchants.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.framework.base.view.ToggleButton;
import com.jd.jdmerchants.R;

public class MineSettingFragment_ViewBinding implements Unbinder {
  private MineSettingFragment target;

  private View containerSetupView;
  private View tvLogOutView;

  @UiThread
  public MineSettingFragment_ViewBinding(final MineSettingFragment target, View source) {
    this.target = target;

    // No listener is set on the toggle buttons here; initInternal attaches their toggle callbacks.
    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout.
    target.tbtnGestureSwitch = Utils.findRequiredViewAsType(source, R.id.tbtn_use_switch, "field 'tbtnGestureSwitch'", ToggleButton.class);
    target.mToggleDisplayTrace = Utils.findRequiredViewAsType(source, R.id.tbtn_display_switch_trace, "field 'mToggleDisplayTrace'", ToggleButton.class);
    target.rlModifyGesture = Utils.findRequiredViewAsType(source, R.id.container_display_setup_switch, "field 'rlModifyGesture'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.container_setup_switch, "field 'mContainerSetup' and method 'onSetupSwitch'");
    target.mContainerSetup = Utils.castView(view, R.id.container_setup_switch, "field 'mContainerSetup'", RelativeLayout.class);
    containerSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetupSwitch(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'mTvLogOut' and method 'onLogOutClick'");
    target.mTvLogOut = Utils.castView(view, R.id.tv_log_out, "field 'mTvLogOut'", TextView.class);
    tvLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogOutClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbtnGestureSwitch = null;
    target.mToggleDisplayTrace = null;
    target.rlModifyGesture = null;
    target.mContainerSetup = null;
    target.mTvLogOut = null;

    // Detaching the listeners drops the anonymous classes' reference to the fragment.
    containerSetupView.setOnClickListener(null);
    containerSetupView = null;
    tvLogOutView.setOnClickListener(null);
    tvLogOutView = null;
  }
}

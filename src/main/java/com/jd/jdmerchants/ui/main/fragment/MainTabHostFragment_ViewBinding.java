/*
 * Finds the tab layout and the network error panel under a layout root, stores them in
 * MainTabHostFragment, and routes debounced clicks on the refresh button to
 * onRefreshButtonClicked; unbind clears them and may run only once.
 */
package com.jd.jdmerchants.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.framework.base.view.tablayout.CommonTabLayout;
import com.jd.jdmerchants.R;

public class MainTabHostFragment_ViewBinding implements Unbinder {
  private MainTabHostFragment target;

  private View viewSource;

  @UiThread
  public MainTabHostFragment_ViewBinding(final MainTabHostFragment target, View source) {
    this.target = target;

    View view;
    target.tabhost = Utils.findRequiredViewAsType(source, R.id.tabhost_main, "field 'tabhost'", CommonTabLayout.class);
    target.rlNetworkErrorInfo = Utils.findRequiredViewAsType(source, R.id.rl_net_error_home, "field 'rlNetworkErrorInfo'", RelativeLayout.class);
    // The refresh button is bound only for its click, so the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.btn_refresh_home, "method 'onRefreshButtonClicked'");
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabHostFragment target = this.target;
    // A repeated unbind throws here because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabhost = null;
    target.rlNetworkErrorInfo = null;

    // Detaching the listener releases the anonymous class's hold on the fragment.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}

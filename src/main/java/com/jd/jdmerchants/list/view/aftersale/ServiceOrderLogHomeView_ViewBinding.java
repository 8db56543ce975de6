/*
 * Binds the icon ImageView and title TextView of a ServiceOrderLogHomeView, and clears them on
 * unbind. Lookups search the given source view, which defaults to the target itself. unbind may
 * run only once.
 */
package com.jd.jdmerchants.list.view.aftersale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.jdmerchants.R;

public class ServiceOrderLogHomeView_ViewBinding implements Unbinder {
  private ServiceOrderLogHomeView target;

  @UiThread
  public ServiceOrderLogHomeView_ViewBinding(ServiceOrderLogHomeView target) {
    this(target, target);
  }

  @UiThread
  public ServiceOrderLogHomeView_ViewBinding(ServiceOrderLogHomeView target, View source) {
    this.target = target;

    // Throws IllegalStateException with the field name in its message if the id is missing or the
    // child is not an ImageView. In that case tvTitle is never assigned.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_item_service_log_home_icon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_service_order_log_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderLogHomeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the null check.
    this.target = null;

    target.imgIcon = null;
    target.tvTitle = null;
  }
}
